/*
 * Wraps the app's package-named preferences and its assets. It offers string get and set, and
 * reads an asset as one string. Every method is synchronized on the instance, so calls on one
 * store run one at a time.
 */
package co.tallato.data.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TallatoStore {

    private final SharedPreferences sharedPreferences;
    private final Context context;

    public TallatoStore(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("must provide valid context");
        }

        this.context = context;
        // The file is named after the package, so this store shares its file with anything else
        // that opens preferences under that name.
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public synchronized String getPreference(String key) {
        return sharedPreferences.getString(key, null);
    }

    /**
     * Passing null deletes the entry, so a later getPreference returns null rather than a stored
     * "null".
     */
    public synchronized void setPreference(String key, String value) {
        if (value == null) {
            sharedPreferences.edit().remove(key).apply();
        } else {
            sharedPreferences.edit().putString(key, value).apply();
        }
    }

    /**
     * Joins the lines without separators, so a file with lines "{" and "}" yields "{}". On
     * IOException the error is printed and whatever was read so far is returned, which is "" if
     * the asset is missing.
     */
    public synchronized String readFileContent(String fileName) {
        StringBuilder fileContent = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            InputStream istr = assetManager.open(fileName);
            InputStreamReader isr = new InputStreamReader(istr, "UTF-8");
            BufferedReader reader = new BufferedReader(isr);
            String line;
            while ((line = reader.readLine()) != null) {
                fileContent.append(line);
            }

            reader.close();
            isr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileContent.toString();
    }
}
