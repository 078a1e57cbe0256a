/*
 * Pairs a key name with an order string for a sort clause, sent by Gson as "key_name" and "order".
 */
package co.tallato.sdk.post_body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sort {

    @SerializedName("key_name")
    @Expose
    private String keyName;

    /**
     * The order is a free-form string that is neither limited nor checked here.
     */
    @SerializedName("order")
    @Expose
    private String order;


    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
