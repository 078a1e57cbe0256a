/*
 * Shows the signed-in user's fare media in a list with pull-to-refresh, and switches between the
 * signed-out, no-fare-medium and network-error panels. Most UseTickets.View callbacks are left
 * empty here. Pull-to-refresh and regaining connectivity both clear the presenter's pass cache,
 * then load content if logged in or show the sign-in panel if not. When the presenter delivers
 * fare media through setFareMediums, the adapter is filled, a periodic redraw timer restarts and
 * an event subscription raises screen brightness once a QR code is ready. showLoading puts
 * brightness back, and every Rx subscription lives in subs until onDestroy clears it.
 */
package co.tallato.use_tickets

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.TaskStackBuilder
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.OnClick

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvpFragment
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.helpers.ConfHelper
import co.tallato.helpers.RxEventBus
import co.tallato.manage.CreateOrLinkCardActivity
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.Pass
import co.tallato.securityquestion.SecurityQuestionActivity
import co.tallato.tutorial.TutorialManager
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium
import co.tallato.widgets.CircleBorderImageView
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout
import co.tallato.widgets.util.Util

import com.tbruyelle.rxpermissions.RxPermissions

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class FareMediumFragment : BaseMvpFragment<UseTickets.View, UseTickets.Presenter>(), UseTickets.View {

    /**
     * Uses !! on the host activity, so calling this while the fragment is detached throws a
     * NullPointerException.
     */
    override fun getActivityContext(): Context = activity!!

    @Inject
    lateinit var tutorialManager: TutorialManager

    @BindView(R.id.swipe_refresh_layout)
    lateinit var swipeRefreshLayout: BmSwipeRefreshLayout

    @BindView(R.id.fare_medium_recycler_view)
    lateinit var fareMediumRecycler: RecyclerView

    @BindView(co.tallato.flamingo.R.id.ll_network_connectivity_error_view)
    lateinit var linearLayoutNetworkDown: LinearLayout

    @BindView(co.tallato.flamingo.R.id.ll_no_network_texts)
    lateinit var linearLayoutNoNetworkText: LinearLayout

    @BindView(R.id.ll_no_virtual_fare_medium)
    lateinit var linearLayoutNoVirtualFareMedium: LinearLayout

    @BindView(R.id.btn_use_tickets_no_fare_medium)
    lateinit var buttonNoFareMedium: Button

    @BindView(R.id.btn_use_tickets_sign_in)
    lateinit var buttonSignIn: Button

    @BindView(R.id.btn_retry)
    lateinit var buttonRetry: Button

    @BindView(R.id.ll_not_logged_in)
    lateinit var linearLayoutNotLoggedIn: LinearLayout

    @BindView(R.id.ll_not_logged_in_texts)
    lateinit var linearLayoutNoLoggedInText: LinearLayout

    @Inject
    lateinit var useTicketsPresenter: UseTickets.Presenter

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    @Inject
    lateinit var eventBus: RxEventBus

    @Inject
    lateinit var configHelper: ConfHelper

    /**
     * Interval subscription that redraws the list; it is replaced each time setFareMediums
     * restarts the timer.
     */
    private var timerSubscription: Subscription? = null

    /**
     * Listens for InitQrCodeReady and sets full brightness; showLoading ends it.
     */
    private var initQrCodeLoadSubscription: Subscription? = null

    /**
     * Created in onViewCreated; onOffline and setFareMediums read it, so they must not run before
     * the view exists.
     */
    private lateinit var fareMediumAdapter: UseTicketsAdapterFareMedium

    override fun getLayoutRes(): Int {
        return R.layout.fragment_fare_medium
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSwipeRefreshLayoutColorSchemes()

        initSwipeRefreshLayout()

        // The location permission is requested on every view creation and the result is only
        // logged; the cast means the host must be a UseTicketsActivity or a ClassCastException is
        // thrown.
        subs.add(RxPermissions(activity as UseTicketsActivity)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe { granted -> Log.d("TAG", "Permission $granted") })

        fareMediumRecycler.layoutManager = LinearLayoutManager(activity)
        fareMediumAdapter = UseTicketsAdapterFareMedium(activity)
        fareMediumRecycler.adapter = fareMediumAdapter
    }

    private fun setSwipeRefreshLayoutColorSchemes() {
        swipeRefreshLayout.setColorSchemeColors(confHelper.getAccentThemeBacgroundColor(),
                confHelper.getHeaderThemeAccentColor(),
                confHelper.getBackgroundThemeBackgroundColor(),
                confHelper.getDataThemeAccentColor())
    }

    override fun setSwipeRefreshingFalse() {
    }

    private fun initSwipeRefreshLayout() {
        // The cache is cleared before fetching so that the reload does not reuse passes the
        // presenter already holds.
        swipeRefreshLayout.setOnRefreshListener {
            useTicketsPresenter.clearPassCache()
            fetchPasses()
        }
    }

    override fun showLoading() {
        swipeRefreshLayout.isRefreshing = true
        // The system brightness is restored before a reload so that a screen raised for a QR code
        // does not stay at full brightness.
        setUpBrightness(Util.getSystemBrightness(activity))
        removeQrCodeLoadedSubscription()
    }

    override fun hideLoading() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onLoadingStarted() {
    }

    override fun defaultError(message: String) {
    }

    override fun showSessionExpiredErrorDialog(message: String?) {
    }

    override fun showDeviceLostOrStolenError() {
    }

    override fun setUnlimitedPasses(activePasses: Set<Pass>) {
    }

    override fun showNoTicketsView() {
    }

    override fun showNoVirtualFareMediumView() {
        linearLayoutNoVirtualFareMedium.visibility = View.VISIBLE

        // The security-question check needs the network, so it is skipped offline.
        if (isOnline()) {
            useTicketsPresenter.checkIfSecurityQuestionsAreAnswered()
        }
    }


    override fun showNetworkConnectionErrorView() {
        linearLayoutNetworkDown.visibility = View.VISIBLE
        // INVISIBLE hides the empty-state panel but keeps its space in the layout; the text is
        // focused and announced so that screen-reader users hear the error.
        linearLayoutNoVirtualFareMedium.visibility = View.INVISIBLE
        linearLayoutNoNetworkText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        linearLayoutNoNetworkText.announceForAccessibility(getString(R.string.network_connectivity_error))
    }

    override fun hideNetworkConnectionErrorView() {
    }

    override fun loadPassesOnExpiration() {
    }

    override fun hideRefreshIndicatorIfCloudLoaded() {
    }

    override fun queueReload(){

    }

    override fun cloudPassesLoaded() {
    }

    override fun localPassesLoaded(size: Int, passes: List<Pass>?) {
    }

    override fun showCloudPassesErrorDialog() {
    }

    override fun closeSession() {
    }

    override fun getPassFromAdapterWithUuid(passUUID: String?): Pass? {
        return null
    }

    override fun onRefresh() {
    }

    /**
     * Same path as pull-to-refresh: the cache is dropped, then login decides between loading and
     * the sign-in panel.
     */
    override fun onOnline() {
        useTicketsPresenter.clearPassCache()
        fetchPasses()
    }

    private fun fetchPasses() {
        //Verify login
        if (TallatoSDK.isLoggedIn()) {
            presenter.loadContent()
        } else {
            showLoginView()
        }
    }

    /**
     * Only an empty list triggers an offline load of available passes with empty filter strings.
     * After 500 ms the adapter is checked again, and if it is still empty the no-fare-medium panel
     * appears. If the load fills it within that time, the panel stays hidden.
     */
    override fun onOffline() {
        if (TallatoSDK.isLoggedIn()) {
            if (fareMediumAdapter.isEmpty()) {
                presenter.loadContent(PassType.AVAILABLE, "", "", "")
                Handler().postDelayed({
                    if (fareMediumAdapter.isEmpty()) {
                        showNoVirtualFareMediumView()
                    }
                }, 500)
            }
        } else {
            showLoginView()
        }
    }

    override fun setBackgroundThemeColors() {
        linearLayoutNoVirtualFareMedium.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor())
        linearLayoutNetworkDown.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor())
    }

    override fun setAccentThemeColors() {
        // dynamically set the textcolor and button color
        buttonNoFareMedium.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor())
        buttonNoFareMedium.backgroundTintList = ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor())
        // With the nullable cast, a missing view skips the tint, but a view of another type throws
        // ClassCastException.
        val imageView = view?.findViewById<ImageView>(R.id.imageViewNoFareMedium) as CircleBorderImageView?
        imageView?.imageTintList = ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor())

        buttonSignIn.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor())
        buttonSignIn.backgroundTintList = ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor())

        buttonRetry.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor())
        buttonRetry.backgroundTintList = ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor())
    }

    override fun setDataThemeColors() {
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun createPresenter(): UseTickets.Presenter {
        return useTicketsPresenter
    }

    override fun onPassVPTDownloaded(updatedPass: Pass) {
    }

    override fun setActivePasses(activePasses: List<Pass>) {
    }

    /**
     * Hides the other two panels so that only the sign-in prompt shows, then focuses and announces
     * it for accessibility.
     */
    private fun showLoginView() {
        linearLayoutNotLoggedIn.visibility = View.VISIBLE
        linearLayoutNoVirtualFareMedium.visibility = View.INVISIBLE
        linearLayoutNetworkDown.visibility = View.INVISIBLE
        linearLayoutNoLoggedInText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        linearLayoutNoLoggedInText.announceForAccessibility(getString(R.string.you_are_signed_out))
    }

    override fun setAvailablePasses(availablePasses: List<Pass>) {
    }

    override fun setRecentActivePasses(passes: List<Pass>?) {
    }

    override fun setDeviceAvailablePasses(availablePasses: List<Pass>) {
    }

    override fun setUnreadNotificationsCount(unreadNotificationsCount: Int) {
    }

    override fun setFareMediums(fareMedia: List<FareMedium>) {
        // The empty-state panel is hidden only when at least one fare medium arrives; an empty
        // list leaves it as it is.
        if (isFareMediumNotEmpty(fareMedia)) {
            hideFareMediumEmptyState()
        }
        fareMediumAdapter.addFareMedia(fareMedia)
        fareMediumAdapter.notifyDataSetChanged()

        //clears previous timer and starts the interval with the supplied timer duration
        invalidateRefreshTimer()

        setUpInitQrLoadSubscription()

        // Like showNoVirtualFareMediumView, the security-question check runs only when online.
        if (isOnline()) {
            useTicketsPresenter.checkIfSecurityQuestionsAreAnswered()
        }
    }

    override fun enforceSecurityQuestions() {
        // The presenter calls this when the check fails, and it opens the security-question screen
        // on top of this one.
        startActivity(Intent(context, SecurityQuestionActivity::class.java))
    }

    private fun isFareMediumNotEmpty(fareMedium: List<FareMedium>): Boolean {
        return fareMedium.size > 0
    }

    private fun hideFareMediumEmptyState() {
        linearLayoutNoVirtualFareMedium.visibility = View.INVISIBLE
    }

    /**
     * A new subscription is stored in the field and in subs, so both showLoading and onDestroy can
     * end it.
     */
    private fun setUpInitQrLoadSubscription() {
        initQrCodeLoadSubscription = eventBus.observeEvents(UseTicketsEvents.InitQrCodeReady::class.java)
                .subscribe {
                    setUpBrightness(1.0f)
                }
        subs.add(initQrCodeLoadSubscription)
    }

    private fun setUpBrightness(brightness: Float) {
        // The guard prevents touching the window of a detached fragment. The attributes object
        // must be assigned back to the window for the new brightness to take effect; 1.0f is full
        // brightness.
        if (isAdded && activity != null) {
            val layoutParams = activity
                    ?.window?.attributes
            layoutParams?.screenBrightness = brightness
            activity?.window?.attributes = layoutParams
        }
    }

    /**
     * Restores the system brightness and removes the QR code loaded subscription.
     * */
    private fun removeQrCodeLoadedSubscription() {
        setUpBrightness(Util.getSystemBrightness(activity))
        // The subscription is unsubscribed and removed from subs only while it is still active, so
        // the composite does not keep a finished subscription.
        if (initQrCodeLoadSubscription != null) {
            if (initQrCodeLoadSubscription?.isUnsubscribed == false) {
                initQrCodeLoadSubscription?.unsubscribe()
                subs.remove(initQrCodeLoadSubscription)
            }
        }
    }

    private fun invalidateRefreshTimer() {
        unSubscribeTimer()
        // The interval first fires after the configured number of seconds and then repeats; for a
        // rate of 30 it redraws at 30, 60, 90 s. observeOn moves each tick to the main thread,
        // because notifyDataSetChanged must run on the UI thread.
        timerSubscription = Observable.interval(configHelper.getQRCodeRefreshRate(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach {
                    fareMediumAdapter.notifyDataSetChanged()
                }
                .subscribe()
        subs.add(timerSubscription)
    }

    private fun unSubscribeTimer() {
        // The comparison to false is true only for an existing, active timer; a null timer gives
        // null and is skipped.
        if (timerSubscription?.let { it.isUnsubscribed } == false) {
            timerSubscription?.unsubscribe()
            subs.remove(timerSubscription)
        }
    }

    @OnClick(R.id.btn_use_tickets_no_fare_medium)
    fun onNoFareMediumClick() {
        if (activity != null) {
            activity?.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            // The task stack is built with the parent stack of CreateOrLinkCardActivity, and this
            // activity is then finished, so Back from the new screen goes to its declared parent
            // rather than here.
            val stackBuilder = TaskStackBuilder.create(activityContext)
            stackBuilder.addNextIntentWithParentStack(Intent(activity, CreateOrLinkCardActivity::class.java))
            stackBuilder.startActivities()
            activity?.finish()
        }
    }

    override fun updateFareMedium(fareMedium: FareMedium?) {
        // A null update is ignored; a real one hides the network-error panel, since fresh data has
        // arrived.
        if (fareMedium != null) {
            linearLayoutNetworkDown.visibility = View.INVISIBLE

            fareMediumAdapter.updateFareMedium(fareMedium)
        }
    }

    /**
     * Initialized at construction, so it already exists when onViewCreated adds to it even though
     * it is declared here.
     */
    val subs = CompositeSubscription()

    override fun onDestroy() {
        // clear() unsubscribes the timer, permission and QR subscriptions before the presenter
        // cleans up and the base class is destroyed.
        subs.clear()
        useTicketsPresenter.cleanUp(activity)
        super.onDestroy()
    }
}
