/*
 * Startup screen that loads the configuration from app assets off the main thread, hands it to the
 * application object, then opens the tickets screen. onCreate injects fields before downloadConf
 * runs, because the deferred load reads assetParser and rxUtils. Navigation happens only in
 * onCompleted, so a load error leaves this screen open with just a log line.
 */
package co.tallato.splash;

import android.content.Intent;
import android.os.Bundle;

import co.tallato.AssetParser;
import co.tallato.ConfListener;
import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseActivity;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.config.Conf;
import co.tallato.tutorial.TutorialManager;
import co.tallato.use_tickets.UseTicketsActivity;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;

import timber.log.Timber;

public class SplashScreenActivity extends BaseActivity {

  @Inject
  Gson gson;

  @Inject
  AssetParser assetParser;

  @Inject
  RxUtils rxUtils;

  @Inject
  TutorialManager tutorialManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Fabric.with(this, new Crashlytics());
    // Must come before downloadConf, since the injected fields stay null until this call.
    CustomerMobileApp.Companion.getComponent().inject(this);
    downloadConf((CustomerMobileApp) getApplicationContext());
    tutorialManager.appLaunched();
  }

  private void downloadConf(final ConfListener confListener) {
    // defer postpones loadConf until subscription, so the load runs on whatever scheduler
    // applySchedulers sets, and any Throwable becomes an error event instead of escaping onCreate.
    Observable.defer(() -> {
      try {
        return Observable.just(assetParser.loadConf());
      } catch (Throwable throwable) {
        return Observable.error(throwable);
      }
    })
        .compose(rxUtils.applySchedulers())
        .subscribe(new Observer<Conf>() {
          @Override
          public void onCompleted() {
            // A pending logout is completed before the next screen opens.
            if (TallatoSDK.isAwaitingLogout(getApplicationContext())) {
              TallatoSDK.logout(getApplicationContext());
            }
            startActivity(new Intent(SplashScreenActivity.this, UseTicketsActivity.class));
            // finish drops the splash from the back stack; the transition override follows it so
            // the custom animations apply to this change.
            finish();
            overridePendingTransition(R.anim.splash_enter_animation, R.anim.splash_exit_animation);
          }

          @Override
          public void onError(Throwable e) {
            Timber.e(e.getLocalizedMessage());
          }

          @Override
          public void onNext(Conf conf) {
            confListener.loadConfFinished(conf);
          }
        });
  }
}
