package co.tallato

import android.app.Application
import android.content.Context

import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.custom_tabs.CustomTabsActivityLifecycleCallbacks
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.sdk.Tallato
import co.tallato.di.Injector
import co.tallato.di.components.AppComponent
import co.tallato.di.components.DaggerAppComponent
import co.tallato.di.modules.ApiModule
import co.tallato.di.modules.AppModule
import co.tallato.di.modules.NetworkModule
import co.tallato.di.modules.UiModule
import co.tallato.helpers.ConfHelper
import co.tallato.helpers.RatingAndFeedBackHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.RestClientImpl
import co.tallato.sdk.model.config.Conf
import co.tallato.widgets.dynamicmenu.MenuClickManager
import co.tallato.widgets.util.getActionBarHeight
import co.tallato.widgets.util.navigationDrawerWidth

import com.crashlytics.android.Crashlytics
import com.facebook.FacebookSdk
import com.google.firebase.iid.FirebaseInstanceId

import io.fabric.sdk.android.Fabric

import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import net.sqlcipher.database.SQLiteDatabase

import timber.log.Timber

/**
 * Application entry point that builds the dependency graph, starts SDKs and keeps the shared Conf.
 * It also receives downloaded Conf through the ConfListener callback loadConfFinished.
 */
class CustomerMobileApp : Application(), ConfListener {

    @Inject
    lateinit var confHelper: ConfHelper

    @Inject
    lateinit var networkManager: NetworkManager

    override fun onCreate() {
        super.onCreate()
        FacebookSdk.sdkInitialize(applicationContext)
        SQLiteDatabase.loadLibs(this)
        // The Tallato singleton is initialized before its features config is set from conf.json,
        // so these two calls must keep this order.
        Tallato.sharedInstance().init(this)
        Tallato.sharedInstance().setFeaturesConfig("conf.json")
        // This must be set before anything calls getConf, because getConf dereferences
        // appReference with !! when no Conf is cached yet; initFabric below relies on that.
        appReference = WeakReference<Application>(this)
        appComponent = createAppComponent()
        // inject fills confHelper and networkManager, so networkManager.start and updateSession
        // would throw UninitializedPropertyAccessException if moved above this line.
        appComponent!!.inject(this)
        networkManager.start()
        registerActivityLifecycleCallbacks(CustomTabsActivityLifecycleCallbacks())
        initFabric()
        initDebugTools()
        initTallatoEnvironment()
        iniRestClientImpl()
        initTallatoSDK()
        // initHacon runs on the Default dispatcher, so onCreate does not wait for it and
        // updateSession may run before it finishes.
        GlobalScope.launch(Dispatchers.Default) { initHacon() }
        updateSession()
    }

    override fun onTerminate() {
        super.onTerminate()
        networkManager.stop()
    }

    private fun createAppComponent(): AppComponent {
        // Both base URLs given to NetworkModule resolve to backendUrl, since getOvertureURL
        // returns it unchanged.
        return DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .apiModule(ApiModule())
                .networkModule(NetworkModule(getOvertureURL(), backendUrl))
                .uiModule(UiModule())
                .build()
    }

    private fun initStrictMode() {
    }

    private fun initDebugTools() {
    }

    private fun initFabric() {
        // If getConf yields null because the asset could not be parsed, the !! throws here and
        // aborts onCreate.
        val buildIdentifiers =
                getConf()!!.clients.customerMobile.android.buildIdentifiers

        // Crashlytics is registered at most once: the loop stops at the first build identifier
        // whose service contains "fabric". With no such identifier, Fabric is never started.
        for (build in buildIdentifiers) {
            if (build.service.contains("fabric")) {
                Fabric.with(this, Crashlytics())
                break
            }
        }
    }
    private fun initTallatoEnvironment() {

        TallatoSDK.setupEnvironment("Flamingo",
                "YOUR_CLIENT_ID",
            backendUrl,
            backendUrl,
            backendUrl  + "oauth/client/callback")

    }

    private fun iniRestClientImpl() {
        // Passes the current Conf, which is null if asset parsing failed.
        RestClientImpl.setApplication(this, getConf(), false)
    }
    private fun initTallatoSDK() {
        try {
            val applicationContext = applicationContext
            // Any exception from fetching the token or from init falls to the catch below, which
            // retries with an empty token.
            val token = FirebaseInstanceId.getInstance().token
            TallatoSDK.initInBackground(applicationContext, token)
            TallatoSDK.setAlertOnErrors(false)
        } catch (e: Exception) {
            // Only UnsupportedEncodingException from this retry is caught; any other exception
            // from it propagates out of onCreate.
            try {
                val applicationContext = applicationContext
                TallatoSDK.initInBackground(applicationContext, "")
            } catch (e2: UnsupportedEncodingException) {
                e2.printStackTrace()
            }
            Timber.e(e.toString())
        }
    }

    // Initializes Hacon through reflection; failures are only logged.
    private fun initHacon() {
        try {
            // Classes are resolved at run time; if any is absent, the ClassNotFoundException is
            // caught below and initialization is skipped.
            val hafasApplication = Class.forName("de.hafas.app.HafasApplication")
            val menuProvider = Class.forName("co.tallato.hacon.MenuProvider")
            val navigationMenuProvider = Class.forName("de.hafas.app.menu.NavigationMenuProvider")
            val initialize = hafasApplication.getMethod("initialize", Context::class.java, navigationMenuProvider)
            // Int::class.javaObjectType looks up a getInstance whose first parameter is
            // java.lang.Integer, not a primitive int.
            val menuProviderMethodGetInstance = menuProvider.getMethod("getInstance", Int::class.javaObjectType, ConfHelper::class.java, MenuClickManager::class.java, AnalyticsPlatformAdapter::class.java)
            // Both methods are static, hence the null receivers. The drawer width is derived from
            // the action bar height, and null is passed for the MenuClickManager and
            // AnalyticsPlatformAdapter parameters.
            initialize.invoke(null, this, menuProvider.cast(menuProviderMethodGetInstance.invoke(null, navigationDrawerWidth(this, getActionBarHeight(this)), confHelper,null,null)))
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }

    }

    override fun loadConfFinished(conf: Conf) {

        // Replaces any cached Conf, including one parsed from assets, and pushes it to the SDK, so
        // later getConf calls return this one.
        setConf(conf)
    }

    private fun updateSession() {
        // Rating bookkeeping runs only when an organization with an app rating configuration is
        // present. The count update precedes the display check, each on its own helper instance.
        if (confHelper.organization != null
            && confHelper.organization!!.appRatingConfiguration != null
        ) {
            RatingAndFeedBackHelper(applicationContext).checkAndUpdateTheCount()
            isRatingPopUpRequired = RatingAndFeedBackHelper(applicationContext).checkDisplayRequired()
        }
    }

    companion object {
        /**
         * Held weakly so the companion does not keep the Application alive; getConf reads it to
         * parse the asset.
         */
        private var appReference: WeakReference<Application>? = null

        var appComponent: AppComponent? = null
            private set

        /**
         * The injector is built from appComponent, which stays null until onCreate assigns it.
         */
        val component: Injector
            get() = Injector.getInjector(appComponent)

        var isRatingPopUpRequired: Boolean? = false
        fun getIsRatingPopUPRequired():Boolean? = isRatingPopUpRequired

        private var conf: Conf? = null

        /**
         * On the first call with nothing cached, getConf parses the Conf from assets and stores it
         * through setConf. A failure is logged and null is returned, so the next call tries again.
         */
        fun getConf(): Conf? {
            if (conf == null) {
                try {
                    setConf(AssetParser(appReference!!.get()).loadConf())
                } catch (e: Exception) {
                    Timber.e(e.toString())
                }
            }
            return conf
        }

        fun setConf(downloadedConf: Conf) {
            conf = downloadedConf
            TallatoSDK.SDKUtility.setConf(conf)
        }

        /**
         * The backend's base URL: the system property backend.url when set (a server on this
         * machine, say), else the production host.
         */
        val backendUrl: String
            get() = TallatoSDK.fixUrl(System.getProperty("backend.url") ?: "https://transit-adapter.example")

        /**
         * The conf.json text with its domain's *_url values set to backend.url, when that is set.
         */
        @JvmStatic
        fun withBackendUrl(confJson: String?): String? {
            // Without the property, the text is returned unchanged, and null stays null.
            if (System.getProperty("backend.url") == null) return confJson
            return confJson?.replace(Regex("\"domain\"\\s*:\\s*\\{[^}]*")) {
                it.value.replace(Regex("(\"\\w+_url\"\\s*:\\s*)\"[^\"]*\""), "$1\"$backendUrl\"")
            }
        }

        private fun getOvertureURL(): String {
            return backendUrl
        }
    }
}
