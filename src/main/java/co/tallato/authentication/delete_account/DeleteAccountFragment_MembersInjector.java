/*
 * Fills the injectable fields of a DeleteAccountFragment from four Providers held by one injector
 * instance. injectMembers asks each provider for a value once per call. It hands the configuration
 * and Rx helpers to the base fragment's injector before it sets the fragment's own view model and
 * adapter fields.
 */
package co.tallato.authentication.delete_account;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountFragment_MembersInjector
    implements MembersInjector<DeleteAccountFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<DeleteAccountViewModel> viewModelProvider;

  private final Provider<TransferFundAdapter> adapterProvider;

  public DeleteAccountFragment_MembersInjector(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<DeleteAccountViewModel> viewModelProvider,
      Provider<TransferFundAdapter> adapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DeleteAccountFragment> create(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<DeleteAccountViewModel> viewModelProvider,
      Provider<TransferFundAdapter> adapterProvider) {
    return new DeleteAccountFragment_MembersInjector(
        confHelperProvider, rxUtilsProvider, viewModelProvider, adapterProvider);
  }

  @Override
  public void injectMembers(DeleteAccountFragment instance) {
    // Inherited fields are set first, so the base-class helpers are already in place when the
    // fragment's own fields are written.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, so viewModel must stay visible to this package. The static form
   * lets a caller set this one field without going through a Provider.
   */
  public static void injectViewModel(
      DeleteAccountFragment instance, DeleteAccountViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Same direct field write as injectViewModel, but for the adapter field.
   */
  public static void injectAdapter(DeleteAccountFragment instance, TransferFundAdapter adapter) {
    instance.adapter = adapter;
  }
}
