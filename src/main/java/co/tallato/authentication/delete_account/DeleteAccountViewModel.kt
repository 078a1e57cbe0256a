/*
 * Exposes three use-case streams to the delete-account screen: account deletion, fetching payment
 * methods and moving wallet funds to a card. Each method only builds the use-case parameter and
 * returns the use case's LiveData of Result, so observing and handling the results are left to the
 * caller.
 */
package co.tallato.authentication.delete_account

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel

import co.tallato.domain.interactor.authentication.DeleteAccountUseCase
import co.tallato.domain.interactor.authentication.TransferWalletFundsUseCase
import co.tallato.domain.interactor.authentication.TransferWalletFundsUseCaseValue
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCaseValue
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.payment_methods.PaymentMethods

import javax.inject.Inject

class DeleteAccountViewModel @Inject constructor(
  private val deleteAccountUseCase: DeleteAccountUseCase,
  private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
  private val transferWalletFundsUseCase: TransferWalletFundsUseCase,
  private val confHelper: ConfHelper) : ViewModel() {

  fun getDeleteAccountLiveData(): LiveData<Result<Boolean>> {
    // Deletion takes no parameter, so null is passed as the use-case value.
    return deleteAccountUseCase.getLiveData(null)
  }

  fun getPaymentMethods(): LiveData<Result<PaymentMethods>> {
    // The token is read from the SDK on every call rather than cached, so the request uses
    // whatever session is current at that moment.
    val authToken = TallatoSDK.SDKUtility.getAuthToken()
    val organizationUuid = confHelper.getOrganizationUuid()
    return getPaymentMethodsUseCase.getLiveData(GetPaymentMethodsUseCaseValue(authToken, organizationUuid))
  }

  fun transferWalletFundsLiveData(creditCardUuid: String): LiveData<Result<Data>> {
    // The card uuid names the destination for the wallet funds.
    return transferWalletFundsUseCase.getLiveData(TransferWalletFundsUseCaseValue(creditCardUuid))
  }

}
