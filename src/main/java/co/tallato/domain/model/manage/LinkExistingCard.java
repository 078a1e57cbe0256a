/*
 * Holds the four values of the card-linking request body. A caller fills them through the setters,
 * and Gson writes each one under its @SerializedName key, since the class has no getters or
 * constructor arguments.
 */
package co.tallato.domain.model.manage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /faremedia/add_faremedia_card: links a physical fare card to the account.
 */
public class LinkExistingCard {

    /**
     * Every field stays null until its setter is called.
     */
    @SerializedName("oauth_token")
    @Expose
    private String oauthToken;
    @SerializedName("card_number")
    @Expose
    private String cardNumber;
    @SerializedName("card_nickname")
    @Expose
    private String cardNickname;
    @SerializedName("security_code")
    @Expose
    private String securityCode;

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardNickname(String cardNickname) {
        this.cardNickname = cardNickname;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
