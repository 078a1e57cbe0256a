package co.tallato.data.util;

import com.google.gson.Gson;

/**
 * Turns JSON text into model objects; empty text gives null.
 */
public class Serializer {

    private final Gson gson = new Gson();

    public <T> T deserialize(String json, Class<T> type) {
        // Gson gives null for empty text and throws JsonSyntaxException for malformed text.
        return gson.fromJson(json, type);
    }
}
