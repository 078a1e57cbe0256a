/*
 * Dagger members injector that fills the adapter's confHelper field. Each injectMembers call asks
 * the provider for a ConfHelper and hands it to injectConfHelper, which can also be called
 * directly with an instance.
 */
package co.tallato.schedules;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OriginDestinationSpinnerAdapter_MembersInjector
        implements MembersInjector<OriginDestinationSpinnerAdapter> {
    private final Provider<ConfHelper> confHelperProvider;

    public OriginDestinationSpinnerAdapter_MembersInjector(
            Provider<ConfHelper> confHelperProvider) {
        this.confHelperProvider = confHelperProvider;
    }

    public static MembersInjector<OriginDestinationSpinnerAdapter> create(
            Provider<ConfHelper> confHelperProvider) {
        return new OriginDestinationSpinnerAdapter_MembersInjector(confHelperProvider);
    }

    @Override
    public void injectMembers(OriginDestinationSpinnerAdapter instance) {
        injectConfHelper(instance, confHelperProvider.get());
    }

    public static void injectConfHelper(OriginDestinationSpinnerAdapter instance, ConfHelper confHelper) {
        // Direct assignment needs confHelper to be non-private in the adapter.
        instance.confHelper = confHelper;
    }
}
