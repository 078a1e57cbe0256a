/*
 * Pairs a fare media id with an amount for a stored-value request body serialized by Gson. The
 * amount is a boxed Integer, so with Gson's defaults an unset amount is left out of the JSON.
 * Payment's primitive int amount, by contrast, would be sent as 0.
 */
package co.tallato.sdk.post_body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoredValue {

    @SerializedName("faremedia_id")
    @Expose
    private String faremediaId;

    @SerializedName("amount")
    @Expose
    private Integer amount;

    public String getFaremediaId() {
        return faremediaId;
    }

    public void setFaremediaId(String faremediaId) {
        this.faremediaId = faremediaId;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }
}
