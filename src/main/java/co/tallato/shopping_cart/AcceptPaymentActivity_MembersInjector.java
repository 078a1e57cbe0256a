/*
 * Fills AcceptPaymentActivity's injected fields from five providers, including fields inherited
 * from BaseActivity and MasterActivity. injectMembers sets the superclass fields first and then
 * this class's own. Each field gets its own provider.get() call. The static inject methods each
 * set one field and need no injector instance.
 */
package co.tallato.shopping_cart;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcceptPaymentActivity_MembersInjector implements MembersInjector<AcceptPaymentActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  /**
   * Holds providers rather than values, so nothing is resolved until injectMembers runs.
   */
  public AcceptPaymentActivity_MembersInjector(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider, Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<RxUtils> rxUtilsProvider) {  

    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and simply calls it.
   */
  public static MembersInjector<AcceptPaymentActivity> create(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider, Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<RxUtils> rxUtilsProvider) {  
    return new AcceptPaymentActivity_MembersInjector(analyticsPlatformAdapterProvider, confHelperProvider, gsonProvider, sharedPreferencesProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(AcceptPaymentActivity instance) {  
    // This line and the method's last line both call get() on the same provider. One result goes
    // to the BaseActivity field and the other to AcceptPaymentActivity's own field of the same
    // name. Whether they receive the same instance depends on the provider's scope.
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectRxUtils(instance, rxUtilsProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectGson(AcceptPaymentActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSharedPreferences(AcceptPaymentActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectRxUtils(AcceptPaymentActivity instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }

  public static void injectAnalyticsPlatformAdapter(AcceptPaymentActivity instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
