/*
 * Builds a Wallet from a nickname and returns the create-wallet use case's LiveData, which the
 * fragment reads as Loading, Success or Failure.
 */
package co.tallato.add_wallet

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import co.tallato.domain.interactor.payments.CreateWalletUseCase
import co.tallato.domain.interactor.payments.CreateWalletUseCaseValue
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.sdk.model.payment_methods.Wallet
import javax.inject.Inject

class AddWalletViewModel @Inject constructor(private val createWalletUseCase: CreateWalletUseCase) : ViewModel() {

    /**
     * The single name fills both nickName and walletNickName.
     */
    fun createWallet(nickName: String): LiveData<Result<Data?>?> =
        createWalletUseCase.getLiveData(CreateWalletUseCaseValue(Wallet(nickName = nickName, walletNickName = nickName)))
}
