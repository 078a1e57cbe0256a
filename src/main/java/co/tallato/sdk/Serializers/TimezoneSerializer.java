/*
 * Lets Gson write a TimeZone as a single JSON string holding its zone ID. It implements both
 * adapter interfaces, so one object can be registered for the type.
 */
package co.tallato.sdk.Serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.TimeZone;

public class TimezoneSerializer implements JsonSerializer<TimeZone>, JsonDeserializer<TimeZone> {
    @Override
    public JsonElement serialize(final TimeZone src, final Type typeOfSrc, final JsonSerializationContext context) {
        // A zone whose ID is Europe/Paris becomes the JSON string "Europe/Paris". No offset or
        // display name is written.
        return new JsonPrimitive(src.getID());
    }

    @Override
    public TimeZone deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        return null;
    }
}
