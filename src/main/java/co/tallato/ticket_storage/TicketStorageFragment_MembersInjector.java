/*
 * Sets TicketStorageFragment's injected fields from Dagger providers. injectMembers sets
 * BaseMvpFragment's RxUtils and ConfHelper through that class's injector and then this fragment's
 * SharedPreferences, each from one get() call on its provider.
 */
package co.tallato.ticket_storage;

import android.content.SharedPreferences;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketStorageFragment_MembersInjector implements MembersInjector<TicketStorageFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TicketStorageFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<TicketStorageFragment> create(Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TicketStorageFragment_MembersInjector(rxUtilsProvider, confHelperProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(TicketStorageFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * This static setter can assign the field directly because the field is package-private and this
   * class shares its package; making the field private would break this assignment.
   */
  public static void injectSharedPreferences(TicketStorageFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
