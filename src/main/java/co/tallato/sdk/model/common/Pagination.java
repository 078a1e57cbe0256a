/*
 * Holds the "next", "per_page" and "page" values that Gson fills from a JSON page description.
 */
package co.tallato.sdk.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pagination {

    @Expose
    @SerializedName("next")
    private String next;
    @Expose
    @SerializedName("per_page")
    private int perPage;
    @Expose
    @SerializedName("page")
    private int page;

}
