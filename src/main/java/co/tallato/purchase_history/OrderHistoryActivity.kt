/*
 * Opens the purchase history screen with activity_order_history as its layout, titles it from the
 * launching intent and checks "purchase_history" in the navigation view.
 */
package co.tallato.purchase_history

import android.os.Bundle
import android.text.TextUtils
import co.tallato.R
import co.tallato.base.MasterActivity

/** Purchase history (OrderHistoryFragment); the drawer's "purchase_history". */
class OrderHistoryActivity : MasterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val menuTitle = intent.getStringExtra("title")
        // A missing or empty "title" extra falls back to the store_purchase_history string.
        title = if (TextUtils.isEmpty(menuTitle)) getString(R.string.store_purchase_history) else menuTitle
        setToolbarTitle(title)
        setNavigationViewCheckedItem("purchase_history")
    }

    override fun getLayoutRes(): Int = R.layout.activity_order_history
}
