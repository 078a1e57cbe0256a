/*
 * Builds the app's own Retrofit clients for the test server and wraps their RxJava observables in
 * blocking helpers. The constructor wires the same NetworkModule and ApiModule providers the app
 * uses, adding one interceptor that can rewrite each reply's server_time. signIn registers an
 * account, logs it in through those clients and stores the token in the SDK; stop logs out again.
 * await and awaitError subscribe a TestSubscriber and drive the main looper until the observable
 * ends, then return its first item or error.
 */
package co.tallato.data;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import co.tallato.CustomerMobileApp;
import co.tallato.data.net.AccountRestApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.di.modules.*;
import co.tallato.helpers.GsonFactory;
import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.TallatoSDK;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

/**
 * The app's own Retrofit clients (NetworkModule's and ApiModule's providers, as the component joins
 * them) for the replacement server that {@link co.tallato.AppTest} starts, with a hook that sets the
 * server's clock off. Results that the app hands to the main thread are awaited by running the main
 * looper.
 */
public final class TestBackend {

  /**
   * Every account made by signIn gets this password.
   */
  public static final String PASSWORD = "secret123";
  /**
   * Schedulers for doing work and for delivering results. Work delivered to the main thread runs
   * only when its looper is driven.
   */
  public static final Scheduler THREAD = Schedulers.io();
  public static final Scheduler POST_EXECUTION = AndroidSchedulers.mainThread();

  public final Application app = RuntimeEnvironment.getApplication();
  public final OvertureRestApi overture;
  public final AccountRestApi account;
  /** How far the server's clock in its replies is set off from this device's. */
  public volatile int serverClockShiftMinutes;

  public TestBackend() {
    // Both Retrofit clients share the one backend URL the app is configured with.
    String base = CustomerMobileApp.Companion.getBackendUrl();
    NetworkModule network = new NetworkModule(base, base);
    OkHttpClient client = NetworkModule_ProvidesOkHttpClientFactory.proxyProvidesOkHttpClient(network,
        NetworkModule_ProvidesOkHttpCacheFactory.proxyProvidesOkHttpCache(network, app)).newBuilder().addInterceptor(chain -> {
      okhttp3.Response response = chain.proceed(chain.request());
      // At zero, replies pass through untouched. Bodies are parsed as JSON objects only while a
      // shift is set.
      if (serverClockShiftMinutes == 0) return response;
      // Reading the body consumes it, so a new body is built below. With a shift of 5, server_time
      // becomes the current time plus five minutes, in the format ApiUtility writes.
      JsonObject body = new JsonParser().parse(response.body().string()).getAsJsonObject();
      Calendar serverTime = Calendar.getInstance();
      serverTime.add(Calendar.MINUTE, serverClockShiftMinutes);
      body.addProperty("server_time", ApiUtility.getSFromCalendar(serverTime));
      return response.newBuilder().body(ResponseBody.create(response.body().contentType(), body.toString())).build();
    }).build();
    Gson gson = GsonFactory.getGson();
    ApiModule api = new ApiModule();
    overture = ApiModule_ProvidesOvertureRestApiFactory.proxyProvidesOvertureRestApi(api,
        NetworkModule_ProvideOvertureRetrofitFactory.proxyProvideOvertureRetrofit(network, client, gson));
    account = ApiModule_ProvidesAccountRestApiFactory.proxyProvidesAccountRestApi(api,
        NetworkModule_ProvideAccountRetrofitFactory.proxyProvideAccountRetrofit(network, client, gson));
  }

  /** Signs a new account up and in on the server and hands its token to the SDK. */
  public String signIn(String email) {
    Map<String, Object> user = new HashMap<>();
    user.put("email", email);
    user.put("password", PASSWORD);
    user.put("client_id", TallatoSDK.SDKUtility.getClientId());
    await(account.register(user));
    Map<String, String> login = new HashMap<>();
    login.put("email", email);
    login.put("password", PASSWORD);
    // A failed register or login has already failed the test inside await before the token is
    // read.
    String token = await(account.getOAuthToken(login)).getData().getOauthToken();
    TallatoSDK.SDKUtility.setAuthToken(app, token);
    return token;
  }

  public void stop() {
    TallatoSDK.logout(app);
  }

  public static <T> T await(Observable<T> observable) {
    TestSubscriber<T> subscriber = subscribe(observable);
    subscriber.assertNoErrors();
    // Takes only the first item; an observable that completes with no item makes get(0) throw.
    return subscriber.getOnNextEvents().get(0);
  }

  public static Throwable awaitError(Observable<?> observable) {
    TestSubscriber<?> subscriber = subscribe(observable);
    subscriber.assertError(Throwable.class);
    return subscriber.getOnErrorEvents().get(0);
  }

  private static <T> TestSubscriber<T> subscribe(Observable<T> observable) {
    TestSubscriber<T> subscriber = new TestSubscriber<>();
    observable.subscribe(subscriber);
    // Stops on error or completion. An observable that never ends fails the test once the
    // 20-second limit below runs out.
    runMainLooperUntil(() -> !subscriber.getOnErrorEvents().isEmpty() || !subscriber.getOnCompletedEvents().isEmpty());
    return subscriber;
  }

  private static void runMainLooperUntil(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 20_000;
    while (!done.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      // Runs the queued main-thread tasks, then sleeps 5 ms so that work on other threads, such as
      // network calls, can progress.
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }
}
