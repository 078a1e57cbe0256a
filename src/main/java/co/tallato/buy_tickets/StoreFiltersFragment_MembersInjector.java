/*
 * Supplies the fragment's dependencies. The create factory wraps four Provider objects, and
 * injectMembers draws from them in a fixed order. It first fills the base fragment's RxUtils and
 * ConfHelper through BaseMvpFragment_MembersInjector, then this fragment's own confHelper,
 * presenter and analytics fields. Each static inject method assigns one field directly, so it can
 * also be called on its own.
 */
package co.tallato.buy_tickets;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFiltersFragment_MembersInjector implements MembersInjector<StoreFiltersFragment> {
    private final Provider<RxUtils> rxUtilsProvider;

    private final Provider<ConfHelper> confHelperProvider;

    private final Provider<StoreFilter.Presenter> presenterProvider;

    private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

    public StoreFiltersFragment_MembersInjector(
            Provider<RxUtils> rxUtilsProvider,
            Provider<ConfHelper> confHelperProvider,
            Provider<StoreFilter.Presenter> presenterProvider,
            Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {

        this.rxUtilsProvider = rxUtilsProvider;

        this.confHelperProvider = confHelperProvider;
        this.presenterProvider = presenterProvider;
        this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    }

    public static MembersInjector<StoreFiltersFragment> create(
            Provider<RxUtils> rxUtilsProvider,
            Provider<ConfHelper> confHelperProvider,
            Provider<StoreFilter.Presenter> presenterProvider,
            Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
        return new StoreFiltersFragment_MembersInjector(
                rxUtilsProvider, confHelperProvider, presenterProvider, analyticsPlatformAdapterProvider);
    }

    @Override
    public void injectMembers(StoreFiltersFragment instance) {
        BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
        // The ConfHelper provider is queried twice, once for the base class field and once for
        // this class's own field. Whether both receive the same object depends on the provider's
        // scope.
        injectConfHelper(instance, confHelperProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    }

    public static void injectConfHelper(StoreFiltersFragment instance, ConfHelper confHelper) {
        instance.confHelper = confHelper;
    }

    /**
     * Takes Object and casts it, so a value that is not a StoreFilter.Presenter fails here with
     * ClassCastException.
     */
    public static void injectPresenter(StoreFiltersFragment instance, Object presenter) {
        instance.presenter = (StoreFilter.Presenter) presenter;
    }

    public static void injectAnalyticsPlatformAdapter(StoreFiltersFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
        instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
    }
}
