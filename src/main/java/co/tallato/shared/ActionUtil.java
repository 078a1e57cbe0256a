/*
 * Turns a menu item's Action into navigation. isWebView and isActivity sort an action into a web
 * page or a native screen. getWebViewIntent, getActivityIntent and getStaticResourcesIntent build
 * the matching Intent, or for web pages open a Custom Tab directly. The two classifiers split the
 * "password" and "account" screens on hasUser: with a signed-in user they open native screens, and
 * otherwise web pages. Each builder re-checks its classifier first and returns null when the
 * action is not its kind, so a caller can try them in turn. The classifiers match screen names
 * ignoring case, but the builders' switch statements match exactly.
 */
package co.tallato.shared;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import co.tallato.R;
import co.tallato.acknowledgements.AcknowledgementsActivity;
import co.tallato.appnotification.NotificationsActivity;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.customtabs.CustomTabsActivityHelper;
import co.tallato.customtabs.CustomTabsHelper;
import co.tallato.customtabs.WebViewFallback;
import co.tallato.manage.ManageCardsActivity;
import co.tallato.menu.MenuActivity;
import co.tallato.notification_settings.NotificationSettingsActivity;
import co.tallato.payment_methods.PaymentMethodsActivity;
import co.tallato.purchase_history.OrderHistoryActivity;
import co.tallato.schedules.SchedulesActivity;
import co.tallato.sdk.model.common.Action;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.securityquestion.SecurityQuestionActivity;
import co.tallato.settings.SettingsActivity;
import co.tallato.static_resource.ImageRendererActivity;
import co.tallato.static_resource.PdfRendererActivity;
import co.tallato.subscriptions.ListSubscriptionsActivity;
import co.tallato.ticket_storage.TicketStorageActivity;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.userphoto.AccountPhotoActivity;
import co.tallato.voucher_redeem.VoucherRedeemActivity;
import co.tallato.webview.WebViewActivity;

public class ActionUtil {

    private static String TAG = ActionUtil.class.getSimpleName();

    /**
     * Type is checked before screen, so a hyperlink action counts even with no screen. After that
     * check a null or empty screen gives false. Example: screen "password" with hasUser false is a
     * web view, while with hasUser true it is left to isActivity.
     */
    public static boolean isWebView(Action action, boolean hasUser) {
        // The type "hyperlink" indicates that the action had a "hyperlink" property with a value of some URL and should
        // open in the user's browser
        if (action.getType() != null && action.getType().equalsIgnoreCase("hyperlink")) {
            return true;
        }

        String screen = action.getScreen();
        if (TextUtils.isEmpty(screen)) {
            return false;
        }

        // The hasUser conditions here are the exact negation of those in isActivity, so "password"
        // and "account" fall in exactly one of the two classifiers for either hasUser value.
        return screen.equalsIgnoreCase("linked_accounts")
                || (screen.equalsIgnoreCase("password") && !hasUser)
                || screen.equalsIgnoreCase("terms_of_service")
                || (screen.equalsIgnoreCase("account") && !hasUser);
    }

    /*
   Checks whether the action of a menu item opens a native activity.
   */
    public static boolean isActivity(Action action, boolean hasUser) {
        // Like isWebView, this tolerates an Action with a null type.
        String screen = action.getScreen();

        // An "authentication" type counts as native before the screen is looked at, so such an
        // action needs no screen at all.
        if ("authentication".equalsIgnoreCase(action.getType())) {
            return true;
        }

        // Past the type check, a null or empty screen is never native.
        if (TextUtils.isEmpty(screen)) {
            return false;
        }

        // Each name here has a case in getActivityIntent's switch. A name added here without a
        // case there would be classified as native yet yield a null Intent.
        return (screen.equalsIgnoreCase("payment_methods") ||
                screen.equalsIgnoreCase("purchase_history") ||
                screen.equalsIgnoreCase("ticket_location") ||
                screen.equalsIgnoreCase("ticket_voucher") ||
                screen.equalsIgnoreCase("acknowledgments") ||
                screen.equalsIgnoreCase("store") ||
                screen.equalsIgnoreCase("manage") ||
                screen.equalsIgnoreCase("use_tickets") ||
                screen.equalsIgnoreCase("settings") ||
                screen.equalsIgnoreCase("notifications") ||
                screen.equalsIgnoreCase("more_menu") ||
                screen.equalsIgnoreCase("native_authentication") ||
                (screen.equalsIgnoreCase("password") && hasUser) ||
                (screen.equalsIgnoreCase("account") && hasUser) ||
                screen.equalsIgnoreCase("voucher_code") ||
                screen.equalsIgnoreCase("account_photo") ||
                screen.equalsIgnoreCase("notification_settings") ||
                screen.equalsIgnoreCase("hacon_schedule") ||
                screen.equalsIgnoreCase("hacon_nycf_trip_planner") ||
                screen.equalsIgnoreCase("hacon_trip_planner") ||
                screen.equalsIgnoreCase("hacon_alarms") ||
                screen.equalsIgnoreCase("hacon_schedule") ||
                screen.equalsIgnoreCase("hacon_mobility_map") ||
                screen.equalsIgnoreCase("hacon_network_maps") ||
                screen.equalsIgnoreCase("native_schedule") ||
                screen.equalsIgnoreCase("hacon_alarms") ||
                screen.equalsIgnoreCase("security_question") ||
                screen.equalsIgnoreCase("subscriptions")
        );

    }

    /**
     * Builds the Intent for a native screen. Returns null when the item has no action, the action
     * is not native, or the screen matches no case. Every Intent carries a "title" extra, which
     * starts as the item's title. Non-authentication Intents also carry "action" set to the screen
     * name. Together with the title, that is all that tells apart the several screens that share
     * UseTicketsActivity.
     */
    @Nullable
    public static Intent getActivityIntent(@NonNull Activity activity, @NonNull MenuItem menuItem, boolean hasUser) {
        Action action = menuItem.getAction();

        if (action == null || !isActivity(action, hasUser)) {
            return null;
        }

        Class<?> clazz = null;
        // The bundle is filled before the branch so the authentication shortcut and the switch
        // path share the title.
        Bundle bundle = new Bundle();

        bundle.putString("title", menuItem.getTitle());
        // The type check runs before the switch, so an authentication action with a null screen
        // never reaches it; switching on a null String throws NullPointerException.
        if ("authentication".equalsIgnoreCase(action.getType())) {

            Intent intent = new Intent(activity, AuthenticationActivity.class);
            intent.putExtras(bundle);
            return intent;
        }
        // Screen is non-null here, because isActivity returns false for an empty screen unless the
        // type was "authentication". Matching is case-sensitive, so "Settings" passes isActivity
        // but matches no case and ends with a null result.
        switch (action.getScreen()) {
            case "settings":
                clazz = SettingsActivity.class;
                break;
            case "store":
                clazz = BuyTicketsActivity.class;
                break;
            case "manage":
                clazz = ManageCardsActivity.class;
                break;
            case "use_tickets":
                clazz = UseTicketsActivity.class;
                break;
            case "payment_methods":
                clazz = PaymentMethodsActivity.class;
                break;
            case "purchase_history":
                clazz = OrderHistoryActivity.class;
                break;
            case "ticket_location":
                clazz = TicketStorageActivity.class;
                break;
            case "ticket_voucher":
                clazz = VoucherRedeemActivity.class;
                break;
            case "acknowledgments":
                clazz = AcknowledgementsActivity.class;
                break;
            case "more_menu":
                clazz = MenuActivity.class;
                break;
            case "notifications":
                clazz = NotificationsActivity.class;
                break;
            case "native_authentication":
                clazz = AuthenticationActivity.class;
                break;
            case "account_photo":
                clazz = AccountPhotoActivity.class;
                break;
            case "password":
                clazz = AuthenticationActivity.class;
                // Password, account and voucher_code all open AuthenticationActivity and differ
                // only in the EXTRA_KEY_DEFAULT_SCREEN value.
                bundle.putString("EXTRA_KEY_DEFAULT_SCREEN", "CHANGE_PASSWORD");
                break;
            case "account":
                clazz = AuthenticationActivity.class;
                bundle.putString("EXTRA_KEY_DEFAULT_SCREEN", "ACCOUNT_MANAGEMENT");
                break;
            case "voucher_code":
                clazz = AuthenticationActivity.class;
                bundle.putString("EXTRA_KEY_DEFAULT_SCREEN", "VOUCHER_CODE");
                break;
            case "notification_settings":
                clazz = NotificationSettingsActivity.class;
                break;
            case "hacon_schedule":
                clazz = UseTicketsActivity.class;
                // The hacon screens replace the menu title with a fixed English title; both
                // trip-planner variants use "Trip".
                bundle.putString("title", "Schedule");
                break;
            case "hacon_nycf_trip_planner":
                clazz = UseTicketsActivity.class;
                bundle.putString("title", "Trip");
                break;
            case "hacon_trip_planner":
                clazz = UseTicketsActivity.class;
                bundle.putString("title", "Trip");
                break;
            case "hacon_alarms":
                clazz = UseTicketsActivity.class;
                bundle.putString("title", "Alarms");
                break;
            case "native_schedule":
                clazz = SchedulesActivity.class;
                break;
            case "hacon_network_maps":
                clazz = UseTicketsActivity.class;
                bundle.putString("title", "System Map PDFs");
                break;
            case "hacon_mobility_map":
                clazz = UseTicketsActivity.class;
                bundle.putString("title", "System Map");
                break;
            case "subscriptions":
                clazz = ListSubscriptionsActivity.class;
                // This puts the same title already stored before the switch, so the bundle is
                // unchanged.
                bundle.putString("title", menuItem.getTitle());
                break;
            case "security_question":
                clazz = SecurityQuestionActivity.class;
                bundle.putString("title", menuItem.getTitle());
                // Only this case adds a boolean extra.
                bundle.putBoolean("SECURITY_QUESTIONS_SETTING",true);
                break;
        }

        if (clazz != null) {
            Intent intent = new Intent(activity, clazz);
            intent.putExtras(bundle);
            // The screen is read through menuItem.getAction(), the same Action checked at the top.
            intent.putExtra("action", menuItem.getAction().getScreen());
            return intent;
        }
        return null;
    }

    /**
     * Derives a bundled file name from the last path segment of the action's link plus the
     * language. The viewer is chosen by the Action's own type checks, not by the extension. For
     * link "docs/Fare_Guide.pdf" and language "en": filename "Fare_Guide.pdf", fileExt "pdf",
     * fileName "Fare_Guide", giving the PDF name "fare_guide_en.pdf". Returns null for no action,
     * a non-static resource or an unsupported type.
     */
    public static Intent getStaticResourcesIntent(@NonNull Context context, @NonNull MenuItem menuItem, String language) {
        Action action = menuItem.getAction();
        if (action == null || !action.isStaticResource()) {
            return null;
        }
        String filename = action.getLink();
        // A link with no slash is used whole, since lastIndexOf("/") + 1 is then 0. The segment
        // must contain a dot: with none, lastIndexOf(".") gives -1 and substring(0, -1) throws.
        filename = filename.substring(filename.lastIndexOf("/") + 1);
        String fileExt = filename.substring(filename.lastIndexOf(".")+1);
        String fileName = filename.substring(0, filename.lastIndexOf("."));

        if (action.isPDF()) {
            Intent intent = new Intent(context, PdfRendererActivity.class);
            intent.putExtra("title", menuItem.getTitle());
            // Only the base name is lowercased; the language and extension keep their case.
            fileName = (fileName.toLowerCase() + "_" + language +"." + fileExt);
            intent.putExtra("filename", fileName);
            return intent;
        } else if (action.isHTML()) {

            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title", menuItem.getTitle());

            fileName = ("file:///android_asset/" + (fileName.toLowerCase() + "_" + language +"." + fileExt));

            intent.putExtra("url", fileName);
            return intent;

        } else if (action.isPNG() || action.isJPEG()) {
            Intent intent = new Intent(context, ImageRendererActivity.class);
            intent.putExtra("title", menuItem.getTitle());
            // Images drop the extension and normalise the language, so "Fare_Guide.png" with
            // "en-US" gives "fare_guide_en_us".
            fileName = fileName.toLowerCase() + "_" + language.replace("-", "_").toLowerCase();
            intent.putExtra("filename", fileName);
            return intent;
        }

        // Unsupported file type
        return null;
    }

    /**
     * Always returns null. For a web action it opens a Custom Tab on context as a side effect, so
     * the return value never tells the caller whether a page was opened.
     */
    @Nullable
    public static Intent getWebViewIntent(@NonNull Context context, @NonNull MenuItem menuItem, @NonNull String token, @NonNull String baseUrl, boolean hasUser) {
        Action action = menuItem.getAction();

        if (action == null || !isWebView(action, hasUser)) {
            return null;
        }

        // A null type is not treated as a hyperlink here, matching isWebView.
        if("hyperlink".equalsIgnoreCase(action.getType())) {

            // Hyperlink actions open their own link as given, with no token added.
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .enableUrlBarHiding()
                    .setShowTitle(true)
                    .build();
            CustomTabsHelper.addKeepAliveExtra(context, customTabsIntent.intent);
            CustomTabsActivityHelper.openCustomTab(context, customTabsIntent,
                    Uri.parse(action.getHyperlink()), new WebViewFallback());

            return null;
        }

        // "account" and "password" reach this point only when hasUser is false, per isWebView.
        String urlPath = "";

        // Screen is non-empty here, because isWebView returned true for a non-hyperlink action.
        // Unlisted or differently cased screens hit default and open nothing.
        switch (action.getScreen()) {
            case "account":
                urlPath = "settings/basic";
                break;
            case "password":
                urlPath = "settings/password";
                break;
            case "notification_settings":
                urlPath = "settings/notifications";
                break;
            case "linked_accounts":
                urlPath = "settings/connections";
                break;
            case "terms_of_service":
                urlPath = "terms-conditions";
                break;
            default:
                return null;
        }

        // baseUrl is joined to the path with no separator, so a baseUrl without a trailing "/"
        // runs straight into the path. The token is appended as given, without encoding.
        final String url = baseUrl + urlPath + "?oauth_token=" + token;

        // Same toolbar setup as the hyperlink branch.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .enableUrlBarHiding()
                .setShowTitle(true)
                .build();
        CustomTabsHelper.addKeepAliveExtra(context, customTabsIntent.intent);
        CustomTabsActivityHelper.openCustomTab(context, customTabsIntent,
                Uri.parse(url), new WebViewFallback());

        return null;
    }

}
