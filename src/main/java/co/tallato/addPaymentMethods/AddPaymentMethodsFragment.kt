/*
 * Shows a two-column grid of the payment methods listed in the host activity's "accepted_payments"
 * extra and starts the matching flow when one is tapped. All card brands collapse into one "card"
 * tile. That tile and "walletpay" open their own activities for a result, and a success result
 * finishes the host. For "paypal", a Braintree fragment is built once the view model emits a
 * client token, and taps authorize through it. The resulting nonce goes back through the view
 * model, and the host finishes with result 108 when the server confirms.
 */
package co.tallato.addPaymentMethods

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.add_card.AddPaymentCardActivity
import co.tallato.add_wallet.AddWalletActivity
import co.tallato.helpers.AppConstants
import co.tallato.widgets.emptystateview.EmptyStateLayout
import co.tallato.widgets.util.ConnectivityLiveData
import co.tallato.widgets.util.connectionErrorDialog
import co.tallato.widgets.util.isOnline

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.models.PaymentMethodNonce

import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class AddPaymentMethodsFragment : Fragment() {

    private var lastClickTimePayPal: Long = 0
    private lateinit var addPaymentMethodsAdapter: AddPaymentMethodsAdapter
    private lateinit var viewModel: AddPaymentMethodsViewModel
    private var acceptedPaymentMethods: ArrayList<String>? = null
    private var brainTreeFragment: BraintreeFragment? = null
    private lateinit var connectivityLiveData: ConnectivityLiveData
    private var emptyStateLayout: EmptyStateLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                if (modelClass == AddPaymentMethodsViewModel::class.java) {
                    // Only AddPaymentMethodsViewModel is supported. It comes from the application
                    // component, and any other class request throws.
                    return CustomerMobileApp.appComponent!!.addPaymentMethodsViewModel as T
                }
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        }
        viewModel = ViewModelProviders.of(this, factory).get(AddPaymentMethodsViewModel::class.java)
        // Stays null when there is no activity or no extra. In that case no tiles are shown and no
        // PayPal observers are registered.
        acceptedPaymentMethods = activity?.intent?.getStringArrayListExtra("accepted_payments")

        val cm = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityLiveData = ConnectivityLiveData(cm)
        connectivityLiveData.observe(this, Observer {
            if (acceptedPaymentMethods != null) {
                if (it!! && brainTreeFragment == null) {
                    if (hasPayPal(acceptedPaymentMethods!!)) {
                        // Only reads the property. This happens on each connectivity emission
                        // while online, while a "paypal" entry of any case is accepted, and until
                        // a Braintree fragment exists.
                        viewModel.payPalTokenLiveData
                    }
                }
            }
        })
    }

    private fun hasPayPal(acceptedPaymentMethods: ArrayList<String>): Boolean {
        for (paymentMethod in acceptedPaymentMethods) {
            // Case-insensitive, so "PayPal" and "PAYPAL" both count.
            if (paymentMethod.toLowerCase(Locale.getDefault()).equals("paypal", true)) {
                return true
            }
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_add_payment_methods, container, false)
        emptyStateLayout = view.findViewById(R.id.emptyStateLayout1)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view just returned from onCreateView, laid out as a grid with two columns per
        // row.
        this.view!!.findViewById<RecyclerView>(R.id.recyclerViewPaymentMethods).layoutManager =
            GridLayoutManager(activity, 2)
        // The adapter calls onClick with the tile's payment type string, which is one of "card",
        // "paypal" or "walletpay".
        addPaymentMethodsAdapter =
            AddPaymentMethodsAdapter(::onClick)
        this.view!!.findViewById<RecyclerView>(R.id.recyclerViewPaymentMethods).adapter =
            addPaymentMethodsAdapter

        // Must run after the adapter is assigned, because showSupportedPayments uses the lateinit
        // adapter and would throw if called before it is set.
        showSupportedPayments(acceptedPaymentMethods)
        if (acceptedPaymentMethods != null) {
            // Unlike hasPayPal, this needs an exact lowercase "paypal" entry before the token and
            // nonce observers are registered.
            if (acceptedPaymentMethods!!.contains("paypal")) {
                viewModel.payPalClientToken.observe(this, Observer { token ->
                    if (token != null) {
                        try {
                            // If the token is rejected, the error is only logged and
                            // brainTreeFragment stays null. PayPal taps then reach no
                            // authorization.
                            brainTreeFragment = BraintreeFragment.newInstance(activity, token)
                        } catch (ex: InvalidArgumentException) {
                            Timber.e(ex)
                        }
                    }
                })
                // Only a true result finishes the host. A false result leaves the loading state
                // from onPaymentMethodNonceCreated on screen.
                viewModel.sentNonceToServerResult.observe(this, Observer {
                    if (it!!) {
                        emptyStateLayout?.showContent()
                        activity?.setResult(108, Intent())
                        activity?.finish()
                    }
                })
            }
        }
    }

    private fun showSupportedPayments(paymentTypes: ArrayList<String>?) {
        if (paymentTypes != null) {
            // The linked set drops duplicates and keeps first-seen order. For example, ["Visa",
            // "MasterCard", "PayPal", "visa", "Cash"] becomes ["card", "paypal"], and unknown
            // types are ignored.
            val filteredSet = LinkedHashSet<String>()
            for (paymentType in paymentTypes) {
                val paymentType = paymentType.toLowerCase(Locale.getDefault())
                if (isPaymentMethodCardType(paymentType)) {
                    filteredSet.add("card")
                } else if (paymentType == "paypal"
                    || paymentType == "walletpay") {
                    filteredSet.add(paymentType)
                }
            }
            addPaymentMethodsAdapter.submitList(filteredSet.toMutableList())
            addPaymentMethodsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Expects input that is already lowercased, with brand names written without spaces.
     */
    private fun isPaymentMethodCardType(paymentMethod: String): Boolean {
        return paymentMethod == "americanexpress"
            || paymentMethod == "cirrusdebit"
            || paymentMethod == "dinersclub"
            || paymentMethod == "discover"
            || paymentMethod == "jcb"
            || paymentMethod == "mastercard"
            || paymentMethod == "solodebit"
            || paymentMethod == "unionpay"
            || paymentMethod == "visa"
    }

    private fun onClick(paymentType: String) {
        when (paymentType) {
            "paypal" -> {
                val connected = context?.isOnline()!!
                if (connected) {
                    // Ignore repeated taps within a short interval
                    if (SystemClock.elapsedRealtime() - lastClickTimePayPal < 4000) {
                        return
                    }
                    // Authorizes at once if the Braintree fragment exists. Otherwise one
                    // GlobalScope coroutine, which is not tied to this fragment's lifecycle, waits
                    // 400 ms and tries once. If the fragment is still null, nothing happens.
                    brainTreeFragment?.let {
                        PayPal.authorizeAccount(it)
                    } ?: kotlinx.coroutines.GlobalScope.launch {
                        // Give the Braintree client token time to arrive
                        delay(400)
                        brainTreeFragment?.let {
                            PayPal.authorizeAccount(it)
                        }
                    }
                    // Recorded whether authorization ran now or was deferred, so the debounce also
                    // covers the delayed attempt.
                    lastClickTimePayPal = SystemClock.elapsedRealtime()
                } else {
                    // Offline taps show the error dialog and leave the debounce time unchanged.
                    context?.connectionErrorDialog()
                }
            }
            "card" -> {
                // Passes the host's "shopping_cart_intent" flag through, defaulting to false when
                // it is absent.
                val intent = Intent(activity, AddPaymentCardActivity::class.java).apply {
                    putExtra(
                        "shopping_cart_intent",
                        activity!!.intent!!.getBooleanExtra(
                            "shopping_cart_intent", false
                        )
                    )
                }
                startActivityForResult(intent, AppConstants.ADD_CARD_REQUEST_CODE)
            }
            "walletpay" -> {
                val intent = Intent(activity, AddWalletActivity::class.java).apply {
                    putExtra(
                        "shopping_cart_intent",
                        activity!!.intent!!.getBooleanExtra(
                            "shopping_cart_intent", false
                        )
                    )
                }
                // Reuses the card request code, so onActivityResult handles a wallet result the
                // same way as a card result.
                startActivityForResult(intent, AppConstants.ADD_CARD_REQUEST_CODE)
            }
        }
    }

    /**
     * Shows the loading state first, then hands the nonce string to the view model. Completion is
     * reported through sentNonceToServerResult, which is observed only when "paypal" was accepted.
     */
    fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
        emptyStateLayout?.showLoading(
            R.drawable.payment_card_material,
            R.string.payment_adding_payment_method
        )
        viewModel.sendPayPalNonceToServer(paymentMethodNonce.nonce)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and the success code must match. Any other result, including a
        // cancel, leaves this screen open.
        if (requestCode == AppConstants.ADD_CARD_REQUEST_CODE && resultCode == AppConstants.ADD_CARD_SUCCESS_CODE) {
            activity?.setResult(AppConstants.ADD_CARD_SUCCESS_CODE, Intent())
            activity?.finish()
        }
    }
}
