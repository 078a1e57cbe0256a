package co.tallato.domain.model.manage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /faremedia/category_faremedia: creates a virtual fare card of a fare category with
 * a nickname.
 */
public class VirtualCard {

    /**
     * The class has only setters. Its nickname key is faremedia_nickname, which differs from
     * card_nickname in LinkExistingCard.
     */
    @SerializedName("oauth_token")
    @Expose
    private String oauthToken;
    @SerializedName("faremedia_id")
    @Expose
    private String faremediaId;
    @SerializedName("faremedia_nickname")
    @Expose
    private String faremediaNickname;

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public void setFaremediaId(String faremediaId) {
        this.faremediaId = faremediaId;
    }

    public void setFaremediaNickname(String faremediaNickname) {
        this.faremediaNickname = faremediaNickname;
    }
}
