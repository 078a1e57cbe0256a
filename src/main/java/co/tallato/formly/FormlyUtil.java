/*
 * Helpers for form rendering: tinting a button background and turning HTML into a TextView with
 * clickable links. setTextViewHTML merges HTML anchors with auto-detected links, then swaps every
 * URLSpan for a private ClickableSpan. That span sends http and https links to a Custom Tab and
 * hands any other scheme to a plain ACTION_VIEW intent.
 */
package co.tallato.formly;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import co.tallato.R;
import co.tallato.customtabs.CustomTabsActivityHelper;
import co.tallato.customtabs.CustomTabsHelper;
import co.tallato.customtabs.WebViewFallback;
import co.tallato.widgets.util.Util;

public class FormlyUtil {

    /**
     * Only the first layer of a LayerDrawable is tinted, and any other drawable type is left
     * unchanged. SRC_ATOP paints the colour over the layer's existing alpha, so its shape is kept.
     */
    public static void themeButtonBackground(@NonNull Drawable drawable, @ColorInt int themeColorInt) {

        if (drawable instanceof LayerDrawable) {
            ((LayerDrawable) drawable).getDrawable(0).setColorFilter(themeColorInt, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static void setTextViewHTML(@NonNull TextView textView, @NonNull String html) {
        // Auto-linking runs on a copy so plain URLs, emails and phones in the HTML also
        // become URLSpans and get replaced below, without dropping the HTML anchors.
        textView.setAutoLinkMask(0);
        // Reading the text back from the view gives the spanned result of the HTML conversion,
        // which the builder copies so spans can be edited freely.
        textView.setLinksClickable(true);
        textView.setText(Util.fromHtml(html));
        CharSequence sequence = textView.getText();
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // This copy has the text only, so Linkify works on characters alone and its span offsets
        // line up with the builder's, because both come from the same string.
        SpannableString linked = new SpannableString(sequence.toString());
        Linkify.addLinks(linked, Linkify.ALL);
        for (URLSpan auto : linked.getSpans(0, linked.length(), URLSpan.class)) {
            int autoStart = linked.getSpanStart(auto);
            int autoEnd = linked.getSpanEnd(auto);
            if (strBuilder.getSpans(autoStart, autoEnd, URLSpan.class).length == 0) {
                strBuilder.setSpan(auto, autoStart, autoEnd, linked.getSpanFlags(auto));
            }
        }
        // This includes both the HTML anchors and the links just added, so every link goes through
        // the same click handling.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        textView.setText(strBuilder);
        // Without LinkMovementMethod, ClickableSpans in a TextView do not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Replaces a URLSpan with a ClickToWebViewRedirectSpan over the same range and flags, so a web
     * link opens in a Custom Tab instead of the default browser intent.
     */
    private static void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        // The title is the visible text the span covers, not its URL.
        String title = strBuilder.subSequence(start, end).toString();
        ClickableSpan clickable = new ClickToWebViewRedirectSpan(span.getURL(), title);
        strBuilder.setSpan(clickable, start, end, flags);
        // The original URLSpan is removed so that the touch handler finds only the redirect span
        // over this range.
        strBuilder.removeSpan(span);
    }

    private static class ClickToWebViewRedirectSpan extends ClickableSpan {

        private String title;
        private String url;

        ClickToWebViewRedirectSpan(@NonNull String url, @NonNull String title) {
            this.title = title;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // When the view's context is not an Activity, the tap does nothing.
            if (widget.getContext() instanceof Activity) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                // Schemes such as mailto: or tel:, which Linkify produces for emails and phone
                // numbers, go to whatever app handles ACTION_VIEW. A link with no scheme also
                // takes this branch because getScheme() returns null.
                if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    try {
                        widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException ignored) {
                        // No app can handle this link.
                    }
                    return;
                }
                // The toolbar takes the app's primary colour, and the page title is shown in place
                // of the bare URL.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .setToolbarColor(ContextCompat.getColor(widget.getContext(), R.color.colorPrimary))
                        .enableUrlBarHiding()
                        .setShowTitle(true)
                        .build();

                CustomTabsHelper.addKeepAliveExtra(widget.getContext(), customTabsIntent.intent);
                // The URL is parsed again here. WebViewFallback is passed to the helper as the
                // alternative opener.
                CustomTabsActivityHelper.openCustomTab(widget.getContext(),
                        customTabsIntent,
                        Uri.parse(url),
                        new WebViewFallback());
            }
        }
    }
}
