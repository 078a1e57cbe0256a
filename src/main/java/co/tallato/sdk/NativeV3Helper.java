/*
 * Answers the ticket screen's questions from a Conf and the user's passes. Barcode queries read
 * the organization's barcode validation and turn any failure along that chain into null or false.
 * Several display queries first find the child organization that issued the first pass and prefer
 * its pass configuration and locales over the organization's own; the date and time getters fall
 * back to fixed patterns when no locale is found. Indicator queries combine a
 * NativeV3Configuration with the passes' first use, and getUICPayloadObservable builds one signed,
 * compressed barcode text per pass when it is subscribed to.
 */
package co.tallato.sdk;

import android.content.Context;
import android.text.TextUtils;

import co.tallato.sdk.model.config.BarcodeValidation;
import co.tallato.sdk.model.config.ChildOrganization;
import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.config.IndicatorData;
import co.tallato.sdk.model.config.NativeV3Configuration;
import co.tallato.sdk.model.config.PassConfiguration;
import co.tallato.sdk.model.config.SupportedLocale;
import co.tallato.sdk.payload_encryption.PayloadEncryption;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.zip.Deflater;

import rx.Observable;

/**
 * Reads the native ticket screen's settings from the organization configuration: barcode and
 * payload types, the native v3 configuration of the issuing organization, date and time formats,
 * titles and the activation indicator.
 */
final class NativeV3Helper {

    private NativeV3Helper() {
    }

    private static BarcodeValidation barcodeValidation(Conf conf) {
        // Any exception along the chain, such as a null organization or a null pass configuration,
        // yields null, so callers only need to check for null.
        try {
            return conf.getOrganization().getPassConfiguration().getBarcodeValidation();
        } catch (Exception e) {
            return null;
        }
    }

    private static String payloadType(Conf conf) {
        BarcodeValidation validation = barcodeValidation(conf);
        return validation == null ? null : validation.getPayloadType();
    }

    static boolean isBarcodeSizeLarge(Conf conf) {
        BarcodeValidation validation = barcodeValidation(conf);
        // The constant is the receiver of equalsIgnoreCase, so a null barcode size gives false,
        // and spellings that differ only in case still match.
        return validation != null && BarcodeValidation.BARCODE_SIZE_LARGE.equalsIgnoreCase(validation.getBarcodeSize());
    }

    static boolean isPhotoValidationEnabled(Conf conf) {
        try {
            // Boolean.TRUE.equals treats a null flag as false; a missing photo validation block or
            // any other failure in the chain also gives false.
            return Boolean.TRUE.equals(conf.getOrganization().getPassConfiguration().getPhotoValidation().getPhotoValidationEnabled());
        } catch (Exception e) {
            return false;
        }
    }

    static boolean isUsingQrCode(Conf conf) {
        String type = payloadType(conf);
        // A payload type counts only when it is non-empty and is not NONE in any casing, so having
        // no barcode validation at all means no QR code.
        return !TextUtils.isEmpty(type) && !BarcodeValidation.NONE.equalsIgnoreCase(type);
    }

    static boolean isPayloadTypeIata(Conf conf) {
        return BarcodeValidation.IATA_PAYLOAD.equalsIgnoreCase(payloadType(conf));
    }

    static boolean isPayloadTypeUic(Conf conf) {
        return BarcodeValidation.KAPSCH_PAYLOAD.equalsIgnoreCase(payloadType(conf));
    }

    static boolean isPayloadTypeUicNl(Conf conf) {
        return BarcodeValidation.UIC_NL_PAYLOAD.equalsIgnoreCase(payloadType(conf));
    }

    static boolean is2dBarcodeTypeAztec(Conf conf) {
        BarcodeValidation validation = barcodeValidation(conf);
        return validation != null && BarcodeValidation.AZTEC.equalsIgnoreCase(validation.get2dBarcodeType());
    }

    /**
     * The child organization that issued the first pass, or null when the passes come from the
     * organization itself.
     */
    private static ChildOrganization issuer(Conf conf, List<Pass> passes) {
        // Only the first pass is looked at. Its issuer's user uuid is compared with each child
        // organization's uuid, and the first child with an equal uuid is returned.
        if (passes == null || passes.isEmpty() || passes.get(0).getIssuer() == null) return null;
        String issuerUuid = passes.get(0).getIssuer().getUserUuid();
        for (ChildOrganization child : conf.getOrganization().getChildOrganizations()) {
            if (child.getUuid() != null && child.getUuid().equals(issuerUuid)) return child;
        }
        return null;
    }

    private static PassConfiguration passConfiguration(Conf conf, List<Pass> passes) {
        ChildOrganization child = issuer(conf, passes);
        // A child issuer with its own pass configuration overrides the organization's, and a child
        // without one falls back to the organization.
        if (child != null && child.getPassConfiguration() != null) return child.getPassConfiguration();
        return conf.getOrganization().getPassConfiguration();
    }

    static NativeV3Configuration getV3(Conf conf, List<Pass> passes) {
        PassConfiguration configuration = passConfiguration(conf, passes);
        // Never returns null: when no configuration is found, callers get a new, empty
        // NativeV3Configuration.
        if (configuration != null && configuration.getNativeV3Configuration() != null) {
            return configuration.getNativeV3Configuration();
        }
        return new NativeV3Configuration();
    }

    private static List<SupportedLocale> supportedLocales(Conf conf, List<Pass> passes) {
        ChildOrganization child = issuer(conf, passes);
        // A child's locale list is used only when it is non-empty; an empty list falls through to
        // the organization's locales.
        if (child != null && !child.getSupportedLocales().isEmpty()) return child.getSupportedLocales();
        return conf.getOrganization().getSupportedLocales();
    }

    /**
     * The locale matching the device (language and country), else the default one, else the
     * first.
     */
    private static SupportedLocale deviceLocale(Conf conf, List<Pass> passes) {
        List<SupportedLocale> locales = supportedLocales(conf, passes);
        // Locale.toString joins language and country with an underscore, for example "nl_NL". Only
        // a device locale with exactly a language and a country can match; one with a script or
        // variant, or without a country, goes on to defaultLocale.
        String device = Locale.getDefault().toString();
        for (SupportedLocale locale : locales) {
            if ((locale.getLanguageCode() + "_" + locale.getCountryCode()).equals(device)) return locale;
        }
        return defaultLocale(conf, passes);
    }

    private static SupportedLocale defaultLocale(Conf conf, List<Pass> passes) {
        List<SupportedLocale> locales = supportedLocales(conf, passes);
        for (SupportedLocale locale : locales) {
            if (Boolean.TRUE.equals(locale.getIsDefault())) return locale;
        }
        // With no locale marked default, the first one is used; an empty list gives null, which
        // the format getters turn into fixed patterns.
        return locales.isEmpty() ? null : locales.get(0);
    }

    static String getDateFormat(Conf conf, List<Pass> passes) {
        SupportedLocale locale = deviceLocale(conf, passes);
        // Example: the device locale is "de_DE", no entry matches it, but one entry is marked
        // default, so that entry's date format is used. With no locales at all, the pattern is
        // MM/dd/yyyy.
        return locale != null ? locale.getDateDisplayFormat() : "MM/dd/yyyy";
    }

    static String getTimeFormat(Conf conf, List<Pass> passes) {
        SupportedLocale locale = deviceLocale(conf, passes);
        return locale != null ? locale.getTimeDisplayFormat() : "h:mm a";
    }

    static String getDefaultDateFormat(Conf conf, List<Pass> passes) {
        SupportedLocale locale = defaultLocale(conf, passes);
        return locale != null ? locale.getDateDisplayFormat() : "MM/dd/yyyy";
    }

    static String getDefaultTimeFormat(Conf conf, List<Pass> passes) {
        SupportedLocale locale = defaultLocale(conf, passes);
        return locale != null ? locale.getTimeDisplayFormat() : "h:mm a";
    }

    /**
     * Date and time joined by the localized "at", e.g. "03/14/2025 at 9:30 AM"; an unknown time
     * gives an empty text.
     */
    static String getPrettyTime(Calendar time, String dateFormat, String timeFormat, Context context) {
        if (time == null) return "";
        // The localized word is wrapped in single quotes so SimpleDateFormat copies it as literal
        // text instead of reading its letters as pattern fields. Names such as AM/PM follow the
        // device locale.
        String pattern = dateFormat + " '" + context.getString(R.string.v3_date_time_format_at) + "' " + timeFormat;
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time.getTime());
    }

    /**
     * The configured center title, else the display name of the issuing organization.
     */
    static String getHeaderCenterTitle(Conf conf, List<Pass> passes, NativeV3Configuration v3) {
        // An empty center header counts as unset. The fallback is the issuing child's display
        // name, or the organization's name when the first pass has no matching child.
        if (v3 != null && !TextUtils.isEmpty(v3.getHeaderCenter())) return v3.getHeaderCenter();
        ChildOrganization child = issuer(conf, passes);
        return child != null ? child.getDisplayName() : conf.getOrganization().getDisplayName();
    }

    static String getHeaderLeftTitle(List<Pass> passes, NativeV3Configuration v3) {
        return v3 == null ? null : titleText(passes, v3.getHeaderLeft());
    }

    static String getHeaderRightTitle(List<Pass> passes, NativeV3Configuration v3) {
        return v3 == null ? null : titleText(passes, v3.getHeaderRight());
    }

    /**
     * A title starting with "$" names an attribute of the first pass (e.g. "$origin_zone");
     * any other title is shown as it is.
     */
    private static String titleText(List<Pass> passes, String title) {
        if (title == null || !title.startsWith(NativeV3Configuration.MATCH_TEXT_SYMBOL)) return title;
        if (passes == null || passes.isEmpty()) return null;
        // substring(1) drops the symbol, so "$zone" looks up the attribute key zone on the first
        // pass. With no passes the result is null, not the raw title.
        return passes.get(0).getAttribute(title.substring(1));
    }

    static String getFooterSubtitle(NativeV3Configuration v3) {
        return v3 != null && v3.getFooterSubtitle() != null ? v3.getFooterSubtitle() : "";
    }

    static String getIndicatorText(NativeV3Configuration v3) {
        return v3 == null ? null : v3.getIndicatorText();
    }

    static boolean isIndicatorEnabled(NativeV3Configuration v3) {
        return v3 != null && v3.getIndicatorDuration() > 0;
    }

    /**
     * The indicator shows from the passes' activation until the configured duration has passed;
     * passes not yet used have no indicator.
     */
    static boolean isIndicatorOn(NativeV3Configuration v3, List<Pass> passes) {
        return isIndicatorEnabled(v3) && getIndicatorCountDownDuration(v3, passes) > 0;
    }

    /**
     * Seconds left until the indicator ends, 0 when it has ended or the passes are not in use.
     */
    static long getIndicatorCountDownDuration(NativeV3Configuration v3, List<Pass> passes) {
        // Returns 0 when there are no passes or when any pass lacks a first use, so the countdown
        // only runs once every pass has been used.
        if (passes == null || passes.isEmpty()) return 0;
        for (Pass pass : passes) {
            if (pass.getFirstUse() == null) return 0;
        }
        Calendar end = PassesActivationCalculator.getIndicatorActivationTime(passes, v3);
        // Integer division truncates: an end 90 700 ms away gives 90, and one 500 ms away already
        // gives 0, so isIndicatorOn turns false during the last second. An end already past is
        // clamped to 0.
        return Math.max(0, (end.getTimeInMillis() - System.currentTimeMillis()) / 1000);
    }

    /**
     * Tapping the footer shows the secondary texts when one of them is the current time.
     */
    static boolean isCurrentTimeFeatureTurnedOn(NativeV3Configuration v3) {
        // CURRENT_TIME is the receiver of equals, so null secondary texts are allowed, and a match
        // in either secondary slot is enough.
        return v3 != null && (NativeV3Configuration.CURRENT_TIME.equals(v3.getFooterTitleSecondary())
                || NativeV3Configuration.CURRENT_TIME.equals(v3.getFooterSubtitleSecondary()));
    }

    static boolean isAlertHasEarliestExpiration(Conf conf, List<Pass> passes) {
        PassConfiguration configuration = passConfiguration(conf, passes);
        // Reads the pass configuration chosen for the issuer, not the native v3 one; a null
        // configuration or a null alert gives false.
        return configuration != null && configuration.getActivationAlert() != null
                && configuration.getActivationAlert().contains(PassConfiguration.EARLIEST_EXPIRATION_TIME);
    }

    static boolean isFooterEarliestExpiration(Conf conf, NativeV3Configuration v3) {
        // Compares only the primary footer title, and the match is exact and case-sensitive.
        return v3 != null && NativeV3Configuration.EARLIEST_EXPIRATION_TIME.equals(v3.getFooterTitle());
    }

    private static IndicatorData indicatorColor(NativeV3Configuration v3) {
        return v3 == null ? null : v3.getIndicatorColor();
    }

    static String getHeaderIndicatorColor(NativeV3Configuration v3) {
        // Each color getter returns null when there is no configuration or no indicator color
        // block.
        return indicatorColor(v3) == null ? null : indicatorColor(v3).getHeader();
    }

    static String getCenterIndicatorColor(NativeV3Configuration v3) {
        return indicatorColor(v3) == null ? null : indicatorColor(v3).getCenter();
    }

    static String getFooterIndicatorColor(NativeV3Configuration v3) {
        return indicatorColor(v3) == null ? null : indicatorColor(v3).getFooter();
    }

    /**
     * One UIC barcode per pass: "#UT", version, RICS code and key id from the pass's Kapsch
     * payload, the 56-byte signature made with the current private key and this installation's
     * id, then the length and the compressed fare records.
     */
    static Observable<List<String>> getUICPayloadObservable(List<Pass> passes, List<PrivateKey> privateKeys,
                                                            String aii, Context context) {
        // fromCallable defers all work until subscription; the missing-key exception and any
        // failure inside the loop reach the subscriber's onError, not the caller.
        return Observable.fromCallable(() -> {
            PayloadEncryption encryption = new PayloadEncryption();
            // PayloadEncryption picks one key from the list once, and that key signs every pass in
            // this call.
            PrivateKey key = encryption.getCurrentValidPrivateKey(privateKeys);
            if (key == null) throw new IllegalStateException("No private key is valid now.");
            List<String> payloads = new ArrayList<>();
            for (Pass pass : passes) {
                KapschPayload kapsch = pass.getKapschPayload();
                StringBuilder records = new StringBuilder();
                FareData fare = kapsch.getFareData();
                if (fare != null && fare.getDataList() != null) {
                    // Raw fare records are joined in list order with no separator; missing fare
                    // data or a missing record list adds nothing.
                    for (Data data : fare.getDataList()) records.append(data.getRaw());
                }
                ActivationTimestampsData activation = kapsch.getActivationTimestampsData();
                String activationRecord = activation == null ? "" : activation.getRecordId() + activation.getRecordVersion();
                // The compressed text is the fare record id and version, then the raw records,
                // then the activation record id and version, with each part empty when its data is
                // missing.
                byte[] compressed = deflate((fare == null ? "" : fare.getRecordId() + fare.getRecordVersion())
                        + records + activationRecord);
                QrCodeData header = kapsch.getQrCodeData();
                // The signature covers only the compressed bytes, not the header or the length
                // field, and the call also receives aii.
                byte[] signature = encryption.sign(compressed, key, aii);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // %2s, %4s and %5s pad shorter values with spaces on the left but never cut longer
                // ones, so the header is 3 + 2 + 4 + 5 = 14 characters only when each value fits
                // its width.
                out.write(String.format(Locale.US, "#UT%2s%4s%5s", header.getMessageTypeVersion(), header.getRicsCode(),
                        header.getSignatureId()).getBytes(StandardCharsets.ISO_8859_1));
                out.write(signature);
                // The length is zero-padded to four digits, so 87 compressed bytes give "0087",
                // while more than 9999 bytes give five digits.
                out.write(String.format(Locale.US, "%04d", compressed.length).getBytes(StandardCharsets.ISO_8859_1));
                out.write(compressed);
                // ISO-8859-1 maps each byte value from 0 to 255 to exactly one character, so the
                // binary signature and compressed data come back intact when the string is encoded
                // with the same charset.
                payloads.add(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
            }
            return payloads;
        });
    }

    private static byte[] deflate(String text) {
        Deflater deflater = new Deflater();
        // Uses the default compression level and the zlib wrapper, and compresses the UTF-8 bytes
        // of the text.
        deflater.setInput(text.getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        // After finish(), no more input is expected, so the loop drains output 512 bytes at a time
        // until finished() returns true.
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        // end() frees the native zlib memory at once instead of waiting for garbage collection.
        deflater.end();
        return out.toByteArray();
    }
}
