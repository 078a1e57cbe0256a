/*
 * Hosts the load-money flow as two tabs: a payment fragment and an autoload fragment for the
 * wallet from the launching intent. onCreate rewrites the intent extras before the base class sets
 * up, getFragmentsForTabs supplies the fragments, and activity results are passed on to the
 * payment fragment.
 */
package co.tallato.payment_methods

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment

import co.tallato.R
import co.tallato.autoload.AutoloadFragment
import co.tallato.base.TabsActivity
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.shopping_cart.AcceptPaymentFragment

class LoadMoneyWalletActivity : TabsActivity() {

    private var wallet: Wallet? = null

    /**
     * The extras are written before super.onCreate runs. Any read of the intent during base setup
     * then finds the title, the wallet and the reload flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("title", getString(R.string.payment_load_money))
        wallet = intent.getParcelableExtra("wallet")
        intent.putExtra("reloading_wallet", wallet)
        intent.putExtra("reload", true)
        super.onCreate(savedInstanceState)
    }

    override fun getFragmentsForTabs(): List<Fragment> {
        val fragmentsForTabs = ArrayList<Fragment>()
        val acceptPaymentFragment = AcceptPaymentFragment.newInstance()
        val acceptPaymentFragmentBundle = Bundle()
        acceptPaymentFragmentBundle.putString("title", getString(R.string.shopping_cart_reload))
        acceptPaymentFragment.arguments = acceptPaymentFragmentBundle
        fragmentsForTabs.add(acceptPaymentFragment)
        // The non-null assertion below depends on newInstance having set arguments. With null
        // arguments it throws.
        val autoloadFragment = AutoloadFragment.newInstance(null, wallet)
        val autoloadFragmentBundle = autoloadFragment.arguments!!
        autoloadFragmentBundle.putString("title", getString(R.string.autoload_title))
        autoloadFragment.arguments = autoloadFragmentBundle
        fragmentsForTabs.add(autoloadFragment)
        return fragmentsForTabs
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        // Results go to every attached AcceptPaymentFragment but not to the autoload tab.
        for (fragment in fragments) {
            if (fragment is AcceptPaymentFragment) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

}
