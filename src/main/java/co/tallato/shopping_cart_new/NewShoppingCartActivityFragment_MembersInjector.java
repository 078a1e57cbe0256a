/*
 * Fills the cart fragment's injected fields from six Providers. The constructor, or create, only
 * stores the providers. injectMembers then calls get on each one and assigns the results: first
 * through the base fragment's injector for RxUtils and ConfHelper, then through this class's
 * static setters for Gson, ConfHelper again, SharedPreferences, the presenter and the analytics
 * adapter. Each call to injectMembers asks every provider again, so any scoping comes from the
 * providers themselves.
 */
package co.tallato.shopping_cart_new;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewShoppingCartActivityFragment_MembersInjector
    implements MembersInjector<NewShoppingCartActivityFragment> {
  private final Provider<RxUtils> rxUtilsProvider;
  private final Provider<ConfHelper> confHelperProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<NewShoppingCart.Presenter> presenterProvider;
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  /**
   * Keeps the providers without calling them; no dependency is created until injectMembers runs.
   */
  public NewShoppingCartActivityFragment_MembersInjector(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NewShoppingCart.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  /**
   * Factory that does the same as the constructor and returns the result typed as a
   * MembersInjector.
   */
  public static MembersInjector<NewShoppingCartActivityFragment> create(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NewShoppingCart.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new NewShoppingCartActivityFragment_MembersInjector(
        rxUtilsProvider,
        confHelperProvider,
        gsonProvider,
        sharedPreferencesProvider,
        presenterProvider,
        analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(NewShoppingCartActivityFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    // confHelperProvider is asked a second time here for the fragment's own confHelper field. The
    // two assignments share one object only if the provider returns the same instance each time.
    injectConfHelper(instance, confHelperProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // The field set here is what the fragment's createPresenter returns, so this must run before
    // the MVP base asks for a presenter.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * The static setters assign the fields directly, which only works because the fragment declares
   * them without the private modifier.
   */
  public static void injectGson(NewShoppingCartActivityFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectConfHelper(NewShoppingCartActivityFragment instance,
      ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectSharedPreferences(NewShoppingCartActivityFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Accepts Object and casts, so passing anything other than a NewShoppingCart.Presenter throws
   * ClassCastException at this line.
   */
  public static void injectPresenter(NewShoppingCartActivityFragment instance, Object presenter) {
    instance.presenter = (NewShoppingCart.Presenter) presenter;
  }

  public static void injectAnalyticsPlatformAdapter(NewShoppingCartActivityFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
