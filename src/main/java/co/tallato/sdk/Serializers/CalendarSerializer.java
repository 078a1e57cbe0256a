/*
 * Converts Calendar values to and from JSON for Gson by delegating both directions to ApiUtility,
 * so writing and reading always go through the same pair of conversions.
 */
package co.tallato.sdk.Serializers;

import co.tallato.sdk.Api.ApiUtility;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Calendar;

/**
 * Gson adapter that writes a Calendar as the API's UTC time string (for example
 * "2020-01-02T03:04:05.678Z") and reads such strings back.
 */
public class CalendarSerializer implements JsonSerializer<Calendar>, JsonDeserializer<Calendar> {
    @Override
    public JsonElement serialize(final Calendar src, final Type typeOfSrc, final JsonSerializationContext context) {
        // Output is a plain JSON string, so the reader below can take it back with getAsString.
        return new JsonPrimitive(ApiUtility.getSFromCalendar(src));
    }

    @Override
    public Calendar deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        // getAsString is called on whatever element arrives, so the JSON value must be a
        // primitive; how the text is parsed is up to getCalendarFromApiString.
        return ApiUtility.getCalendarFromApiString(json.getAsString());
    }
}
