/*
 * Passes a voucher code and a storage choice to RedeemVoucherUseCase and returns the use case's
 * LiveData unchanged. Every call builds a new request value, adding the fixed ORDER_TYPE.
 */
package co.tallato.voucher_redeem

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import co.tallato.domain.interactor.voucher_redeem.RedeemVoucherUseCase
import co.tallato.domain.interactor.voucher_redeem.RedeemVoucherUseCaseValue
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import javax.inject.Inject

class VoucherRedeemViewModel @Inject constructor(private val redeemVoucherUseCase: RedeemVoucherUseCase) : ViewModel() {

    /** Turns a ticket vending machine voucher code into tickets. */
    fun redeemVoucher(voucherCode: String, saveToDevice: Boolean): LiveData<Result<Data>> =
        redeemVoucherUseCase.getLiveData(RedeemVoucherUseCaseValue(ORDER_TYPE, voucherCode, saveToDevice))

    companion object {
        // Order type sent with every redemption made through this view model.
        const val ORDER_TYPE = "TVM_VOUCHER"
    }
}
