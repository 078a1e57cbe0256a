/*
 * The catalogue of the backend stand-in (see BackendServer): filter categories, products and
 * prices, promo and voucher codes, fare categories, security questions and other fixed data, read
 * from the catalogue.json resource shipped with the server.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Catalogue {
    final JsonObject data;
    final JsonObject org;

    private Catalogue(JsonObject data) {
        this.data = data;
        this.org = data.getAsJsonObject("organization");
    }

    static Catalogue load() throws IOException {
        try (InputStream in = Catalogue.class.getResourceAsStream("/catalogue.json")) {
            if (in == null) throw new IOException("catalogue.json missing from the class path");
            return new Catalogue(new JsonParser().parse(BackendServer.readAll(in)).getAsJsonObject());
        }
    }

    JsonArray list(String key) {
        return Json.array(data, key);
    }

    JsonObject section(String key) {
        return Json.object(data, key);
    }

    String orgUuid() {
        return Json.str(org, "uuid");
    }

    String orgName() {
        return Json.str(org, "full_name");
    }

    String currency() {
        return Json.str(org, "currency_code");
    }

    JsonObject product(String uuid) {
        return find("products", "uuid", uuid);
    }

    JsonObject find(String listKey, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list(listKey)) {
            JsonObject o = e.getAsJsonObject();
            if (value.equalsIgnoreCase(Json.str(o, key))) return o;
        }
        return null;
    }

    /**
     * Which filter value the client chose for each category. An applied filter is matched by any
     * of its string fields naming a value uuid of a category (the app sends the value uuid under
     * different keys from its two filter screens); a gtfs_* key/value pair is kept as is.
     */
    void applied(JsonArray appliedFilters, Map<String, String> valueByCategory, Map<String, JsonObject> filterByCategory,
                 Map<String, String> gtfs) {
        for (JsonElement e : appliedFilters) {
            if (!e.isJsonObject()) continue;
            JsonObject af = e.getAsJsonObject();
            String key = Json.str(af, "key");
            if (key != null && key.startsWith("gtfs_") && Json.str(af, "value") != null) {
                gtfs.put(key, Json.str(af, "value"));
                continue;
            }
            for (JsonElement fe : list("filters")) {
                JsonObject filter = fe.getAsJsonObject();
                for (JsonElement ve : Json.array(filter, "values")) {
                    String valueUuid = Json.str(ve.getAsJsonObject(), "uuid");
                    for (Map.Entry<String, JsonElement> field : af.entrySet()) {
                        if (field.getValue().isJsonPrimitive() && valueUuid.equals(field.getValue().getAsString())) {
                            valueByCategory.put(Json.str(filter, "uuid"), valueUuid);
                            filterByCategory.put(Json.str(filter, "uuid"), af);
                        }
                    }
                }
            }
        }
    }

    /** Products matching every chosen filter value and gtfs fare id. */
    List<JsonObject> products(Map<String, String> valueByCategory, Map<String, String> gtfs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject pf = Json.object(p, "filters");
            boolean match = true;
            for (Map.Entry<String, String> chosen : valueByCategory.entrySet()) {
                if (!chosen.getValue().equals(Json.str(pf, chosen.getKey()))) match = false;
            }
            String fare = gtfs.get("gtfs_fare_id");
            if (fare != null && !fare.equals(Json.str(p, "gtfs_fare_id"))) match = false;
            if (match) out.add(p);
        }
        return out;
    }

    JsonObject organizationJson() {
        return Json.obj("uuid", orgUuid(), "legacy_uuid", Json.str(org, "legacy_uuid"), "name", orgName(),
                "full_name", orgName());
    }

    /** A product as the store lists it (EntityResult, snake_case). */
    JsonObject entity(JsonObject p, JsonArray appliedFilters) {
        String color = data.getAsJsonArray("pass_colors").get(0).getAsString();
        JsonObject o = Json.obj(
                "uuid", Json.str(p, "uuid"),
                "type", "product",
                "name", Json.str(p, "name"),
                "label_name", Json.str(p, "name"),
                "display_name", Json.str(p, "name"),
                "short_description", Json.str(p, "short_description"),
                "long_description", Json.str(p, "long_description"),
                "alert_message", Json.str(p, "alert_message"),
                "product_image_path", "",
                "list_price", Json.integer(p, "list_price", 0),
                "sale_price", Json.integer(p, "sale_price", 0),
                "quantity", 1,
                "create_subscription", false,
                "subscription", Json.obj("subscription_allowed", Json.bool(p, "subscription_allowed", false), "subscribed", false),
                "input_field_required", Json.array(p, "input_field_required"),
                "values", new JsonArray(),
                "organization", organizationJson(),
                "theme", Json.obj("background_color", color, "properties", Json.obj("background_color", color)),
                "legacy_product", Json.obj("uuid", Json.str(p, "uuid")),
                "currency_code", currency());
        o.add("applied_filters", appliedFilters);
        return o;
    }
}
