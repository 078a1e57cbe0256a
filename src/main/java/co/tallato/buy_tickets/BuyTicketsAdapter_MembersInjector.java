/*
 * Dagger members injector for BuyTicketsAdapter. It holds five providers and, on each
 * injectMembers call, fetches one value from each and writes it into the adapter's matching field
 * through a static setter. The setters are public and static so single fields can be set without
 * building this injector, while injectMembers sets all five.
 */
package co.tallato.buy_tickets;

import android.app.Application;
import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyTicketsAdapter_MembersInjector implements MembersInjector<BuyTicketsAdapter> {
  /**
   * Providers are kept rather than values, so every injection asks each provider again; an
   * unscoped binding gives each adapter its own object.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public BuyTicketsAdapter_MembersInjector(Provider<Application> applicationProvider, Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.applicationProvider = applicationProvider;
    this.confHelperProvider = confHelperProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  /**
   * Same as calling the constructor; the arguments keep the order application, confHelper, gson,
   * sharedPreferences, analyticsPlatformAdapter.
   */
  public static MembersInjector<BuyTicketsAdapter> create(Provider<Application> applicationProvider, Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new BuyTicketsAdapter_MembersInjector(applicationProvider, confHelperProvider, gsonProvider, sharedPreferencesProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(BuyTicketsAdapter instance) {
    injectApplication(instance, applicationProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Plain field writes with no null check, so a null value is stored as is.
   */
  public static void injectApplication(BuyTicketsAdapter instance, Application application) {
    instance.application = application;
  }

  public static void injectConfHelper(BuyTicketsAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectGson(BuyTicketsAdapter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSharedPreferences(BuyTicketsAdapter instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAnalyticsPlatformAdapter(BuyTicketsAdapter instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
