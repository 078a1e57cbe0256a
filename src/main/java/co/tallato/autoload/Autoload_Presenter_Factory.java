/*
 * Dagger factory that builds Autoload.Presenter from twelve providers: configuration, a network
 * client, shared preferences, payment-method lookup, and get, save, update and delete use cases
 * for both autoload and wallet autoload. The providers are stored at construction and asked for
 * values only inside get, so nothing is resolved until a presenter is requested. Each get call
 * constructs a new presenter; whether its dependencies are shared between presenters depends on
 * how each provider is scoped. create wraps providers in a factory, while newPresenter builds a
 * presenter straight from already resolved instances.
 */
package co.tallato.autoload;

import android.content.SharedPreferences;

import co.tallato.domain.interactor.autoload.DeleteAutoloadUseCase;
import co.tallato.domain.interactor.autoload.GetAutoloadUseCase;
import co.tallato.domain.interactor.autoload.SaveAutoloadUseCase;
import co.tallato.domain.interactor.autoload.UpdateAutoloadUseCase;
import co.tallato.domain.interactor.payments.DeleteAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.payments.GetAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.payments.SetAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.payments.UpdateAutoLoadForWalletUseCase;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Autoload_Presenter_Factory implements Factory<Autoload.Presenter> {
  /**
   * Held unresolved; each provider is read only in get, once per call.
   */
  private final Provider<ConfHelper> confHelperProvider;
  private final Provider<BMNetwork> bmNetworkProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;
  private final Provider<GetAutoloadUseCase> getAutoloadUseCaseProvider;
  private final Provider<SaveAutoloadUseCase> saveAutoloadUseCaseProvider;
  private final Provider<UpdateAutoloadUseCase> updateAutoloadUseCaseProvider;
  private final Provider<DeleteAutoloadUseCase> deleteAutoloadUseCaseProvider;
  private final Provider<GetAutoLoadForWalletUseCase> getAutoLoadForWalletUseCaseProvider;
  private final Provider<SetAutoLoadForWalletUseCase> setAutoLoadForWalletUseCaseProvider;
  private final Provider<UpdateAutoLoadForWalletUseCase> updateAutoLoadForWalletUseCaseProvider;
  private final Provider<DeleteAutoLoadForWalletUseCase> deleteAutoLoadForWalletUseCaseProvider;

  /**
   * Stores the providers as given, without checks; a null provider surfaces as a
   * NullPointerException only when get runs.
   */
  public Autoload_Presenter_Factory(
      Provider<ConfHelper> confHelperProvider, 
      Provider<BMNetwork> bmNetworkProvider, 
      Provider<SharedPreferences> sharedPreferencesProvider, 
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider, 
      Provider<GetAutoloadUseCase> getAutoloadUseCaseProvider, 
      Provider<SaveAutoloadUseCase> saveAutoloadUseCaseProvider, 
      Provider<UpdateAutoloadUseCase> updateAutoloadUseCaseProvider, 
      Provider<DeleteAutoloadUseCase> deleteAutoloadUseCaseProvider, 
      Provider<GetAutoLoadForWalletUseCase> getAutoLoadForWalletUseCaseProvider, 
      Provider<SetAutoLoadForWalletUseCase> setAutoLoadForWalletUseCaseProvider, 
      Provider<UpdateAutoLoadForWalletUseCase> updateAutoLoadForWalletUseCaseProvider, 
      Provider<DeleteAutoLoadForWalletUseCase> deleteAutoLoadForWalletUseCaseProvider) {
    // Plain assignments to final fields, so every presenter this factory makes draws on the same
    // twelve providers.
    this.confHelperProvider = confHelperProvider;
    this.bmNetworkProvider = bmNetworkProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.getAutoloadUseCaseProvider = getAutoloadUseCaseProvider;
    this.saveAutoloadUseCaseProvider = saveAutoloadUseCaseProvider;
    this.updateAutoloadUseCaseProvider = updateAutoloadUseCaseProvider;
    this.deleteAutoloadUseCaseProvider = deleteAutoloadUseCaseProvider;
    this.getAutoLoadForWalletUseCaseProvider = getAutoLoadForWalletUseCaseProvider;
    this.setAutoLoadForWalletUseCaseProvider = setAutoLoadForWalletUseCaseProvider;
    this.updateAutoLoadForWalletUseCaseProvider = updateAutoLoadForWalletUseCaseProvider;
    this.deleteAutoLoadForWalletUseCaseProvider = deleteAutoLoadForWalletUseCaseProvider;
  }

  /**
   * Resolves each provider in parameter order and passes the results positionally. The order must
   * match Autoload.Presenter's constructor, so adding or reordering a dependency means changing
   * this list, create, newPresenter and that constructor together. Example: calling get twice
   * yields two distinct presenters and makes twelve provider calls each time.
   */
  @Override
  public Autoload.Presenter get() {  
    return new Autoload.Presenter(
        confHelperProvider.get(),
        bmNetworkProvider.get(),
        sharedPreferencesProvider.get(),
        getPaymentMethodsUseCaseProvider.get(),
        getAutoloadUseCaseProvider.get(),
        saveAutoloadUseCaseProvider.get(),
        updateAutoloadUseCaseProvider.get(),
        deleteAutoloadUseCaseProvider.get(),
        getAutoLoadForWalletUseCaseProvider.get(),
        setAutoLoadForWalletUseCaseProvider.get(),
        updateAutoLoadForWalletUseCaseProvider.get(),
        deleteAutoLoadForWalletUseCaseProvider.get()
    );
  }

  /**
   * Static entry equivalent to the constructor; it adds no caching or validation and returns a new
   * factory on every call.
   */
  public static Autoload_Presenter_Factory create(
      Provider<ConfHelper> confHelperProvider, 
      Provider<BMNetwork> bmNetworkProvider, 
      Provider<SharedPreferences> sharedPreferencesProvider, 
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider, 
      Provider<GetAutoloadUseCase> getAutoloadUseCaseProvider, 
      Provider<SaveAutoloadUseCase> saveAutoloadUseCaseProvider, 
      Provider<UpdateAutoloadUseCase> updateAutoloadUseCaseProvider, 
      Provider<DeleteAutoloadUseCase> deleteAutoloadUseCaseProvider, 
      Provider<GetAutoLoadForWalletUseCase> getAutoLoadForWalletUseCaseProvider, 
      Provider<SetAutoLoadForWalletUseCase> setAutoLoadForWalletUseCaseProvider, 
      Provider<UpdateAutoLoadForWalletUseCase> updateAutoLoadForWalletUseCaseProvider, 
      Provider<DeleteAutoLoadForWalletUseCase> deleteAutoLoadForWalletUseCaseProvider) {  
    return new Autoload_Presenter_Factory(
        confHelperProvider, 
        bmNetworkProvider, 
        sharedPreferencesProvider, 
        getPaymentMethodsUseCaseProvider, 
        getAutoloadUseCaseProvider, 
        saveAutoloadUseCaseProvider, 
        updateAutoloadUseCaseProvider, 
        deleteAutoloadUseCaseProvider, 
        getAutoLoadForWalletUseCaseProvider, 
        setAutoLoadForWalletUseCaseProvider, 
        updateAutoLoadForWalletUseCaseProvider, 
        deleteAutoLoadForWalletUseCaseProvider
    );
  }

  /**
   * Builds a presenter from instances the caller already holds, skipping providers entirely. The
   * argument order matches get's and must stay in step with the presenter constructor.
   */
  public static Autoload.Presenter newPresenter(
      ConfHelper confHelper, 
      BMNetwork bmNetwork, 
      SharedPreferences sharedPreferences, 
      GetPaymentMethodsUseCase getPaymentMethodsUseCase, 
      GetAutoloadUseCase getAutoloadUseCase, 
      SaveAutoloadUseCase saveAutoloadUseCase, 
      UpdateAutoloadUseCase updateAutoloadUseCase, 
      DeleteAutoloadUseCase deleteAutoloadUseCase, 
      GetAutoLoadForWalletUseCase getAutoLoadForWalletUseCase, 
      SetAutoLoadForWalletUseCase setAutoLoadForWalletUseCase, 
      UpdateAutoLoadForWalletUseCase updateAutoLoadForWalletUseCase, 
      DeleteAutoLoadForWalletUseCase deleteAutoLoadForWalletUseCase) {  
    // Unlike get, no provider is consulted here, so any scoping the providers would apply does not
    // take part.
    return new Autoload.Presenter(
        confHelper, 
        bmNetwork, 
        sharedPreferences, 
        getPaymentMethodsUseCase, 
        getAutoloadUseCase, 
        saveAutoloadUseCase, 
        updateAutoloadUseCase, 
        deleteAutoloadUseCase, 
        getAutoLoadForWalletUseCase, 
        setAutoLoadForWalletUseCase, 
        updateAutoLoadForWalletUseCase, 
        deleteAutoLoadForWalletUseCase
    );
  }
}
