/*
 * Screen contract the presenter calls to build the web view, report response codes, refresh passes
 * and react to expiry.
 */
package co.tallato.sdk;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface V3HtmlView extends MvpView {


  void setUpViews();

  void initializeWebView();


  void hideLoadingSplash();

  void handleResponseCode(int response_code);

  void passesAreReadyToActivate();

  void setExpiryTask();

  void showLoadingSplash();

  void updatePasses(Passes newPasses);

  void showAnimationForActivatedPass();


}
