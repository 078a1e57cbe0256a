/*
 * Dagger members injector for BuyTicketsActivityFragment, with six providers. injectMembers first
 * fills the fields declared on the base fragment through BaseMvpFragment_MembersInjector, then the
 * fragment's own fields. ConfHelper is requested twice: once for the base class field and once for
 * the fragment's field. The static setters each write one field and can also be used on their own.
 */
package co.tallato.buy_tickets;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.shopping_cart.GooglePayUtil;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyTicketsActivityFragment_MembersInjector implements MembersInjector<BuyTicketsActivityFragment> {
  /**
   * Only injected into the base fragment's field; the fragment declares no field of its own for
   * it.
   */
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  /**
   * Supplies the fragment's payment helper, used for no other field.
   */
  private final Provider<GooglePayUtil> googlePayUtilProvider;

  public BuyTicketsActivityFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<GooglePayUtil> googlePayUtilProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.googlePayUtilProvider = googlePayUtilProvider;
  }

  public static MembersInjector<BuyTicketsActivityFragment> create(
      Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<GooglePayUtil> googlePayUtilProvider) {
    return new BuyTicketsActivityFragment_MembersInjector(rxUtilsProvider, confHelperProvider, gsonProvider, sharedPreferencesProvider, analyticsPlatformAdapterProvider, googlePayUtilProvider);
  }

  @Override
  public void injectMembers(BuyTicketsActivityFragment instance) {
    // Base-class fields are set before the subclass's own fields.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // A separate get() call from the one above. With an unscoped provider, the two confHelper
    // fields may hold different objects.
    injectConfHelper(instance, confHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectGooglePayUtil(instance, googlePayUtilProvider.get());
  }

  /**
   * Each static setter assigns the field directly, so these fields in BuyTicketsActivityFragment
   * must be non-private and non-final.
   */
  public static void injectConfHelper(BuyTicketsActivityFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectGson(BuyTicketsActivityFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSharedPreferences(BuyTicketsActivityFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAnalyticsPlatformAdapter(
      BuyTicketsActivityFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectGooglePayUtil(
      BuyTicketsActivityFragment instance, GooglePayUtil googlePayUtil) {
    instance.googlePayUtil = googlePayUtil;
  }
}
