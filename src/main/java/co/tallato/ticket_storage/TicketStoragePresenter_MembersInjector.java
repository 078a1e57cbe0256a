/*
 * Fills the three injected fields of a presenter from their providers. injectMembers asks each
 * provider once per call and writes the results through the static setters, which assign the
 * package-private fields directly.
 */
package co.tallato.ticket_storage;

import co.tallato.domain.interactor.passes.TransferPassUseCase;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketStoragePresenter_MembersInjector
    implements MembersInjector<TicketStoragePresenter> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  private final Provider<TransferPassUseCase> transferPassUseCaseProvider;

  public TicketStoragePresenter_MembersInjector(
      Provider<RxUtils> rxUtilsProvider,
      Provider<BMNetwork> bmNetworkProvider,
      Provider<TransferPassUseCase> transferPassUseCaseProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.bmNetworkProvider = bmNetworkProvider;
    this.transferPassUseCaseProvider = transferPassUseCaseProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<TicketStoragePresenter> create(
      Provider<RxUtils> rxUtilsProvider,
      Provider<BMNetwork> bmNetworkProvider,
      Provider<TransferPassUseCase> transferPassUseCaseProvider) {
    return new TicketStoragePresenter_MembersInjector(
        rxUtilsProvider, bmNetworkProvider, transferPassUseCaseProvider);
  }

  @Override
  public void injectMembers(TicketStoragePresenter instance) {
    // Each call does a fresh get, so whether presenters share instances depends on how each
    // provider is scoped.
    injectRxUtils(instance, rxUtilsProvider.get());
    injectBmNetwork(instance, bmNetworkProvider.get());
    injectTransferPassUseCase(instance, transferPassUseCaseProvider.get());
  }

  /**
   * Each setter assigns one field and nothing else, so it can be called on its own without the
   * providers.
   */
  public static void injectRxUtils(TicketStoragePresenter instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }

  public static void injectBmNetwork(TicketStoragePresenter instance, BMNetwork bmNetwork) {
    instance.bmNetwork = bmNetwork;
  }

  public static void injectTransferPassUseCase(
      TicketStoragePresenter instance, TransferPassUseCase transferPassUseCase) {
    instance.transferPassUseCase = transferPassUseCase;
  }
}
