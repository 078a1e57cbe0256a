/*
 * Turns taps on dynamic menu items into navigation. Each bound row gets a click listener that
 * reads the tapped item's action and routes it to an activity, web view, email, dialer, nested
 * menu, another app or a static resource. The attached activity is fetched from the
 * MenuClickManager. The manager can also consume clicks, react to a missing connection, handle log
 * in and out, and choose whether launches rebuild the task stack. Launches go through
 * launchIntent, which, when a config flag is on, sends screens with certain titles to an activity
 * class loaded by name at runtime.
 */
package co.tallato.widgets.dynamicmenu;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import co.tallato.CustomerMobileApp;
import co.tallato.MainActivity;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.AppConstants;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.EmailIntentBuilder;
import co.tallato.menu.MenuActivity;
import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.Action;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.shared.ActionUtil;
import co.tallato.widgets.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class AbstractMenuItemAdapter<T extends AbstractMenuItemAdapter.AbstractMenuItemHolder>
        extends RecyclerView.Adapter<T> {

    /**
     * Extra key under which the nested-menu launch stores the Action for MenuActivity.
     */
    public static final String EXTRA_KEY_ACTION = "EXTRA_KEY_ACTION";
    private final List<MenuItem> menuItems = new ArrayList<>();
    private final Context context;
    private final MenuClickManager menuClickManager;
    /**
     * Read once at construction and used for routing in the click listener; the web view and
     * sign-in paths read the setting from confHelper again instead.
     */
    private final boolean nativeLogin;

    protected final ConfHelper confHelper;
    private final AnalyticsPlatformAdapter analyticsPlatformAdapter;

    public AbstractMenuItemAdapter(ConfHelper confHelper, @NonNull Context context,
                                   @NonNull List<MenuItem> menuItems,
                                   @NonNull MenuClickManager clickManager,
                                   AnalyticsPlatformAdapter analyticsPlatformAdapter) {
        this.confHelper = confHelper;
        this.context = context.getApplicationContext();
        this.menuClickManager = clickManager;
        this.analyticsPlatformAdapter = analyticsPlatformAdapter;
        nativeLogin = confHelper.isNativeLogin();

        setMenuItems(menuItems);
    }

    /**
     * Copies the given items; a null list leaves the adapter empty.
     */
    private void setMenuItems(@Nullable List<MenuItem> items) {
        menuItems.clear();
        if (items != null) {
            menuItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public @Override
    void onBindViewHolder(final T viewholder, int position) {

        // Order in the listener: a null action or missing activity drops the tap, then the manager
        // may consume it, then authentication items are handled. Only after that is the event
        // logged and the action dispatched by type.
        viewholder.itemView.setOnClickListener(view -> {
            // The position is read at tap time, not at bind time, since rows can move after
            // binding. A value of -1 (RecyclerView.NO_POSITION) means the row has no current
            // position, so the tap is ignored.
            final int position1 = viewholder.getAdapterPosition();
            if (position1 == -1) return;

            final MenuItem item = menuItems.get(position1);

            Action action = item.getAction();

            // isValid returns true when the action is null or no activity is attached, and the tap
            // is then dropped; every later step relies on a non-null action and an attached
            // activity.
            if (isValid(action)) return;

            // A true return from the manager means it handled the item, and no default navigation
            // happens.
            if (menuClickManager.onMenuItemClicked(item)) {
                return;
            }

            if (handledSignItems(item)) return;

            if (item.getAction() != null) {
                LogTheEventForMenuClick(item);

            }

            // The first matching branch wins. The activity and web view checks depend on
            // nativeLogin, so the same action can route differently per configuration. An action
            // matching no branch does nothing.
            if (ActionUtil.isActivity(action, nativeLogin)) {
                Intent intent = ActionUtil.getActivityIntent(getActivity(), item, nativeLogin);
                launchIntent(getActivity(), intent);
            } else if (ActionUtil.isWebView(action, nativeLogin)) {
                handleWebView(getActivity(), item);
            } else if (action.isEmail()) {
                composeEmail(action.getEmail());
            } else if (action.isPhone()) {
                dialPhoneNumber(action.getPhone());
            } else if (action.isMenuGroup()) {
                // Nested menu: MenuActivity receives the action itself plus a title to show.
                Intent intent = new Intent(getActivity(), MenuActivity.class);
                intent.putExtra(EXTRA_KEY_ACTION, action);
                intent.putExtra("title", menuItems.get(position).getTitle());
                launchIntent(getActivity(), intent);
            } else if (action.isDeepLink()) {
                // Runs with the stored application context, which is why openApp adds
                // FLAG_ACTIVITY_NEW_TASK on its store fallback.
                openApp(context, action.getAndroidStore());
            } else if (action.isStaticResource()) {
                handleStaticResource(getActivity(), item);
            }
        });

        // The subclass binds the row's views after the listener is set.
        onBindViewHolder(viewholder, position, menuItems.get(position));
    }

    /**
     * Starts the installed app for the package. If the package manager has no launch intent for
     * it, the store's details page for that package opens instead. If nothing handles that URI,
     * the error is only logged.
     */
    private void openApp(Context context, String packageName) {
        if (context == null) {
            return;
        }
        PackageManager manager = context.getPackageManager();
        Intent i = manager.getLaunchIntentForPackage(packageName);
        if (i == null) {
            try {
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                // Needed when starting an activity from a non-activity context such as the stored
                // application context.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (ActivityNotFoundException anfe) {
                Timber.e(anfe.getMessage());
            }
            return;
        }
        context.startActivity(i);
    }

    public abstract void onBindViewHolder(T viewholder, int position, MenuItem menuItem);

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    public void handleWebView(Activity activity, @NonNull MenuItem item) {
        // When the device is offline, the manager decides: true stops here, while false lets the
        // web view open anyway.
        if (!ApiUtility.internetIsAvailable(context)) {
            if (menuClickManager.onWebViewItemRequiresConnection()) {
                return;
            }
        }

        // The SDK's current account base URL and auth token are handed to ActionUtil to build the
        // web view intent.
        final String accountServer = TallatoSDK.SDKUtility.getBaseAccountUrl();
        final String authToken = TallatoSDK.SDKUtility.getAuthToken();
        final Intent webViewIntent = ActionUtil.getWebViewIntent(activity, item, authToken, accountServer,
                this.confHelper.isNativeLogin());

        // Four fixed titles, compared ignoring case, get a boolean "toggle" extra. A null intent
        // skips this and is then ignored by launchIntent.
        if (webViewIntent != null && ("Trip Planner".equalsIgnoreCase(item.getTitle()) ||
                "Timetables".equalsIgnoreCase(item.getTitle()) || "Schedule".equalsIgnoreCase(item.getTitle())
                || "DART Site".equalsIgnoreCase(item.getTitle()))) {
            webViewIntent.putExtra("toggle", true);
        }
        launchIntent(activity, webViewIntent);
    }

    private void handleStaticResource(Activity activity, @NonNull MenuItem item) {
        // The intent is built with the configured locale language tag.
        final Intent staticResourceIntent = ActionUtil.getStaticResourcesIntent(activity, item,
                confHelper.getSupportedLocaleLanguageTag());
        launchIntent(activity, staticResourceIntent);
    }

    /**
     * Returns true for any item whose action type is "authentication" (ignoring case), whatever
     * happens inside, so the click listener stops there. With no attached activity it returns
     * false, and the listener goes on to the type dispatch.
     */
    private boolean handledSignItems(@NonNull MenuItem menuItem) {
        if (getActivity() == null) return false;
        Action clientAction = menuItem.getAction();
        if (clientAction.getType().equalsIgnoreCase("authentication")) {
            // When the user is logged in, the tap means sign out, which the manager performs.
            if (TallatoSDK.isLoggedIn()) {
                Timber.d("Sign out clicked");
                menuClickManager.onLogOutInitiated();
            } else {
                // With native login, the item's own activity intent is launched and the manager is
                // notified. Otherwise an online device opens MainActivity for a result with
                // request code 1. An offline device only triggers the manager's connection
                // callback, whose return value is not used here.
                if (confHelper.isNativeLogin()) {
                    Timber.d("Sign in clicked");
                    Action nativeAuthAction = new Action();
                    nativeAuthAction.setScreen("native_authentication");
                    Intent nativeIntent =
                            ActionUtil.getActivityIntent(getActivity(), menuItem, confHelper.isNativeLogin());
                    launchIntent(getActivity(), nativeIntent);
                    menuClickManager.onLogInInitiated();
                } else if (ApiUtility.internetIsAvailable(context)) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    getActivity().startActivityForResult(intent, 1);
                    menuClickManager.onLogInInitiated();
                } else {
                    menuClickManager.onWebViewItemRequiresConnection();
                }

            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does nothing when the intent is null or no activity is attached. The config flag is a
     * nullable Boolean, so it is checked for null before unboxing; null or false means a plain
     * start.
     */
    public void launchIntent(Activity activity, @Nullable Intent intent) {

        if (intent != null && getActivity() != null) {
            if (CustomerMobileApp.Companion.getConf().getClients().getCustomerMobile().getHaconSdkEnabled() != null
                    &&
                    CustomerMobileApp.Companion.getConf().getClients().getCustomerMobile().getHaconSdkEnabled()) {

                // Example: an intent whose "title" extra is "next bus" passes both checks and goes
                // to the runtime-loaded activity, while a title of "Settings" is started normally.
                if (isIntentTitleNotNull(intent) && isOneOfHaconScreens(intent)) {
                    setupIntentAndStartActivityForHaCon(intent, activity);
                } else {
                    startActivity(intent, activity);
                }

            } else {
                startActivity(intent, activity);
            }
        }
    }

    private boolean isIntentTitleNotNull(Intent intent) {
        return intent.getExtras().getString("title") != null;
    }

    private boolean isOneOfHaconScreens(Intent intent) {
        // Case-insensitive match against the fixed list of titles that the runtime-loaded activity
        // can show.
        return (intent.getExtras().getString("title").equalsIgnoreCase("Trip") ||
                intent.getExtras().getString("title").equalsIgnoreCase("Schedule") ||
                intent.getExtras().getString("title").equalsIgnoreCase("Alarms") ||
                intent.getExtras().getString("title").equalsIgnoreCase("Trip Planner") ||
                intent.getExtras().getString("title").equalsIgnoreCase("Next Departure") ||
                intent.getExtras().getString("title").equalsIgnoreCase("System Map") ||
                intent.getExtras().getString("title").equalsIgnoreCase("System Map PDFs") ||
                intent.getExtras().getString("title").equalsIgnoreCase("Next Bus") ||
                intent.getExtras().getString("title").equalsIgnoreCase("Next DART Bus"));
    }

    /**
     * Both the target activity and the menu provider are resolved by class name at runtime. The
     * provider comes from a static getInstance call, using a drawer width derived from the action
     * bar height, and is attached as a Parcelable extra. If a class or that method is missing, or
     * the call fails, the exception is printed and nothing starts.
     */
    private void setupIntentAndStartActivityForHaCon(Intent intent, Activity activity) {
        try {
            Class haconActivity = Class.forName("co.tallato.hacon.HaconActivity");
            // The intent is retargeted to the loaded activity before any title branch runs.
            intent.setClass(getActivity(), haconActivity);

            Class menuProviderClass = Class.forName("co.tallato.hacon.MenuProvider");
            Method menuProviderMethod = menuProviderClass.getMethod("getInstance", Integer.class,
                    ConfHelper.class, MenuClickManager.class, AnalyticsPlatformAdapter.class);
            Object menuProvider = menuProviderMethod.invoke(null, Util.navigationDrawerWidth(Util.getActionBarHeight(context)),
                    confHelper, menuClickManager, analyticsPlatformAdapter);
            intent.putExtra("de.hafas.app.menu.drawer", (Parcelable) menuProviderClass.cast(menuProvider));
            if (intent.getExtras().getString("title") != null) {
                boolean startHaconActivity = false;
                // Unlike the earlier case-insensitive check, the switch compares titles exactly,
                // so a title such as "trip" reaches default and is started through startActivity.
                // Each other case picks the intent action for the screen to open; for example,
                // "Next Bus" gets the station-board action.
                switch (intent.getExtras().getString("title")) {
                    case "Trip":
                        //start in trips menu as the HaCon trip screen
                        intent.setAction("de.hafas.android.ACTION_SHOW_CONNECTION");
                        startHaconActivity = true;
                        break;
                    case "Schedule":
                    case "Next Departure":
                    case "Next Bus":
                    case "Next DART Bus":
                        //start in schedule menu as the HaCon schedule screen
                        intent.setAction("de.hafas.android.ACTION_SHOW_STATIONBOARD");
                        startHaconActivity = true;
                        break;
                    case "System Map":
                        intent.setAction("de.hafas.android.ACTION_SHOW_MOBILITYMAP");
                        intent.putExtra("title", "System Map");
                        startHaconActivity = true;
                        break;
                    case "System Map PDFs":
                        intent.setAction("de.hafas.android.ACTION_SHOW_NETWORKMAPS");
                        intent.putExtra("title", "System Map PDFs");
                        startHaconActivity = true;
                        break;
                    case "Trip Planner":
                        intent.setAction("de.hafas.android.ACTION_SHOW_CONNECTION");
                        startHaconActivity = true;
                        break;
                    case "Alarms":
                        //start in alarm menu
                        intent.setAction("de.hafas.android.ACTION_SHOW_PUSH");
                        startHaconActivity = true;
                        break;
                    default:
                        startActivity(intent, activity);
                        break;
                }
                if (startHaconActivity) {
                    // The outgoing title becomes the configured screen title for the intent's
                    // "action" extra. It comes from the navigation menu config, or, when that
                    // yields an empty string, from the settings menu config for the current login
                    // state.
                    String menuItem = confHelper.getNavigationMenuScreenTitleFromTheConfig(intent.getExtras().getString("action"));
                    if (menuItem.equals("")) {
                        menuItem =
                                confHelper.getSettingsMenuScreenTitleFromTheConfig(TallatoSDK.isLoggedIn(), true,
                                        intent.getExtras().getString("action"));
                    }
                    startHaconActivity(intent, menuItem);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    private void startHaconActivity(Intent intent, String menuItem) {
        // setFlags replaces any flags already on the intent with CLEAR_TOP alone. The result comes
        // back under the request code from AppConstants.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("title", menuItem);
        getActivity().startActivityForResult(intent, AppConstants.HAFAS_ACTIVITY_REQUEST_CODE);
    }

    private void startActivity(Intent intent, Activity activity) {
        // Task-stack mode plays the slide transition, starts the intent together with its declared
        // parent activities, and finishes the current activity. Otherwise the attached activity
        // starts the intent directly.
        if (menuClickManager.shouldUseTaskStack()) {
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            final TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(getActivity());
            taskStackBuilder.addNextIntentWithParentStack(intent);
            taskStackBuilder.startActivities();
            activity.finish();
        } else {
            getActivity().startActivity(intent);
        }
    }

    /**
     * @param emailTo email address to send message
     */
    private void composeEmail(String emailTo) {
        // A null or empty address is ignored.
        if (TextUtils.isEmpty(emailTo)) return;

        new EmailIntentBuilder(context)
                .to(emailTo)
                .build()
                .start();
    }

    /**
     * @param phoneNumberToDial phone contact number
     */
    private void dialPhoneNumber(String phoneNumberToDial) {
        if (TextUtils.isEmpty(phoneNumberToDial)) return;

        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phoneNumberToDial));
        // NEW_TASK is needed because the stored context is the application context. The
        // resolveActivity check avoids an ActivityNotFoundException on devices with no dialer.
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Verify it resolves
        if (dialIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(dialIntent);
        }
    }

    @Nullable
    protected Activity getActivity() {
        if (menuClickManager != null) {
            return menuClickManager.getAttachedActivity();
        }
        return null;
    }

    /**
     * A true result means the tap cannot be handled.
     */
    private boolean isValid(Action action) {
        return (action == null || getActivity() == null);
    }

    /**
     * Maps known screen names to fixed analytics labels. Any other screen "x" is sent as "x Screen
     * Displayed", and an action without a screen falls back to the item title in the same form.
     * Every exception is printed and swallowed, so logging does not stop the navigation that
     * follows.
     */
    public void LogTheEventForMenuClick(MenuItem item) {
        try {
            if (analyticsPlatformAdapter != null && item.getAction() != null && item.getAction().getScreen() != null) {
                String screenName = item.getAction().getScreen();
                if (screenName.equals("Schedule")) {
                    analyticsPlatformAdapter.nativeHaconMenuPressed(" HaCon's schedule screen");
                } else if (screenName.equals("hacon_alarms")) {
                    analyticsPlatformAdapter.nativeHaconMenuPressed("Hacon Alarms Screen");
                } else if (screenName.equals("hacon_nycf_trip_planner")) {
                    analyticsPlatformAdapter.nativeHaconMenuPressed("Hacon's Trip Planner Screen");
                } else if (screenName.equals("hacon_trip_planner")) {
                    analyticsPlatformAdapter.nativeHaconMenuPressed("Hacon's Trip Planner Screen");
                } else if (screenName.equals("hacon_schedule")) {
                    analyticsPlatformAdapter.nativeHaconMenuPressed(" HaCon's schedule screen");
                } else if (screenName.equals("manage")) {
                    analyticsPlatformAdapter.menuPressed("Manage screen Displayed");
                } else if (screenName.equals("more_menu")) {
                    analyticsPlatformAdapter.menuPressed("More menu Screen");
                } else if (screenName.equals("purchase_history")) {
                    analyticsPlatformAdapter.menuPressed("Purchase screen Displayed");
                } else if (screenName.equals("notification_settings")) {
                    analyticsPlatformAdapter.menuPressed("Notification settings screen Displayed");
                } else if (screenName.equals("ticket_location")) {
                    analyticsPlatformAdapter.menuPressed("Ticket storage screen Displayed");
                } else if (screenName.equals("payment_methods")) {
                    analyticsPlatformAdapter.menuPressed("Payment Method Selected");
                } else if (screenName.equals("password")) {
                    analyticsPlatformAdapter.menuPressed("Change password screen Displayed");
                } else if (screenName.equals("account")) {
                    analyticsPlatformAdapter.menuPressed("Your profile screen Displayed");
                } else if (screenName.equals("terms_of_service")) {
                    analyticsPlatformAdapter.menuPressed("Terms of service screen Displayed ");
                } else if (screenName.equals("acknowledgments")) {
                    analyticsPlatformAdapter.menuPressed("Acknowledgments screen Displayed");
                } else if (screenName.equals("ticket_voucher")) {
                    analyticsPlatformAdapter.menuPressed("ticket_voucher");
                } else {
                    analyticsPlatformAdapter.menuPressed(screenName + " Screen Displayed");
                }
            } else if (item.getTitle() != null) {
                analyticsPlatformAdapter.menuPressed(item.getTitle() + " Screen Displayed");
            }

        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Base row holder whose constructor binds the annotated views of the concrete subclass with
     * ButterKnife.
     */
    public static abstract class AbstractMenuItemHolder extends RecyclerView.ViewHolder {
        public AbstractMenuItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
