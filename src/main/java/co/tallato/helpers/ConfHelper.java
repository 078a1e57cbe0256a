/*
 * Answers questions about the app's remote configuration: it picks a locale, loads locale-specific
 * menus, forms and lists, turns theme hex strings into color ints, formats prices and reads
 * feature flags. Every config read goes through conf(), which fetches the current Conf from the
 * application companion on each call, so nothing is cached here and results follow whatever Conf
 * is set at call time. Locale choice flows from supportedTransactionLocale into
 * getSupportedLocaleLanguageTag, whose compact tag keys every AssetParser loader. Theme colors go
 * through parseColor, and price formatting goes through convertToFractionPriceForCurrency, which
 * turns minor units into major units.
 */
package co.tallato.helpers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;

import co.tallato.AssetParser;
import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.sdk.model.config.BarcodeValidation;
import co.tallato.sdk.model.config.Branding;
import co.tallato.sdk.model.config.ChildOrganization;
import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.config.Domain;
import co.tallato.sdk.model.config.GooglePayConfiguration;
import co.tallato.sdk.model.config.Organization;
import co.tallato.sdk.model.config.PassViewRowConfiguration;
import co.tallato.sdk.model.config.SupportedLocale;
import co.tallato.sdk.model.config.SupportedPaymentType;
import co.tallato.sdk.model.config.Themes;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.sdk.model.more_info.MoreInfoList;
import co.tallato.sdk.model.payment_methods.PaymentsOrderName;
import co.tallato.sdk.model.settings.SettingsList;
import co.tallato.sdk.schedules.ScheduleItem;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ConfHelper {
    private final Context context;
    private final AssetParser assetParser;

    @Inject
    public ConfHelper(Context context, @NonNull AssetParser assetParser) {
        // Only the application context is kept, so this singleton never holds on to an Activity or
        // other short-lived context that was passed in.
        this.context = context.getApplicationContext();
        this.assetParser = assetParser;
    }

    public Drawable applyColorFilter(Drawable drawable, int color) {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource, which share constant state by default.
        Drawable drawableCopy = drawable.mutate();
        drawableCopy.setTint(color);
        return drawableCopy;
    }

    @Nullable
    public Drawable getDrawableByName(@NonNull String name) {
        // getDrawableRes returns -1 when the name is unknown, so the positive check turns a bad
        // name into a null result rather than a lookup failure.
        int resId = getDrawableRes(name);

        if (resId > 0) {
            return ContextCompat.getDrawable(context, resId);
        }

        return null;
    }

    @Nullable
    public Drawable getDrawableById(@NonNull int id) {
        return ContextCompat.getDrawable(context, id);
    }

    @DrawableRes
    public int getDrawableRes(String resourceName) {
        return getResId(resourceName, R.drawable.class);
    }

    /**
     * Resolves a resource name to its id by reading the static int field of that name on the given
     * generated R class; for example "ic_arrow_back_icon" on R.drawable yields
     * R.drawable.ic_arrow_back_icon. The field is static, so the object passed to getInt is
     * ignored. Any reflection failure, such as a missing field, is logged and returned as -1.
     */
    private int getResId(String resourceName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(resourceName);
            return idField.getInt(idField);
        } catch (Exception e) {
            Timber.e(e.getLocalizedMessage());
            return -1;
        }
    }

    @NonNull
    public Locale supportedTransactionLocale() {
        // Unlike getDefaultSupportedLocale, this reads the list without a null check, so the
        // organization must supply supported locales.
        List<SupportedLocale> localeList = getOrganization().getSupportedLocales();
        Locale deviceLocale = Locale.getDefault();
        String deviceLanguageTag = deviceLocale.toLanguageTag();
        Locale supportedLocale = null;

        for (SupportedLocale locale : localeList) {
            // Language and country are compared case-insensitively. On a match the device locale
            // itself is returned, including any variant or extensions it carries.
            if (locale.getLanguageCode().equalsIgnoreCase(deviceLocale.getLanguage()) && locale.getCountryCode().equalsIgnoreCase(deviceLocale.getCountry())) {
                supportedLocale = deviceLocale;
                break;
            }
        }

        // Fallback order is an exact device match, then the organization's default entry, then the
        // device locale rebuilt from its language tag. For example, device fr_CA with only a
        // default en/US entry gives en-US.
        if (supportedLocale == null) {
            supportedLocale = getDefaultSupportedLocale();
        }

        if (supportedLocale == null) {
            supportedLocale = Locale.forLanguageTag(deviceLanguageTag);
        }

        return supportedLocale;
    }

    private Locale getDefaultSupportedLocale() {
        Locale defaultLocale = null;
        if (getOrganization().getSupportedLocales() != null) {
            for (SupportedLocale supportedLocale : getOrganization().getSupportedLocales()) {
                // The hyphen form such as "en-US" is what Locale.forLanguageTag parses. The first
                // entry flagged as default wins, and null is returned when there is no list or no
                // default.
                String languageCountry = supportedLocale.getLanguageCode().concat("-" + supportedLocale.getCountryCode());
                if (supportedLocale.getIsDefault()) {
                    defaultLocale = Locale.forLanguageTag(languageCountry);
                    break;
                }
            }
        }
        return defaultLocale;
    }

    public String getSupportedLocaleLanguageTag() {
        Locale supportedLocale = this.supportedTransactionLocale();
        // Language and country are joined with no separator, for example en-US becomes "enUS", or
        // just "en" when the locale has no country. This string is the key every AssetParser
        // loader below receives.
        return supportedLocale.getLanguage() + supportedLocale.getCountry();
    }

    public List<MenuItem> getSupportedNavigationMenuItems() {
        return assetParser.loadNavigationMenuItems(getSupportedLocaleLanguageTag());
    }

    /**
     * Returns the title of the first menu item whose action screen matches screenName
     * case-insensitively. Items with no action or screen are skipped, and an empty string is
     * returned when nothing matches or the list is null or empty.
     */
    public String getNavigationMenuScreenTitleFromTheConfig(String screenName) {
        String screenNameTitle = "";
        List<MenuItem> list = getSupportedNavigationMenuItems();
        if (list != null && list.size() > 0) {
            for (MenuItem menuItem : list) {
                if (menuItem.getAction() != null && menuItem.getAction().getScreen() != null && menuItem.getAction().getScreen().equalsIgnoreCase(screenName)) {
                    screenNameTitle = menuItem.getTitle();
                    break;
                }
            }
        }
        return screenNameTitle;
    }

    public long getQRCodeRefreshRate(){
        // Every link of the chain is null-checked, and a rate of zero or below also counts as
        // absent, so any gap gives the fixed default of 150.
        if( getOrganization() != null
                && getOrganization().getPassConfiguration() != null
                && getOrganization().getPassConfiguration().getBarcodeValidation() != null
                && getOrganization().getPassConfiguration().getBarcodeValidation().getRefreshRate() > 0 ){
            return getOrganization().getPassConfiguration().getBarcodeValidation().getRefreshRate();
        }

        return 150L;
    }

    /**
     * signedIn picks which menu groups to search. Groups and items are scanned in order, and the
     * first hit returns its title. When isScreenType is true, a screen match is tried before an
     * action-type match. The action-type match is tried whether or not isScreenType is set. An
     * empty string means no match.
     */
    public String getSettingsMenuScreenTitleFromTheConfig(Boolean signedIn, Boolean isScreenType, String type) {
        List<MenuGroup> list;

        if (signedIn) {
            list = getSupportedSettingsList().getSignedInMenuGroups();
        } else {
            list = getSupportedSettingsList().getSignedOutMenuGroups();
        }
        if (list != null && list.size() > 0) {
            for (MenuGroup menuGroup : list) {

                List<MenuItem> menuList = menuGroup.getMenuItems();
                if (menuList != null && menuList.size() > 0) {

                    for (MenuItem menuItem : menuList) {
                        if (menuItem.getAction() != null) {

                            if (isScreenType && menuItem.getAction().getScreen() != null && menuItem.getAction().getScreen().equalsIgnoreCase(type)) {
                                return menuItem.getTitle();
                            }
                            if (menuItem.getAction().getType() != null && menuItem.getAction().getType().equalsIgnoreCase(type)) {
                                return menuItem.getTitle();
                            }
                        }
                    }

                }
            }
        }

        return "";
    }

    /**
     * Each loader call works out the locale tag again, so a change in device locale between calls
     * is seen by the next load.
     */
    public List<ScheduleItem> getScheduleItems() {
        return assetParser.loadScheduleItems(getSupportedLocaleLanguageTag());
    }

    public String getGTFSURL() {
        return assetParser.getGTFSURL(getSupportedLocaleLanguageTag());
    }

    public MoreInfoList getFareMediumCardDetails() {
        return assetParser.loadDefaultFareMediumCardDetails(getSupportedLocaleLanguageTag());
    }

    /**
     * Also used by getSettingsMenuScreenTitleFromTheConfig, which reads its signed-in and
     * signed-out menu groups.
     */
    public SettingsList getSupportedSettingsList() {
        return assetParser.loadDefaultSettingsList(getSupportedLocaleLanguageTag());
    }

    public MoreInfoList getSupportedMoreInfoList() {
        return assetParser.loadDefaultMoreInfoList(getSupportedLocaleLanguageTag());
    }

    public List<Formly> getSupportedFormlySignInList() {
        return assetParser.loadDefaultSignInFormList(getSupportedLocaleLanguageTag());
    }

    public List<Formly> getSupportedFormlySignUpList() {
        return assetParser.loadDefaultSignUpFormList(getSupportedLocaleLanguageTag());
    }

    public List<Formly> getForgotPasswordForms() {
        return assetParser.loadDefaultForgotPasswordFormList(this.getSupportedLocaleLanguageTag());
    }

    public List<Formly> getVoucherCodeForms() {
        return assetParser.loadDefaultVoucherCodeFormList(getSupportedLocaleLanguageTag());
    }

    public List<Formly> getChangePasswordForms() {
        return assetParser.loadDefaultChangePasswordFormList(this.getSupportedLocaleLanguageTag());
    }

    public List<Formly> getAccountManagementForms() {
        return assetParser.loadDefaultAccountManagementFormList(getSupportedLocaleLanguageTag());
    }

    public String getConfigurationPurchaseOptionsCurrencySymbol(int price) {
        // extract currency symbol from conf and format the price based on locale
        Currency currency = Currency.getInstance(conf().getConfiguration().getPurchaseOptions().getCurrencyCode());
        // The currency comes from the config's code, but number style comes from the
        // organization's default locale, not the device. For example, 1250 in USD with an en-US
        // default gives "$12.50".
        NumberFormat format = NumberFormat.getCurrencyInstance(this.getDefaultSupportedLocale());

        format.setCurrency(currency);

        return format.format(
                this.convertToFractionPriceForCurrency(price, currency)
        );
    }

    public String getConfigurationPurchaseOptionsCurrencySymbolWithOutDecimal(int price) {
        // extract currency symbol from conf and format the price based on locale
        Currency currency = Currency.getInstance(conf().getConfiguration().getPurchaseOptions().getCurrencyCode());
        NumberFormat format = NumberFormat.getCurrencyInstance(this.getDefaultSupportedLocale());

        format.setCurrency(currency);
        // Zero fraction digits makes the formatter round, using its default half-even mode. For
        // example, 1299 in USD is 12.99 and shows as "$13", while 1250 is 12.5 and shows as "$12".
        format.setMaximumFractionDigits(0);

        return format.format(
                this.convertToFractionPriceForCurrency(price, currency)
        );
    }

    public double getConfigurationPurchaseOptionsCurrency(int price) {
        // Returns the price in major units as a double, for example 1250 in USD gives 12.5.
        return this.convertToFractionPriceForCurrency(
                price,
                Currency.getInstance(
                        conf().getConfiguration()
                                .getPurchaseOptions()
                                .getCurrencyCode()
                )
        );
    }

    /**
     * Convert price to correct fraction from the currency fraction.
     * <p>
     * For simplicity sake, traditionally the price in cents.
     * Implicitly divide to make it decimal/float value. Some currencies such as JPY is zero decimal
     *
     * @param price    price in cents
     * @param currency currency
     * @return double price with correct fraction
     */
    private double convertToFractionPriceForCurrency(int price, Currency currency) {
        // Shifts the decimal point left by the currency's default fraction digits. USD has 2, so
        // 1250 becomes 12.50. JPY has 0, so 1250 stays 1250.
        return new BigDecimal(price)
                .movePointLeft(currency.getDefaultFractionDigits())
                .doubleValue();
    }

    public boolean isAuthenticationNative() {
        String authenticationMethod = conf().getClients().getCustomerMobile().getAuthenticationMethod();
        // Null or empty gives false, and any other value must equal "native" ignoring case.
        return !TextUtils.isEmpty(authenticationMethod) && authenticationMethod.equalsIgnoreCase("native");
    }

    public boolean isSignInLogoVisible() {
        return conf().getClients().getCustomerMobile().shouldShowLogoInSignIn();
    }

    public String getTermsAndConditions() {
        return conf().getClients().getCustomerMobile().getTermsAndConditions();
    }

    public int getAccentThemeBacgroundColor() {
        // Each theme getter parses a config hex string, so a missing or malformed value throws
        // IllegalArgumentException from Color.parseColor rather than falling back to a default.
        return parseColor(getThemes().getAccentTheme().getBackgroundColor());
    }

    public int getAccentThemePrimaryTextColor() {
        return parseColor(getThemes().getAccentTheme().getPrimaryColor());
    }

    public int getAccentThemeSecondaryTextColor() {
        return parseColor(getThemes().getAccentTheme().getSecondaryColor());
    }

    public int getAccentThemeAccentColor() {
        return parseColor(getThemes().getAccentTheme().getAccentColor());
    }

    public int getDataThemeBackgroundColor() {
        return parseColor(getThemes().getDataTheme().getBackgroundColor());
    }

    public int getDataThemePrimaryTextColor() {
        return parseColor(getThemes().getDataTheme().getPrimaryColor());
    }

    public int getDataThemeSecondaryTextColor() {
        return parseColor(getThemes().getDataTheme().getSecondaryColor());
    }

    public int getDataThemeAccentColor() {
        return parseColor(getThemes().getDataTheme().getAccentColor());
    }

    public int getBackgroundThemeBackgroundColor() {
        return parseColor(getThemes().getBackgroundTheme().getBackgroundColor());
    }

    public int getBackgroundThemePrimaryTextColor() {
        return parseColor(getThemes().getBackgroundTheme().getPrimaryColor());
    }

    public int getBackgroundThemeSecondaryTextColor() {
        return parseColor(getThemes().getBackgroundTheme().getSecondaryColor());
    }

    public int getBackgroundThemeAccentColor() {
        return parseColor(getThemes().getBackgroundTheme().getAccentColor());
    }

    public int getHeaderThemeBackgroundColor() {
        return parseColor(getThemes().getHeaderTheme().getBackgroundColor());
    }

    public int getCollectionThemeBackgroundColor() {
        return parseColor(getThemes().getCollectionTheme().getBackgroundColor());
    }

    public int getCollectionThemePrimaryTextColor() {
        return parseColor(getThemes().getCollectionTheme().getPrimaryColor());
    }

    public int getCollectionThemeSecondaryTextColor() {
        return parseColor(getThemes().getCollectionTheme().getSecondaryColor());
    }

    public int getCollectionThemeAccentColor() {
        return parseColor(getThemes().getCollectionTheme().getAccentColor());
    }

    public int getNavigationThemeBackgroundColor() {
        // The navigation theme is reached through getOrganization().getBranding() directly, which
        // is the same path getThemes() takes.
        return parseColor(getOrganization().getBranding().getThemes().getNavigationTheme().getBackgroundColor());
    }

    public int getNavigationThemePrimaryTextColor() {
        return parseColor(getOrganization().getBranding().getThemes().getNavigationTheme().getPrimaryColor());
    }

    public int getNavigationThemeAccentColor() {
        return parseColor(getOrganization().getBranding().getThemes().getNavigationTheme().getAccentColor());
    }

    public int getNavigationThemeSecondaryTextColor() {
        return parseColor(getOrganization().getBranding().getThemes().getNavigationTheme().getSecondaryColor());
    }

    public int getStatusBarColor() {
        // The status bar is not configured on its own; it is always the header background darkened
        // by colorPrimaryToColorPrimaryDark.
        return colorPrimaryToColorPrimaryDark(this.getHeaderThemeBackgroundColor());
    }

    /**
     * Create colorPrimaryDark.
     * <p>
     * colorPrimaryDark is the same color with a decreased lightness (HSV), multiplied by 0.7.
     *
     * @param colorPrimary primary color to generate the dark variant
     * @return dark variant color
     */
    private int colorPrimaryToColorPrimaryDark(int colorPrimary) {
        float[] hsv = new float[3];
        Color.colorToHSV(colorPrimary, hsv);
        // Only the value (brightness) channel is scaled, so hue and saturation stay the same. For
        // example, pure red #FF0000 has value 1.0, which becomes 0.7, giving a red channel of
        // about 178 of 255.
        hsv[2] = hsv[2] * 0.7f;

        return Color.HSVToColor(hsv);
    }

    public int getHeaderThemePrimaryTextColor() {
        return parseColor(this.getThemes().getHeaderTheme().getPrimaryColor());
    }

    public int getHeaderThemeSecondaryTextColor() {
        return parseColor(this.getThemes().getHeaderTheme().getSecondaryColor());
    }

    public int getHeaderThemeAccentColor() {
        return parseColor(this.getThemes().getHeaderTheme().getAccentColor());
    }

    public int getIndicatorsSuccess() {
        // Indicator colors come from branding, not themes, and are parsed the same way, with the
        // same exception on bad hex.
        return parseColor(getBranding().getIndicators().getSuccess());
    }

    private Branding getBranding() {
        return this.getOrganization().getBranding();
    }

    public int getIndicatorsError() {
        return parseColor(getBranding().getIndicators().getError());
    }

    public int getIndicatorsWarning() {
        return parseColor(getBranding().getIndicators().getWarning());
    }

    public String getConfigurationPurchaseOptionsCurrencyCode() {
        return conf().getConfiguration()
                .getPurchaseOptions()
                .getCurrencyCode();
    }

    public List<PassViewRowConfiguration> getOrganizationPassRowConfigs() {
        // No null guards: a missing pass configuration throws NullPointerException here.
        return getOrganization().getPassConfiguration().getPassViewRowConfiguration();
    }

    public List<PassViewRowConfiguration> getOrganizationFareMediumConfigs() {
        return getOrganization().getPassConfiguration().getFareMediumRowConfiguration();
    }

    public SimpleDateFormat getDateDisplayFormat() {
        String dateFormat = null;
        String defaultFormat = null;
        Locale selectedLocale = null;
        String defaultLocale = null;
        List<SupportedLocale> supportedLocales = this.getOrganization().getSupportedLocales();
        Locale deviceLocale = Locale.getDefault();

        for (SupportedLocale supportedLocale : supportedLocales) {
            // The underscore form such as "en_US" is compared case-sensitively with
            // Locale.toString(), which is stricter than the case-insensitive check in
            // supportedTransactionLocale.
            String languageCountry = supportedLocale.getLanguageCode().concat("_" + supportedLocale.getCountryCode());

            // There is no break, so a later match overwrites an earlier one. An entry that matches
            // the device is never recorded as the default, even when it is flagged as default.
            if (languageCountry.equals(deviceLocale.toString())) {
                dateFormat = supportedLocale.getDateDisplayFormat();
                selectedLocale = deviceLocale;
            } else if (supportedLocale.getIsDefault()) {
                defaultFormat = supportedLocale.getDateDisplayFormat();
                // Only the language code of the default is kept, so the fallback locale has no
                // country. For example, device de_DE with a default en/US entry of "MM/dd/yyyy"
                // yields that pattern with Locale "en".
                defaultLocale = supportedLocale.getLanguageCode();
            }
        }

        if (dateFormat == null) {
            // If the device entry matched but has no pattern, the default pattern is used while
            // the device locale is kept.
            dateFormat = defaultFormat;
        }

        if (selectedLocale == null) {
            selectedLocale = Locale.forLanguageTag(defaultLocale);
        }

        // Reached with no pattern when neither a device match nor a default entry supplied one.
        // The caller gets an exception, never a null.
        if (dateFormat == null) {
            throw new IllegalStateException("Date format not found.");
        }

        return new SimpleDateFormat(dateFormat, selectedLocale);
    }

    /**
     * Same selection rules as getDateDisplayFormat, applied to the time display pattern of each
     * supported locale.
     */
    public SimpleDateFormat getTimeDisplayFormat() {
        String timeFormat = null;
        String defaultFormat = null;
        Locale selectedLocale = null;
        String defaultLocale = null;
        List<SupportedLocale> supportedLocales = this.getOrganization().getSupportedLocales();
        Locale deviceLocale = Locale.getDefault();

        for (SupportedLocale supportedLocale : supportedLocales) {
            String languageCountry = supportedLocale.getLanguageCode().concat("_" + supportedLocale.getCountryCode());

            // Matching again uses the case-sensitive "lang_COUNTRY" string against
            // Locale.toString(), and a later match overwrites an earlier one.
            if (languageCountry.equals(deviceLocale.toString())) {
                timeFormat = supportedLocale.getTimeDisplayFormat();
                selectedLocale = deviceLocale;
            } else if (supportedLocale.getIsDefault()) {
                defaultFormat = supportedLocale.getTimeDisplayFormat();
                defaultLocale = supportedLocale.getLanguageCode();
            }
        }

        if (timeFormat == null) {
            timeFormat = defaultFormat;
        }

        if (selectedLocale == null) {
            selectedLocale = Locale.forLanguageTag(defaultLocale);
        }

        if (timeFormat == null) {
            throw new IllegalStateException("Date format not found.");
        }

        return new SimpleDateFormat(timeFormat, selectedLocale);
    }

    @Nullable
    public String getFormattedDateAndTime(long timeStampAsMillis) {
        // Both formats are built before the timestamp check, so a missing format throws even when
        // the timestamp is 0. A timestamp of exactly 0 returns null.
        SimpleDateFormat dateDisplayFormat = getDateDisplayFormat();
        SimpleDateFormat timeDisplayFormat = getTimeDisplayFormat();

        if (timeStampAsMillis != 0 && dateDisplayFormat != null && timeDisplayFormat != null) {
            Date time = new Date(timeStampAsMillis);
            // The result is the date text, then a comma and a space, then the time text, with both
            // formatted from the same instant.
            return dateDisplayFormat.format(time) + ", " + timeDisplayFormat.format(time);
        }

        return null;
    }

    public String getOrganizationUuid() {
        // Every hyphen is replaced, for example "a-b-c" becomes "a_b_c".
        return getOrganization().getUuid().replaceAll("-", "_");
    }

    public int parseColor(String colorString) throws IllegalArgumentException {
        // Color.parseColor accepts #RRGGBB, #AARRGGBB and a small set of color names, and throws
        // IllegalArgumentException for anything else, including null.
        return Color.parseColor(colorString);
    }

    /**
     * Prepends the '#' sign to a color hex code
     * that is missing it (eg. ff0000 instead of #ff0000)
     */
    public String parseUnknownColor(String colorString) {
        // The '#' is added without checking, so callers must pass the bare hex digits.
        return "#" + colorString;
    }

    @NonNull
    public Drawable getUpArrowDrawable() {
        Drawable upArrow = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_icon);
        // Tinting with the header primary text color keeps the back arrow readable on the
        // configured header background.
        upArrow.setTintList(ColorStateList.valueOf(getHeaderThemePrimaryTextColor()));

        return upArrow;
    }

    public CustomTabsIntent.Builder getDefaultCustomTabsIntentBuilder() {
        // setCloseButtonIcon takes a Bitmap, so the vector arrow is drawn into one first. The
        // toolbar color comes from the colorPrimary resource, not from the config themes.
        Bitmap closeButtonBitmap = getBitmapFromVectorDrawable(R.drawable.ic_arrow_back_icon);

        return new CustomTabsIntent.Builder()
                .addDefaultShareMenuItem()
                .setToolbarColor(context.getResources().getColor(R.color.colorPrimary))
                .setShowTitle(true)
                .setCloseButtonIcon(closeButtonBitmap);
    }

    private Bitmap getBitmapFromVectorDrawable(@DrawableRes int drawableId) {
        // AppCompatResources can inflate vector drawables on older platform versions. When the
        // resource cannot be loaded, null is returned and no bitmap is made.
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        if (drawable == null) {
            return null;
        }
        // The bitmap is sized to the drawable's intrinsic size, and createBitmap throws
        // IllegalArgumentException if either size is zero or below.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    public boolean isAztec() {
        try{
            // Any failure along the chain, such as a missing barcode validation, is caught and
            // reported as false. The type name is compared ignoring case.
            return "Aztec".equalsIgnoreCase(conf().getOrganization().getPassConfiguration().getBarcodeValidation().get2dBarcodeType());
        }catch(Exception c){
            return false;
        }

    }

    public boolean isEncryptedPayLoad() {
        try {
            // Same pattern as isAztec: the payload type must equal "Encrypted Payload" ignoring
            // case, and any exception gives false.
            return "Encrypted Payload".equalsIgnoreCase(getOrganization().getPassConfiguration().getBarcodeValidation().getPayloadType());
        } catch (Exception c) {
            return false;
        }
    }

    public boolean isPhotoValidationEnabled(){
        // Unlike the barcode checks, nothing is caught here, so a missing photo validation block
        // throws.
        return getOrganization().getPassConfiguration().getPhotoValidation().getPhotoValidationEnabled();
    }

    public boolean isNotificationEnabled(){
        // A null flag counts as enabled, so only an explicit false turns notifications off.
        if(conf().getConfiguration().isNotificationEnabled() != null)
            return conf().getConfiguration().isNotificationEnabled();
        return true;
    }

    private Themes getThemes() {
        return getBranding().getThemes();
    }

    public Organization getOrganization() {
        return conf().getOrganization();
    }


    public Domain getDomain() {
        return conf().getDomain();
    }

    private Conf conf() {
        // The config lives on the application companion and is read fresh on every call, so this
        // helper never holds stale values.
        return CustomerMobileApp.Companion.getConf();
    }

    public List<ChildOrganization> getChildOrganizations(){
        return getOrganization().getChildOrganizations();
    }

    public BarcodeValidation getBarcodeValidation(){
        return conf().getOrganization().getPassConfiguration().getBarcodeValidation();
    }

    public String clientId() {
        try {
            // Any missing link in the client chain gives null rather than an exception.
            return conf().getClients().getCustomerMobile().getClient().getClientId();
        } catch (Exception c) {
            return null;
        }
    }

    public boolean isNativeLogin() {
        try {
            // Gives the same result as isAuthenticationNative, but a null method or a missing
            // client object is caught and gives false.
            return conf().getClients().getCustomerMobile().getAuthenticationMethod().equalsIgnoreCase("native");
        } catch (Exception c) {
            return false;
        }
    }

    public int getOrganizationHeaderThemeColor(String organizationUUID) {
        List<ChildOrganization> childOrganizations = conf().getOrganization().getChildOrganizations();
        // The first child whose uuid matches and has a non-empty header background wins. A
        // matching child with no color is skipped, and the scan goes on.
        for (ChildOrganization childOrganization : childOrganizations) {
            if (childOrganization.getUuid().contentEquals(organizationUUID)) {
                String backgroundColor = childOrganization.getBranding().getThemes().getHeaderTheme().getBackgroundColor();
                if (backgroundColor != null && !backgroundColor.isEmpty()) {
                    return parseColor(backgroundColor);
                }
            }
        }
        // With no usable child color, the organization's own header background is used.
        return this.getHeaderThemeBackgroundColor();
    }

    public List<SupportedPaymentType> getSupportedPaymentTypes() {
        return conf().getConfiguration().getPurchaseOptions().getSupportedPaymentTypes();
    }

    public boolean isAddPaymentMethodScreenEnabled() {
        List<SupportedPaymentType> isAddPaymentTypes = getSupportedPaymentTypes();
        if (isAddPaymentTypes == null || isAddPaymentTypes.size() == 0)
            return false;
        else {
            if (isAddPaymentTypes.size() > 0) {
                for (SupportedPaymentType supportedPaymentType : isAddPaymentTypes) {
                    // The check is exact and case-sensitive. The screen is enabled only if some
                    // supported type equals this fixed string, and a null or empty list gives
                    // false.
                    if (supportedPaymentType.getType().equals("PayPal")) {
                        return true;
                    }
                }
            }
            return false;
        }

    }

    public boolean isGooglePayEnabled(){
        List<SupportedPaymentType> isGoogleStorePayment = getSupportedPaymentTypes();
        if (isGoogleStorePayment == null || isGoogleStorePayment.size() == 0)
            return false;
        else {
            if (isGoogleStorePayment.size() > 0) {
                for (SupportedPaymentType supportedPaymentType : isGoogleStorePayment) {
                    // Same scan as isAddPaymentMethodScreenEnabled, but for a different fixed type
                    // string, again compared case-sensitively.
                    if (supportedPaymentType.getType().equals("GooglePay")) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public boolean isUsingOldOrdersEndPoint() {
        return conf().getConfiguration().getPurchaseOptions().isUsingOldOrderEndpoint();
    }

    public GooglePayConfiguration getGooglePayConfiguration(){
        return conf().getConfiguration().getPurchaseOptions().getGooglePayConfiguration();
    }

    public boolean isAdditionalCCFieldsRequired() {
        return conf().getConfiguration().getPurchaseOptions().isAdditionalCCFieldsRequired();
    }

    public int getMaxSplitPayments(){
        return conf().getConfiguration().getPurchaseOptions().getMaxSplitPayment();
    }

    public Boolean savePassToDevice(){
        return conf().getConfiguration().getSaveToDevice();
    }

    public boolean isPromotionalCodesAllowed() {
        Boolean isAllowed = conf().getConfiguration().getPurchaseOptions().getAllowsPromotionalCodes();
        // A missing value counts as not allowed.
        return isAllowed == null ? false : isAllowed.booleanValue();
    }

    public String getChildOrganizationName(String organizationUUID) {
        String childOrgName = null;
        // There is no break, so if several children share the uuid, the last one's display name
        // wins.
        for(int i = 0; i< conf().getOrganization().getChildOrganizations().size(); i++){
            if(conf().getOrganization().getChildOrganizations().get(i).getUuid().equals(organizationUUID))
                childOrgName = conf().getOrganization().getChildOrganizations().get(i).getDisplayName();
        }
        // A uuid with no matching child, or a matching child with a null name, falls back to the
        // organization's display name.
        return childOrgName == null ? getOrganizationDisplayName() : childOrgName;
    }

    public String getOrganizationDisplayName(){
        return conf().getOrganization().getDisplayName();
    }

    public boolean isV2PaymentMethodsEnabled() {
        return conf().getConfiguration().getPurchaseOptions().isV2PaymentMethodEnabled();
    }

    public boolean isMultiPassesActivationEnabled(String organizationUUID) {
        // The first child with a matching uuid decides; only when none matches is the
        // organization's own setting used.
        for(int i = 0; i< conf().getOrganization().getChildOrganizations().size(); i++){
            if(conf().getOrganization().getChildOrganizations().get(i).getUuid().equals(organizationUUID))
                return conf().getOrganization().getChildOrganizations().get(i).getMultiPassesActivation();
        }
        return conf().getOrganization().getMultiPassesActivation();
    }

    public boolean isRemoteNotificationEnabled() {
        return conf().getClients().getCustomerMobile().getRemoteNotificationEnabled();
    }

    public int getOrderOf(@NonNull PaymentsOrderName paymentName) {
        // Keys are the enum constant names from PaymentsOrderName.name().
        Map<String, Integer> methodsOrder = conf().getConfiguration().getPurchaseOptions().getPaymentMethodsOrder();
        // A method missing from the map gets the fixed value 1000 in place of a configured
        // position.
        return
                methodsOrder.containsKey(paymentName.name()) ?
                        methodsOrder.get(paymentName.name()) :
                        1000;
    }

    public Boolean isDisplayLongNameForOd(String ouuid) {
        for (int i = 0; i< conf().getOrganization().getChildOrganizations().size(); i++){
            // A matching child with a null flag does not end the search. The remaining children
            // are still checked, then the organization flag, and false is used when all are null.
            if(conf().getOrganization().getChildOrganizations().get(i).getUuid().equals(ouuid)) {
                if(conf().getOrganization().getChildOrganizations().get(i).getDisplayLongNameForOd() != null)
                    return conf().getOrganization().getChildOrganizations().get(i).getDisplayLongNameForOd();
            }
        }

        if(conf().getOrganization().getDisplayLongNameForOd() != null)
            return conf().getOrganization().getDisplayLongNameForOd();

        return false;
    }

    public Boolean isSecurityQuestionsEnabled(){
        // A missing security question block counts as disabled.
        return (conf().getConfiguration().getSecurityQuestion() != null
                && conf().getConfiguration().getSecurityQuestion().isEnabled());
    }

    public Boolean blockAccessWithoutSecurityQuestions(){
        // The && short-circuits, so the block flag is read only after isSecurityQuestionsEnabled
        // has shown the block is non-null.
        return isSecurityQuestionsEnabled()
                && conf().getConfiguration().getSecurityQuestion().getBlockAppAccess();
    }

    public boolean isNewStoreScreen() {
        // A null flag counts as false, and only an explicit true enables the new store screen.
        return conf().getClients().getCustomerMobile().getNewStoreScreen() != null && conf().getClients().getCustomerMobile().getNewStoreScreen();
    }

    public int getVoucherCodeLength() {
        return conf().getConfiguration().getPurchaseOptions().getVoucherCodeLength();
    }


    public boolean isEnableTransferPassInUseTicket(){
        return conf().getOrganization().isEnableTransferPassInUseTicket();
    }

}
