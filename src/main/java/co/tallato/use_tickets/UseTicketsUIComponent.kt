/*
 * Holds the UI logic for the ticket list screens, called from the activity and its fragments with
 * the views and presenter passed in. It attaches the adapter to the RecyclerView. A tap on a pass
 * either toggles a multi-pass selection or hands a single pass to the presenter for activation. It
 * switches which empty-state view is visible (login, network error, loading, no tickets) and shows
 * the error, update and device-lost dialogs. It also builds the "more options" bottom sheet, which
 * acts on passToRepurchase. setupBottomSheet must run before any of the label show/hide/setText
 * methods, and assignPassToRepurchase must run before a sheet option is tapped, or that tap does
 * nothing beyond hiding the sheet.
 */
package co.tallato.use_tickets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.design.widget.BottomSheetDialog
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.Pass
import co.tallato.ticket_storage.TicketStoragePresenter
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import timber.log.Timber

class UseTicketsUIComponent {
    /**
     * onResume compares the caller's navigateAwayReason against this value, and a match triggers a
     * refetch.
     */
    private var refreshReason: Int = 0
    /**
     * Codes for why the screen was left, matched in onResume against navigateAwayReason.
     */
    private val NONE = -1
    private val SIGN_IN = 1
    private val BUY_TICKETS = 2
    private val NOTIFICATIONS = 3
    private val OFFLINE = 4
    /**
     * Assigned only in setupBottomSheet; the label show, hide and setText methods throw
     * UninitializedPropertyAccessException if they are called before it.
     */
    private lateinit var repurchase: TextView
    private lateinit var moveToCloud: TextView
    /**
     * Forwarded to transferPass when a pass is moved to the cloud. It defaults to 1 until
     * setPassType is called.
     */
    private var passType = 1

    fun initialisePresenter(presenter: UseTickets.Presenter) {
        presenter.initialize()
    }

    fun downloadGTFS(presenter: UseTickets.Presenter) {
        presenter.downloadGTFS()
    }



    /**
     * Sets the layout manager, click listener and pass type before the adapter is attached, so the
     * first bind already has the listener and pass type.
     */
    fun initialiseAdapterAndAttachToRecycler(layoutManager: LinearLayoutManager,
                                             ticketsRecyclerView: RecyclerView,
                                             useTicketsAdapterNew: UseTicketsAdapterNew,
                                             passType: PassType,
                                             adapterClickListener: UseTicketsAdapterNew.ClickListener) {
        ticketsRecyclerView.setLayoutManager(layoutManager)
        useTicketsAdapterNew.setClickListener(adapterClickListener)
        useTicketsAdapterNew.setPassType(passType)
        ticketsRecyclerView.setAdapter(useTicketsAdapterNew)
    }

    /**
     * Passes flagged unavailable are ignored. When the issuer's user allows multi-pass activation,
     * the tap toggles the pass in recentPasses and updates the action button. Otherwise the pass
     * is activated at once through the presenter.
     */
    fun onPassClick(confHelper: ConfHelper,
                    recentPasses: MutableList<Pass>,
                    actionButton: Button,
                    pass: Pass,
                    selectedOverlay: LinearLayout,
                    noOfPasses: Int,
                    activity: Activity,
                    presenter: UseTickets.Presenter) {
        if (!pass.isUnavailable) {
            if (confHelper.isMultiPassesActivationEnabled(pass.getIssuer().getUserUuid())) {
                // A second tap on a pass already in the list removes it. The contains check relies
                // on Pass equality.
                if (!recentPasses.contains(pass)) {
                    recentPasses.add(pass)
                } else {
                    recentPasses.remove(pass)
                }
                selectUnselectPass(pass, selectedOverlay)

                // A visible button means a selection is already in progress. Example: with three
                // passes selected, tapping one again leaves two and the label reads "Display (2)".
                // Removing the last one fades the button out, and it is set to GONE in
                // onAnimationEnd so the fade can play before the button disappears.
                if (actionButton.getVisibility() == View.VISIBLE) {
                    if (recentPasses.isEmpty()) {
                        val animation = AnimationUtils.loadAnimation(activity, R.anim.fade_out)
                        animation.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {}

                            override fun onAnimationEnd(animation: Animation) {
                                actionButton.setVisibility(View.GONE)
                            }

                            override fun onAnimationRepeat(animation: Animation) {}
                        })
                        actionButton.startAnimation(animation)
                    } else {
                        actionButton.setText("Display (${recentPasses.size})")
                    }
                } else {
                    // A hidden button means this is the first selection. With more than one pass
                    // listed, the button bounces in reading "Display (1)". With one pass there is
                    // nothing else to pick, so the selection is activated and cleared immediately.
                    if (noOfPasses > 1) {
                        actionButton.setVisibility(View.VISIBLE)
                        val animation = AnimationUtils.loadAnimation(activity, R.anim.bounce)
                        animation.setInterpolator(BounceInterpolator())
                        actionButton.startAnimation(animation)
                        actionButton.setText("Display (${recentPasses.size})")

                    } else {
                        removeSelectionAndDisplayTickets(actionButton, presenter, selectedOverlay, recentPasses)
                    }
                }

            } else {
                displaySingleTicket(pass, actionButton, presenter)
            }
        }


    }

    /**
     * The pass's selected flag is the value that displaySingleTicket and
     * removeSelectionAndDisplayTickets read; the overlay only mirrors it.
     */
    private fun selectUnselectPass(pass: Pass, selectedOverlay: LinearLayout) {
        pass.setSelected(!pass.getSelected())
        if (pass.getSelected()) {
            selectedOverlay.setVisibility(View.VISIBLE)
        } else {
            selectedOverlay.setVisibility(View.GONE)
        }
    }

    /**
     * Clears any leftover selected flag so the pass is unselected when it reaches activateTickets.
     */
    private fun displaySingleTicket(pass: Pass, actionButton: Button, presenter: UseTickets.Presenter) {
        if (pass.getSelected()) {
            pass.setSelected(!pass.getSelected())
        }

        actionButton.setVisibility(View.GONE)
        presenter.activateTickets(pass)

    }

    /**
     * Activates every collected pass in a single presenter call, then hides the button and the
     * overlay. Only one overlay view is passed in, so the loop just hides that view if any pass is
     * still flagged selected. The list is cleared last, after activateTickets has been called with
     * it.
     */
    fun removeSelectionAndDisplayTickets(actionButton: Button, presenter: UseTickets.Presenter, selectedOverlay: LinearLayout, recentPasses: MutableList<Pass>) {
        presenter.activateTickets(recentPasses)

        actionButton.visibility = View.GONE

        for (pass in recentPasses) {
            if (pass.getSelected()) {
                selectedOverlay.visibility = View.GONE
            }
        }

        recentPasses.clear()

    }

    fun onBuyTicketsButtonClick(analyticsPlatformAdapter: AnalyticsPlatformAdapter, activity: UseTicketsActivity) {
        analyticsPlatformAdapter.storeButtonPressed("Use Tickets")
        activity.startActivity(Intent(activity, BuyTicketsActivity::class.java))
    }

    fun populatePassesInAdapter(passes: List<Pass>, useTicketsAdapterNew: UseTicketsAdapterNew) {
        useTicketsAdapterNew.setPasses(passes)
        useTicketsAdapterNew.notifyDataSetChanged()
    }

    /**
     * Only signed-in users load content; the presenter is called with the fixed arguments "100"
     * and an empty string.
     */
    fun fetchPasses(passType: PassType,
                    status: String,
                    presenter: UseTickets.Presenter,
                    activity: UseTicketsActivity,
                    emptyStates: EmptyStates) {
        if (TallatoSDK.isLoggedIn()) { //if user logged in load content. Else show
            // login view
            presenter.loadContent(passType, status, "100", "")
        } else {
            showLoginView(emptyStates, activity)

        }
    }

    /**
     * Shows the login state and hides every other state. activeTicketsText is set to GONE, which
     * frees its space, while the rest are INVISIBLE and keep their layout space. The focus event
     * and announcement let screen reader users hear that they are signed out.
     */
    fun showLoginView(emptyStates: EmptyStates, activity: UseTicketsActivity) {
        emptyStates.activeTicketsText?.setVisibility(View.GONE)
        emptyStates.linearLayoutLogin?.setVisibility(View.VISIBLE)
        emptyStates.linearLayoutNoTickets?.setVisibility(View.INVISIBLE)
        emptyStates.linearLayoutNoVirtualFareMedium?.setVisibility(View.INVISIBLE)
        emptyStates.linearLayoutNetworkDown?.setVisibility(View.INVISIBLE)
        emptyStates.loadingUseTickets?.setVisibility(View.INVISIBLE)
        emptyStates.linearLayoutNoLoggedInText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        emptyStates.linearLayoutNoLoggedInText?.announceForAccessibility(activity.getString(R.string.you_are_signed_out))
    }

    /**
     * The error view appears only when the adapter holds no passes, so a list that is already
     * shown stays visible. A reload is still requested either way.
     */
    fun onOffline(useTicketsAdapterNew: UseTicketsAdapterNew,
                  presenter: UseTickets.Presenter,
                  passType: PassType,
                  status: String,
                  emptyStates: EmptyStates,
                  activity: UseTicketsActivity) {
        if (TallatoSDK.isLoggedIn()) {
            if (useTicketsAdapterNew.isEmpty()) {
                showNetworkConnectionErrorView(emptyStates, activity)
            }
            presenter.loadContent(passType, status, "100", "")
        } else {
            showLoginView(emptyStates, activity)
        }
    }

    /**
     * Refetches when at least 100 ms have passed since the pause. Example: paused at 10000 and
     * resumed at 10050 gives 50, so the navigateAwayReason checks decide instead. The sign-in and
     * notifications reasons only log. Notifications are loaded on every resume.
     */
    fun onResume(lastPauseMs: Long,
                 navigateAwayReason: Int,
                 presenter: UseTickets.Presenter,
                 swipeRefreshLayout: BmSwipeRefreshLayout,
                 fetchPasses: () -> Unit) {
        val elapsedTime = System.currentTimeMillis() - lastPauseMs
        if (elapsedTime >= 100) {
            fetchPasses.invoke()
        } else if (navigateAwayReason == refreshReason) {
            fetchPasses.invoke()
        } else if (navigateAwayReason == BUY_TICKETS) {
        } else if (navigateAwayReason == SIGN_IN || navigateAwayReason == NOTIFICATIONS) {
            if (TallatoSDK.isLoggedIn()) {
                Timber.d("User signed in newly")
            }
        } else if (navigateAwayReason == NONE) {
            Timber.i("Resuming normally")
        }

        presenter.loadNotifications()
    }

    /**
     * Mirrors showLoginView but for the network error state, announcing the connectivity error to
     * accessibility services.
     */
    fun showNetworkConnectionErrorView(emptyStates: EmptyStates, activity: UseTicketsActivity) {
        emptyStates.linearLayoutNetworkDown?.setVisibility(View.VISIBLE)
        emptyStates.linearLayoutNoTickets?.setVisibility(View.INVISIBLE)
        emptyStates.linearLayoutNoVirtualFareMedium?.setVisibility(View.INVISIBLE)
        emptyStates.loadingUseTickets?.setVisibility(View.INVISIBLE)
        emptyStates.linearLayoutLogin?.setVisibility(View.INVISIBLE)
        emptyStates.linearLayoutNoNetworkText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        emptyStates.linearLayoutNoNetworkText?.announceForAccessibility(activity.getString(R.string.network_connectivity_error))
    }

    fun hideNetworkConnectionErrorView(linearLayoutNetworkDown: LinearLayout) {
        linearLayoutNetworkDown.setVisibility(View.INVISIBLE)
    }

    /**
     * The dialog cannot be cancelled, so the user must press OK, and that press switches to the
     * login view.
     */
    fun showDeviceTimeErrorDialog(activity: UseTicketsActivity, confHelper: ConfHelper, emptyStates: EmptyStates) {
        MaterialDialog.Builder(activity)
            .title(R.string.popup_error)
            .content(R.string.device_time_error_message)
            .positiveText(R.string.ok)
            .positiveColor(confHelper.getDataThemeAccentColor())
            .cancelable(false)
            .onPositive(MaterialDialog.SingleButtonCallback { _, _ -> showLoginView(emptyStates, activity) })
            .show()
    }

    /**
     * Shows the caller's message. OK dismisses the dialog and then shows the login view.
     */
    fun showSessionExpiredErrorDialog(activity: UseTicketsActivity, confHelper: ConfHelper, message: String, emptyStates: EmptyStates) {
        MaterialDialog.Builder(activity)
            .title(R.string.popup_error)
            .content(message)
            .cancelable(false)
            .positiveText(R.string.ok)
            .positiveColor(confHelper.getDataThemeAccentColor())
            .onPositive { dialog, _ ->
                dialog.dismiss()
                showLoginView(emptyStates, activity)
            }
            .show()
    }

    /**
     * Stops any running spinner and blocks the pull gesture.
     */
    fun disableSwipeRefresh(swipeRefreshLayout: BmSwipeRefreshLayout) {
        swipeRefreshLayout.setEnabled(false)
        swipeRefreshLayout.setRefreshing(false)
    }

    /**
     * Enables the pull gesture and starts the spinner right away, without waiting for a pull.
     */
    fun enableSwiperefresh(swipeRefreshLayout: BmSwipeRefreshLayout) {
        swipeRefreshLayout.setEnabled(true)
        swipeRefreshLayout.setRefreshing(true)
    }

    /**
     * Empties the caller's selection list and hides the action button.
     */
    fun clearPassesListAndHideButton(passes: MutableList<Pass>, button: Button) {
        if (!passes.isEmpty()) {
            passes.clear()
        }
        button.setVisibility(View.GONE)
    }

    /**
     * Passes four theme colours to the refresh indicator in this order.
     */
    fun setSwipeRefreshLayoutColorSchemes(swipeRefreshLayout: BmSwipeRefreshLayout, confHelper: ConfHelper) {
        swipeRefreshLayout.setColorSchemeColors(confHelper.getAccentThemeBacgroundColor(),
            confHelper.getHeaderThemeAccentColor(),
            confHelper.getBackgroundThemeBackgroundColor(),
            confHelper.getDataThemeAccentColor())
    }

    fun showLoading(emptyStates: EmptyStates) {
        emptyStates.loadingUseTickets?.setVisibility(View.VISIBLE)
        emptyStates.linearLayoutNetworkDown?.setVisibility(View.INVISIBLE)
        emptyStates.linearLayoutNoTickets?.setVisibility(View.INVISIBLE)
        emptyStates.linearLayoutNoVirtualFareMedium?.setVisibility(View.INVISIBLE)
        emptyStates.linearLayoutLogin?.setVisibility(View.INVISIBLE)
    }

    /**
     * Shows activeTicketsText and hides the login and loading views; the other state views are
     * left as they are.
     */
    fun hideLoading(emptyStates: EmptyStates) {
            emptyStates.activeTicketsText?.setVisibility(View.VISIBLE)
            emptyStates.linearLayoutLogin?.setVisibility(View.INVISIBLE)
        emptyStates.loadingUseTickets?.setVisibility(View.INVISIBLE)
    }

    /**
     * Hides the whole active-tickets layout with GONE and moves accessibility focus to the
     * no-tickets text.
     */
    fun showNoTicketsView(emptyStates: EmptyStates) {
        emptyStates.linearLayoutNoTickets?.setVisibility(View.VISIBLE)
        emptyStates.activeTicketsLayout?.setVisibility(View.GONE)
        emptyStates.linearLayoutNoVirtualFareMedium?.setVisibility(View.INVISIBLE)
        emptyStates.linearLayoutNetworkDown?.setVisibility(View.INVISIBLE)
        emptyStates.loadingUseTickets?.setVisibility(View.INVISIBLE)
        emptyStates.linearLayoutLogin?.setVisibility(View.INVISIBLE)
        emptyStates.linearLayoutNoTicketsText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }


    /**
     * deviceStolenFlag acts as a one-shot gate. It is cleared before the dialog shows, so repeat
     * calls do nothing while the dialog is open. Pressing OK sets it back to true and then runs
     * the callback. The context must be a UseTicketsActivity, or the cast throws
     * ClassCastException.
     */
    fun showDeviceLostOrStolenErrorDialog(context: Context, onDeviceLostOrStolenButtonClick:()-> Unit
                                          ) {

        if ((context as UseTicketsActivity).deviceStolenFlag) {

            (context as UseTicketsActivity).deviceStolenFlag = false
            MaterialDialog.Builder(context)
                .title(R.string.device_lost_stolen_title)
                .content(R.string.device_lost_stolen_body)
                .cancelable(false)
                .positiveText(R.string.ok)
                .onPositive(object : MaterialDialog.SingleButtonCallback {
                    override
                    fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        (context as UseTicketsActivity).deviceStolenFlag=true
                        onDeviceLostOrStolenButtonClick.invoke()
                        dialog.dismiss()
                    }
                }).show()
        }
    }

    /**
     * Gated by isShouldShowAppUpdateDialog in the same way, and the user is logged out before the
     * dialog appears. Both buttons re-arm the flag and show the login view on the fragment. A
     * fragmentName of "available", in any case, is cast to UseTicketsAvailableFragment; any other
     * value is cast to UseTicketsActiveFragment.
     */
    fun showAppUpdateDialog(context: Context,fragmentName:String,fragment: Fragment) {
        if (((context as UseTicketsActivity).isShouldShowAppUpdateDialog)) {

            TallatoSDK.logout(context)
            (context  as UseTicketsActivity).isShouldShowAppUpdateDialog =false

            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.popup_update_required_title)
            builder.setMessage(R.string.popup_update_required_message)
            builder.setIcon(android.R.drawable.ic_dialog_alert)
            builder.setPositiveButton(R.string.update) { di, _ ->
                (context as UseTicketsActivity).isShouldShowAppUpdateDialog =true

                if(fragmentName.equals("available",true)){
                    (fragment as UseTicketsAvailableFragment).showLoginView()
                }else{
                    (fragment as UseTicketsActiveFragment).showLoginView()
                }
                // Opens the store listing for this app's own package name through a market URI.
                val intent = Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("market://details?id=${(context  as UseTicketsActivity).packageName}"))
                context.startActivity(intent)
            }

            builder.setNegativeButton(R.string.exit) { di, _ ->
                (context as UseTicketsActivity).isShouldShowAppUpdateDialog =true
                di.cancel()
                if(fragmentName.equals(
                        "available",true)){
                    (fragment as UseTicketsAvailableFragment).showLoginView()
                }else{
                    (fragment as UseTicketsActiveFragment).showLoginView()
                }
            }
            builder.setCancelable(false)
            builder.show()
        }
    }

    /**
     * Inflates the sheet and assigns the two lateinit labels. The move-to-cloud option is wired
     * only when transfer is enabled; otherwise it is hidden. Unlike showAppUpdateDialog,
     * "available" is matched here with exact case, and any other value is cast to
     * UseTicketsActiveFragment. A new TicketStoragePresenter is created on each call.
     */
    fun setupBottomSheet(
        moreOptionsBottomSheetDialog:BottomSheetDialog,
        activity: Activity,
        fragment: Fragment,
        fragmentType:String,
        enableTransferPassInUseTicket: Boolean
    ){
        var context: Context = activity
        val view = LayoutInflater.from(context).inflate(R.layout.more_options_bottom_sheet,null)

        repurchase = view.findViewById(R.id.repurchase)
        setupRepurchaseClickListener(repurchase,moreOptionsBottomSheetDialog, context)

        moveToCloud = view.findViewById(R.id.move_to_cloud)
        if(enableTransferPassInUseTicket){
            if (fragmentType == "available"){
                setupMoveToCloudClickListener(moveToCloud,moreOptionsBottomSheetDialog, TicketStoragePresenter(fragment as UseTicketsAvailableFragment),activity)
            }else{
                setupMoveToCloudClickListener(moveToCloud,moreOptionsBottomSheetDialog, TicketStoragePresenter(fragment as UseTicketsActiveFragment),activity)
            }
        }
        else{
            moveToCloud.setVisibility(View.GONE)
        }


        moreOptionsBottomSheetDialog.setContentView(view)
    }

    /**
     * The pass that both sheet options act on. While it is null, both clicks only hide the sheet.
     */
    var passToRepurchase : Pass? = null

    fun hideMoveToCloudLabel(){
        moveToCloud.visibility= View.GONE
    }

    fun showMoveToCloudLabel(){
        moveToCloud.visibility= View.VISIBLE
    }

    fun hideRepurchaseLabel(){
        repurchase.visibility = View.GONE
    }

    fun showRepurchaseLabel(){
        repurchase.visibility = View.VISIBLE
    }

    fun assignPassToRepurchase(pass:Pass) {
        passToRepurchase = pass
    }


    /**
     * True only for an activated unlimited pass whose lockedToDevice is null or empty; a null pass
     * gives false.
     */
    private fun isUnlimitedActivePassExpired(pass: Pass?): Boolean {
        return if (pass != null)
            (pass.isUnlimitedPassActivated && TextUtils.isEmpty(pass.getLockedToDevice()))
        else
            false
    }

    fun setMoveToCloudText(text:String){
        moveToCloud.setText(text)
    }

    fun setPassType(passType:Int) {
        this.passType = passType
    }

    private fun setupRepurchaseClickListener(
        repurchase: TextView,
        moreOptionsBottomSheetDialog: BottomSheetDialog,
        context: Context
    ){
        // Hides the sheet before leaving, so it is not showing when the user comes back.
        repurchase.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                moreOptionsBottomSheetDialog.hide()
                startBuyTicketsActivity(context)
            }
        })
    }

    private fun startBuyTicketsActivity(context: Context){
        if(passToRepurchase!=null) {
            context.startActivity(createBuyTicketsIntentWithExtrasAdded(context))
        }
    }

    /**
     * Copies the product UUID, the origin and destination filter UUIDs, and their short names. The
     * safe calls put null extras if passToRepurchase is null.
     */
    private fun createBuyTicketsIntentWithExtrasAdded(context: Context): Intent {
        var intent = Intent(context, BuyTicketsActivity::class.java)
        intent.putExtra("product_uuid_repurchase", passToRepurchase?.productUuid);
        intent.putExtra("filter_uuid_origin", passToRepurchase?.getFilterUUID("origin"))
        intent.putExtra("filter_uuid_dest", passToRepurchase?.getFilterUUID("destination"))
        intent.putExtra("origin_short_name", passToRepurchase?.getFilterAttribute("origin", false))
        intent.putExtra("dest_short_name", passToRepurchase?.getFilterAttribute("destination", false))
        return intent
    }

    private fun setupMoveToCloudClickListener(
        moveToCloud: TextView,
        moreOptionsBottomSheetDialog: BottomSheetDialog,
        ticketStoragePresenter: TicketStoragePresenter,
        activity: Activity
    ){
        moveToCloud.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                moreOptionsBottomSheetDialog.hide()
                movePassesToCloud(ticketStoragePresenter,activity)
            }
        })
    }

    /**
     * The null check guards the !! below; the pass is sent with the current passType.
     */
    private fun movePassesToCloud(ticketStoragePresenter: TicketStoragePresenter,activity: Activity){
        if(passToRepurchase!=null) {
            ticketStoragePresenter.transferPass(activity, passToRepurchase!!,passType)
        }
    }

    /**
     * Callback for screens that react to a change in the unread notification count.
     */
    interface NotificationsListener{
        fun onUnreadNotificationsCountChanged(unreadNotificationsCount: Int)
    }

}
