/*
 * Host screen for AddWalletFragment. It sets the add-wallet toolbar title, checks the "settings"
 * drawer item and turns the hamburger menu off.
 */
package co.tallato.add_wallet

import android.os.Bundle
import co.tallato.R
import co.tallato.base.MasterActivity

/** Creates a stored-value wallet (AddWalletFragment); result 700 when one was made. */
class AddWalletActivity : MasterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.store_add_wallet)
        setNavigationViewCheckedItem("settings")
    }

    override fun getLayoutRes(): Int = R.layout.activity_add_wallet

    override fun useHamburgerMenu(): Boolean = false
}
