/*
 * Fills BuyTicketsActivity's injected fields from four providers. injectMembers first calls the
 * injectors of BaseActivity and MasterActivity for the inherited fields, then sets this class's
 * own, each value fetched from its provider at that moment. The static inject methods let single
 * fields be set without an instance of this injector.
 */
package co.tallato.buy_tickets;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.helpers.ConfHelper;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyTicketsActivity_MembersInjector implements MembersInjector<BuyTicketsActivity> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again; whether
   * that yields a new object depends on the provider.
   */
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public BuyTicketsActivity_MembersInjector(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider, Provider<ConfHelper> confHelperProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Equivalent to the constructor; the arguments must keep the same order.
   */
  public static MembersInjector<BuyTicketsActivity> create(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider, Provider<ConfHelper> confHelperProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new BuyTicketsActivity_MembersInjector(analyticsPlatformAdapterProvider, confHelperProvider, sharedPreferencesProvider, gsonProvider);
  }

  @Override
  public void injectMembers(BuyTicketsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    // confHelperProvider.get() is called twice, once for MasterActivity's setter and once for this
    // class's; the two assignments get the same object only if the provider returns the same one.
    MasterActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectConfHelper(BuyTicketsActivity instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectSharedPreferences(BuyTicketsActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectGson(BuyTicketsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
