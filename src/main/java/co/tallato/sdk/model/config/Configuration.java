/*
 * Holds configuration flags together with nested purchase options and security question settings,
 * all read by Gson.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Configuration {

    @Expose
    @SerializedName("notification_enabled")
    private Boolean notificationEnabled;

    @Expose
    @SerializedName("save_to_device")
    private Boolean saveToDevice;

    @SerializedName("security_questions")
    private SecurityQuestion securityQuestion;

    @Expose
    @SerializedName("purchase_options")
    private PurchaseOptions purchaseOptions;

    public Boolean getSaveToDevice() {
        return saveToDevice;
    }

    /**
     * Returns the Boolean wrapper, which is null if "notification_enabled" was missing. The setter
     * takes a primitive that is autoboxed, so values set through it are never null.
     */
    public Boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public PurchaseOptions getPurchaseOptions() {
        return purchaseOptions;
    }

    public void setPurchaseOptions(PurchaseOptions purchaseOptions) {
        this.purchaseOptions = purchaseOptions;
    }

    public SecurityQuestion getSecurityQuestion() {
        return securityQuestion;
    }

    public void setSecurityQuestion(SecurityQuestion securityQuestion) {
        this.securityQuestion = securityQuestion;
    }
}
