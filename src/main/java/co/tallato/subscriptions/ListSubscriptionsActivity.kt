package co.tallato.subscriptions

import android.os.Bundle
import android.text.TextUtils
import co.tallato.R
import co.tallato.base.MasterActivity

/** The user's subscriptions (ListSubscriptionsFragment); the drawer's "subscriptions". */
class ListSubscriptionsActivity : MasterActivity() {

    /** The screen's name, used in the fragment's progress texts. */
    var title_2: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        val menuTitle = intent.getStringExtra("title")
        // A missing or empty "title" extra falls back to the store subscriptions string.
        title_2 = if (TextUtils.isEmpty(menuTitle)) getString(R.string.store_subscriptions) else menuTitle
        // title_2 is set before super.onCreate, so it is already filled for anything
        // super.onCreate builds from the layout.
        super.onCreate(savedInstanceState)
        setToolbarTitle(title_2)
        setNavigationViewCheckedItem("subscriptions")
    }

    override fun getLayoutRes(): Int = R.layout.activity_list_subscriptions
}
