/*
 * Produces a ContextWrapper whose resources use a chosen locale. On API 24 and above it also sets
 * the process-wide default LocaleList and the configuration's locale list, while below that only
 * the single locale is set. Both branches write into the Configuration object taken from the
 * passed context's resources, then derive the new context from it.
 */
package co.tallato;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class BMContextWrapper extends ContextWrapper {

    public BMContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale newLocale) {
        Context wrappedContext = context;
        Resources res = wrappedContext.getResources();
        Configuration configuration = res.getConfiguration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(newLocale);
            LocaleList localeList = new LocaleList(newLocale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            wrappedContext = context.createConfigurationContext(configuration);
        } else {
            configuration.setLocale(newLocale);
            wrappedContext = context.createConfigurationContext(configuration);
        }

        return new ContextWrapper(wrappedContext);
    }
}
