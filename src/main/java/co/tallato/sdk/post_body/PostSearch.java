package co.tallato.sdk.post_body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the store's product search: what to return ("ENTITY" for products, "FILTER" for filters),
 * who asks (client id or OAuth token), the filters applied, the sort and the fare medium bought
 * for.
 */
public class PostSearch {

    /**
     * "return" is a Java keyword, so the field is named returnType and its setter is setReturn.
     * The JSON key is still "return".
     */
    @SerializedName("return")
    @Expose
    private String returnType;

    @SerializedName("client_id")
    @Expose
    private String clientId;

    @SerializedName("oauth_token")
    @Expose
    private String oauthToken;

    @SerializedName("applied_filters")
    @Expose
    private List<AppliedFilter> appliedFilters;

    @SerializedName("sort")
    @Expose
    private List<Sort> sort;

    /**
     * Serialized under the JSON key "faremedia_id". The store filters the search to the fare
     * medium the purchase is for.
     */
    @SerializedName("faremedia_id")
    @Expose
    private String fareMediaId;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public void setAppliedFilters(List<AppliedFilter> appliedFilters) {
        this.appliedFilters = appliedFilters;
    }

    public void setSort(List<Sort> sort) {
        this.sort = sort;
    }

    public void setFareMediaId(String fareMediaId) {
        this.fareMediaId = fareMediaId;
    }

    public void setReturn(String returnType) {
        this.returnType = returnType;
    }
}
