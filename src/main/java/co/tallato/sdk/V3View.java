package co.tallato.sdk;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * View contract for the V3 pass screen: the methods that show something on the Fragment.
 */
public interface V3View extends MvpView {
    /**
     * Each method shows or updates something on the pass screen; the presenter drives them.
     */
    void setUpViews();
    void handleResponseCode(int responseCode);
    void handleResponseMessage(String responseMessage);
    void setFooterText(String topText);
    void setFooterText(String topText, String bottomText);
    void setPassLabelsTextSize(int newTextSize);
    void hideSplashScreen();
    void showActivationWarning();
    void setExpiryTask();
    void updatePasses(Passes passes);
}
