/*
 * Fills the four injected fields of BuyTicketsPresenter from providers. The constructor and create
 * only keep the providers. injectMembers takes one value from each provider each time it is called
 * and passes it to the matching static setter, in this order: network, Google Pay helper, config,
 * use case. The static setters can also set a single field on their own.
 */
package co.tallato.buy_tickets;

import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.shopping_cart.GooglePayUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyTicketsPresenter_MembersInjector
        implements MembersInjector<BuyTicketsPresenter> {

    /**
     * Each provider decides whether get returns a shared instance or a new one; this class only
     * forwards what it gets.
     */
    private final Provider<BMNetwork> bmNetworkProvider;
    private final Provider<GooglePayUtil> googlePayUtilProvider;
    private final Provider<ConfHelper> confHelperProvider;
    private final Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider;

    public BuyTicketsPresenter_MembersInjector(
            Provider<BMNetwork> bmNetworkProvider,
            Provider<GooglePayUtil> googlePayUtilProvider,
            Provider<ConfHelper> confHelperProvider,
            Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider) {
        this.bmNetworkProvider = bmNetworkProvider;
        this.googlePayUtilProvider = googlePayUtilProvider;
        this.confHelperProvider = confHelperProvider;
        this.getAcceptedPaymentMethodsUseCaseProvider = getAcceptedPaymentMethodsUseCaseProvider;
    }

    public static MembersInjector<BuyTicketsPresenter> create(
            Provider<BMNetwork> bmNetworkProvider,
            Provider<GooglePayUtil> googlePayUtilProvider,
            Provider<ConfHelper> confHelperProvider,
            Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider) {
        return new BuyTicketsPresenter_MembersInjector(
                bmNetworkProvider,
                googlePayUtilProvider,
                confHelperProvider,
                getAcceptedPaymentMethodsUseCaseProvider);
    }

    /**
     * Values are fetched at call time, not at construction, so injecting two presenters calls each
     * provider twice.
     */
    @Override
    public void injectMembers(BuyTicketsPresenter instance) {
        injectBmNetwork(instance, bmNetworkProvider.get());
        injectGooglePayUtil(instance, googlePayUtilProvider.get());
        injectConfHelper(instance, confHelperProvider.get());
        injectGetAcceptedPaymentMethodsUseCase(
                instance, getAcceptedPaymentMethodsUseCaseProvider.get());
    }

    /**
     * The direct field write works only because the presenter's fields are package-private and
     * this class is in the same package.
     */
    public static void injectBmNetwork(BuyTicketsPresenter instance, BMNetwork bmNetwork) {
        instance.bmNetwork = bmNetwork;
    }

    public static void injectGooglePayUtil(BuyTicketsPresenter instance, GooglePayUtil googlePayUtil) {
        instance.googlePayUtil = googlePayUtil;
    }

    public static void injectConfHelper(BuyTicketsPresenter instance, ConfHelper confHelper) {
        instance.confHelper = confHelper;
    }

    public static void injectGetAcceptedPaymentMethodsUseCase(
            BuyTicketsPresenter instance,
            GetAcceptedPaymentMethodsUseCase getAcceptedPaymentMethodsUseCase) {
        instance.getAcceptedPaymentMethodsUseCase = getAcceptedPaymentMethodsUseCase;
    }
}
