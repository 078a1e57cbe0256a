/*
 * Fetches the signed-in user over the network and passes the result to an attached SettingsView.
 * The presenter takes its BMNetwork from the application component when it is built. loadUser
 * sends the request, and unsubscribe goes through the same network object. Each callback checks
 * isViewAttached because the reply can arrive after the view has detached.
 */
package co.tallato.settings;

import co.tallato.CustomerMobileApp;
import co.tallato.sdk.model.common.BMError;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

public class SettingsPresenter extends MvpBasePresenter<SettingsView> {
  @Inject
  BMNetwork bmNetwork;

  SettingsPresenter() {
    // The component injects bmNetwork during construction, so loadUser can be called as soon as
    // the object exists.
    CustomerMobileApp.Companion.getComponent().inject(this);
  }

  void loadUser() {
    bmNetwork.getUser(new BaseNetworkRequestCallback() {
      @Override
      public void onNetworkRequestSuccessWithResponse(Object data) {
        // data is cast without a check, so the network layer must deliver a User for this request.
        User user = (User)data;
        if (isViewAttached()) {
          getView().showUserInfo(user);
          // The user's uuid feeds the sign-in analytics event only while the view is attached, in
          // the same branch that shows the info.
          getView().registerSignInAnalyticsEvent(user.getUuid());
        }
      }

      @Override
      public void onNetworkRequestSuccessWithError(BMError error) {
        switch (error.getCode()) {
          // device reported lost or stolen
          case 50011:
            if (isViewAttached()) {
              getView().showDeviceLostOrStolenError();
            }
            break;
          // session expired
          case 50020:
            if (isViewAttached()) {
              getView().showSessionExpiredError(error.getMessage());
            }
            break;
          // Every other error code falls through to the generic error view, with the server's
          // message.
          default:
            if (isViewAttached()) {
              getView().showDefaultError(error.getMessage());
            }
            break;
        }
      }

      @Override
      public void onNetworkRequestSuccessWithDeviceTimeError() {
      }

      @Override
      public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> list) {
      }

      @Override
      public void onNetworkRequestSuccessWithUnexpectedError() {
      }

      @Override
      public void onNetworkRequestSuccessfullyCompleted() {
      }
    });
  }

  public void unsubscribe() {
    bmNetwork.unSubscribe();
  }
}
