package co.tallato.helpers;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The app's Gson: @SerializedName names win, other fields use the backend's lower_case_with_underscores.
 */
public final class GsonFactory {

    /**
     * Gson instances are thread-safe, so one is built once and shared.
     */
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    private GsonFactory() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
