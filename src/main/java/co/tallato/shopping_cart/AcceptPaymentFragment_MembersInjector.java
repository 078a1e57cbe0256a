/*
 * Fills the injectable fields of an AcceptPaymentFragment from Dagger providers. The constructor
 * or create() captures one provider per dependency. injectMembers then asks each provider for a
 * value and writes it into the fragment. Base-class fields are set first through
 * BaseMvpFragment_MembersInjector, then the fragment's own fields. Each static inject method
 * writes one package-visible field directly, so other injectors can reuse them without building an
 * instance.
 */
package co.tallato.shopping_cart;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcceptPaymentFragment_MembersInjector implements MembersInjector<AcceptPaymentFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AcceptPaymentPresenter> presenterProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  /**
   * Stores the seven providers unchanged; nothing is resolved until injectMembers runs, so
   * providers may be lazy or scoped as the component decides.
   */
  public AcceptPaymentFragment_MembersInjector(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AcceptPaymentPresenter> presenterProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.presenterProvider = presenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static MembersInjector<AcceptPaymentFragment> create(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AcceptPaymentPresenter> presenterProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new AcceptPaymentFragment_MembersInjector(rxUtilsProvider, confHelperProvider, gsonProvider, sharedPreferencesProvider, presenterProvider, eventBusProvider, analyticsPlatformAdapterProvider);
  }

  /**
   * The base-class fields (RxUtils and the base ConfHelper) must be filled before the subclass
   * fields so the superclass state is complete first.
   */
  @Override
  public void injectMembers(AcceptPaymentFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    // confHelperProvider.get() is called a second time here for the fragment's own confHelper
    // field. The two fields hold the same object only if the provider returns the same instance on
    // each call.
    injectConfHelper(instance, confHelperProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectGson(AcceptPaymentFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectConfHelper(AcceptPaymentFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectSharedPreferences(AcceptPaymentFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectPresenter(AcceptPaymentFragment instance,
      AcceptPaymentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventBus(AcceptPaymentFragment instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAnalyticsPlatformAdapter(AcceptPaymentFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
