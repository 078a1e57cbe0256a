/*
 * Activity shell whose layout is activity_voucher_redeem; it injects its dependencies right after
 * the base onCreate and then highlights its navigation entry.
 */
package co.tallato.voucher_redeem

import android.os.Bundle
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.MasterActivity

/** Redeems a ticket vending machine voucher (VoucherRedeemFragment); the drawer's "ticket_voucher". */
class VoucherRedeemActivity : MasterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomerMobileApp.component.inject(this)
        setNavigationViewCheckedItem("ticket_voucher")
    }

    override fun getLayoutRes(): Int = R.layout.activity_voucher_redeem
}
