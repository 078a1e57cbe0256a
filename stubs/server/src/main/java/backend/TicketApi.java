/*
 * Ticket endpoints of the backend stand-in (see BackendServer): passes and their uses, batches
 * of offline uses, pass locations (device or cloud), private keys, visual pass templates and
 * their script, fare cards (virtual and linked), fares, transactions and fare capping, and the
 * schedule feed (its feed_info.txt and its database zipped as sqlite.zip) that the app updates from.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;
import backend.Store.Pass;
import backend.Store.Session;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

final class TicketApi {
    private final BackendServer server;
    private final Store store;
    private final Catalogue cat;

    TicketApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
        this.cat = store.cat;
    }

    void register() {
        server.on("GET", "passes", r -> passes(r, false));
        server.on("GET", "v3.0/passes", r -> passes(r, true));
        server.on("POST", "passes/multi/uses", r -> use(r, Json.array(r.body, "pass_uuids")));
        server.on("POST", "passes/{x}/uses", r -> use(r, Json.arr(r.seg(1))));
        server.on("POST", "pass_use_batches", this::useBatch);
        server.on("PUT", "passes/{x}/locations/{x}", this::move);
        server.on("GET", "private_keys", r -> Json.obj("private_keys", r.user().privateKeys));
        server.on("GET", "visual_pass_templates/{x}", this::template);
        server.on("GET", "static/{x}", this::staticFile);
        server.on("GET", "gtfs/{x}", this::gtfsFile);
        server.on("GET", "faremedia", r -> Json.obj("fare_mediums", fareMedia(r.user())));
        server.on("GET", "faremedia/farecategories", r -> {
            r.user();
            return Json.obj("farecategories", cat.list("fare_categories"));
        });
        server.on("POST", "faremedia/category_faremedia", this::createVirtualCard);
        server.on("POST", "faremedia/add_faremedia_card", this::linkCard);
        server.on("GET", "faremedia/{x}/fares", this::fares);
        server.on("GET", "faremedia/{x}/fare_cappingpots", this::fareCapping);
        server.on("GET", "orders/transactions", this::transactions);
    }

    private String installation(Req r) {
        Session s = store.session(r.token());
        return s == null ? null : s.installation;
    }

    // ---- passes ----

    private Object passes(Req r, boolean paged) throws ApiError {
        User u = r.user();
        long now = System.currentTimeMillis();
        String status = r.query.get("status");
        List<Pass> list = new ArrayList<>();
        for (Pass p : store.passesOf(u)) {
            String s = p.status(now);
            boolean usable = "USABLE".equals(s) || "USING".equals(s);
            if (status == null || status.isEmpty() || !("usable".equalsIgnoreCase(status) || "available".equalsIgnoreCase(status)) || usable) {
                list.add(p);
            }
        }
        int perPage = paged ? Math.max(1, ShopApi.parse(r.query.get("per_page"), 10)) : Math.max(1, list.size());
        int page = paged ? Math.max(1, ShopApi.parse(r.query.get("page"), 1)) : 1;
        return store.passesData(list, installation(r), page, perPage, r.base());
    }

    private Pass own(User u, String uuid) throws ApiError {
        Pass p = uuid == null ? null : store.passes.get(uuid);
        if (p == null || p.user != u) throw new ApiError(112, "Pass " + uuid + " was not found.");
        return p;
    }

    /** Activates the given passes now; the reply holds the updated passes. */
    private Object use(Req r, JsonArray uuids) throws ApiError {
        User u = r.user();
        if (uuids.size() == 0) throw BackendServer.invalid("No passes were given.");
        List<Pass> used = new ArrayList<>();
        for (JsonElement e : uuids) used.add(own(u, e.getAsString()));
        long now = System.currentTimeMillis();
        for (Pass p : used) Store.checkUsable(p, now);
        for (Pass p : used) checkEnablers(u, p, used, now);
        for (Pass p : used) store.use(p, now);
        return store.passesData(used, null, 1, used.size(), r.base());
    }

    /** A pass whose product names enablers is used only with, or during, a pass of one of them. */
    private void checkEnablers(User u, Pass p, List<Pass> used, long now) throws ApiError {
        JsonArray enablers = Json.array(p.product, "product_enablers");
        if (enablers.size() == 0) return;
        for (Pass other : store.passesOf(u)) {
            boolean inUse = used.contains(other) || "USING".equals(other.status(now));
            if (other != p && inUse && enablers.contains(other.product.get("uuid"))) return;
        }
        throw new ApiError(50202, "This ticket can only be used together with the ticket it adds to.");
    }

    /** Uses recorded offline, each at its own time; one response per use. */
    private Object useBatch(Req r) throws ApiError {
        User u = r.user();
        JsonArray responses = new JsonArray();
        for (JsonElement e : Json.array(r.body, "pass_uses")) {
            JsonObject pu = e.getAsJsonObject();
            String uuid = Json.str(pu, "pass_uuid");
            JsonArray errors = new JsonArray();
            try {
                Long when = Json.parseTime(Json.str(pu, "time_used"));
                Pass p = own(u, uuid);
                store.use(p, when != null ? when : System.currentTimeMillis());
            } catch (ApiError err) {
                errors.add(Json.obj("code", err.code, "message", err.getMessage(), "description", err.description));
            }
            responses.add(Json.obj("pass_uuid", uuid, "event_uuid", Json.str(pu, "event_uuid"),
                    "pass_use_number", Json.integer(pu, "pass_use_number", 0), "errors", errors));
        }
        return Json.obj("responses", responses);
    }

    /** Saves a pass to the caller's device (locked to its app installation) or back to the cloud. */
    private Object move(Req r) throws ApiError {
        User u = r.user();
        Pass p = own(u, r.seg(1));
        String destination = r.seg(2);
        String inst = installation(r);
        if ("device".equalsIgnoreCase(destination)) {
            if (inst == null) throw BackendServer.invalid("Register this device (device_app_installations/self) before saving passes to it.");
            if (p.installation != null && !p.installation.equals(inst)) {
                throw BackendServer.invalid("This pass is saved on another device. Move it to the cloud from that device first.");
            }
            p.installation = inst;
        } else if ("cloud".equalsIgnoreCase(destination)) {
            if (p.installation != null && !p.installation.equals(inst)) {
                throw BackendServer.invalid("This pass is saved on another device and can only be moved from there.");
            }
            p.installation = null;
        } else {
            throw BackendServer.notFound("Location " + destination);
        }
        p.modified = System.currentTimeMillis();
        return store.passesData(store.passesOf(u), inst, 1, Math.max(1, store.passesOf(u).size()), r.base());
    }

    private Object template(Req r) throws ApiError, IOException {
        r.user();
        JsonObject vpt = cat.section("visual_pass_template");
        if (!r.seg(1).equals(Json.str(vpt, "uuid"))) throw BackendServer.notFound("Visual pass template");
        String file = Json.str(vpt, "js_library");
        return Json.obj("visual_pass_template", Json.obj("uuid", Json.str(vpt, "uuid"), "title", Json.str(vpt, "title"),
                "description", Json.str(vpt, "description"), "version", Json.integer(vpt, "version", 1),
                "preactivation_required", Json.bool(vpt, "preactivation_required", false),
                "html_source", Json.str(vpt, "html_source"),
                "js_libraries", Json.arr(Json.obj("uuid", java.util.UUID.nameUUIDFromBytes(file.getBytes(StandardCharsets.UTF_8)).toString(),
                        "filename", file, "url", r.base() + "static/" + file, "source", staticText(file)))));
    }

    private static String staticText(String name) throws IOException {
        try (InputStream in = TicketApi.class.getResourceAsStream("/static/" + name)) {
            return in == null ? null : BackendServer.readAll(in);
        }
    }

    private Object staticFile(Req r) throws ApiError, IOException {
        String name = r.seg(1);
        try (InputStream in = name.matches("[A-Za-z0-9_.-]+") ? TicketApi.class.getResourceAsStream("/static/" + name) : null) {
            if (in == null) throw BackendServer.notFound("File " + name);
            String type = name.endsWith(".js") ? "application/javascript; charset=utf-8" : "application/octet-stream";
            return new Raw(200, type, BackendServer.readAll(in).getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private Object gtfsFile(Req r) throws ApiError, IOException {
        String name = r.seg(1);
        try (InputStream in = "feed_info.txt".equals(name) || "sqlite.zip".equals(name)
                ? TicketApi.class.getResourceAsStream("/gtfs/" + name) : null) {
            if (in == null) throw BackendServer.notFound("File " + name);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new Raw(200, name.endsWith(".zip") ? "application/zip" : "text/csv; charset=utf-8", out.toByteArray(), null);
        }
    }

    // ---- fare cards ----

    private static JsonArray fareMedia(User u) {
        JsonArray a = new JsonArray();
        for (JsonObject fm : u.fareMedia) a.add(publicFareMedium(fm));
        return a;
    }

    private static JsonObject publicFareMedium(JsonObject fm) {
        JsonObject j = fm.deepCopy();
        j.remove("transactions");
        j.remove("stored_value_amount");
        j.remove("security_code");
        return j;
    }

    /** Fare medium types as the app reads them: it shows type 220 as a virtual card. */
    private static final int VIRTUAL = 220, PHYSICAL = 100;

    private JsonObject newFareMedium(User u, String name, String nickname, String category, int type, String number) {
        JsonObject fm = Json.obj("uuid", Json.uuid(), "name", name, "nickname", nickname, "category", category, "type", type,
                "faremedia_id", number, "barcode_payload", store.randomHex(16), "is_active_faremedium", true,
                "printed_card_number", number, "stored_value_amount", 0, "transactions", new JsonArray());
        u.fareMedia.add(fm);
        return fm;
    }

    private String newCardNumber() {
        StringBuilder sb = new StringBuilder("9");
        String hex = store.randomHex(8);
        for (int i = 0; sb.length() < 12; i++) sb.append(Character.digit(hex.charAt(i), 16) % 10);
        return sb.toString();
    }

    private boolean numberTaken(String number) {
        for (User other : store.users.values()) {
            for (JsonObject fm : other.fareMedia) {
                if (number.equals(Json.str(fm, "faremedia_id"))) return true;
            }
        }
        return false;
    }

    private Object createVirtualCard(Req r) throws ApiError {
        User u = r.user();
        JsonObject category = cat.find("fare_categories", "farecategory_id", Json.first(r.body, "faremedia_id", "farecategory_id"));
        if (category == null) throw BackendServer.invalid("Choose a fare category for the card.");
        String nickname = Json.first(r.body, "faremedia_nickname", "nickname", "card_nickname");
        if (nickname == null) throw BackendServer.invalid("Give the card a nickname.");
        String number;
        do {
            number = newCardNumber();
        } while (numberTaken(number));
        JsonObject fm = newFareMedium(u, "Virtual card", nickname, Json.str(category, "farecategory_name"), VIRTUAL, number);
        return Json.obj("success", true, "fare_mediums", Json.arr(publicFareMedium(fm)));
    }

    private Object linkCard(Req r) throws ApiError {
        User u = r.user();
        String number = Json.first(r.body, "card_number", "printed_card_number");
        String code = Json.first(r.body, "security_code");
        String nickname = Json.first(r.body, "card_nickname", "nickname", "faremedia_nickname");
        if (number == null || !number.replace(" ", "").matches("[0-9]{8,20}")) throw BackendServer.invalid("The card number is not valid.");
        if (code == null || !code.matches("[0-9]{3,8}")) throw BackendServer.invalid("The security code is not valid.");
        number = number.replace(" ", "");
        if (numberTaken(number)) throw BackendServer.invalid("This card is already linked to an account.");
        JsonObject fm = newFareMedium(u, "Smart card", nickname != null ? nickname : "Card " + number.substring(number.length() - 4),
                "PHYSICAL", PHYSICAL, number);
        return Json.obj("addSmartCard", Json.obj("Id", Json.str(fm, "uuid"), "PrintedNumber", number, "CustomerAccountId", u.uuid),
                "success", true);
    }

    private JsonObject myCard(User u, String id) throws ApiError {
        JsonObject fm = Store.fareMedium(u, id);
        if (fm == null) throw BackendServer.notFound("Fare card");
        return fm;
    }

    /** The card's balance (cents, as text) and the passes bought onto it. */
    private Object fares(Req r) throws ApiError {
        User u = r.user();
        JsonObject fm = myCard(u, r.seg(1));
        long now = System.currentTimeMillis();
        JsonArray fares = new JsonArray();
        for (Pass p : store.passesOf(u)) {
            if (p.order.fareMediaId == null || !Json.str(fm, "uuid").equals(Json.str(Store.fareMedium(u, p.order.fareMediaId), "uuid"))) continue;
            String s = p.status(now);
            fares.add(Json.obj("uuid", p.uuid, "fare_medium_uuid", Json.str(fm, "uuid"), "name", Json.str(p.product, "name"),
                    "short_description", Json.str(p.product, "short_description"), "org_id", cat.orgUuid(),
                    "is_active", "USABLE".equals(s) || "USING".equals(s), "expiration", Json.time(p.expiration)));
        }
        return Json.obj("stored_value", String.valueOf(Json.integer(fm, "stored_value_amount", 0)), "fares", fares);
    }

    private Object transactions(Req r) throws ApiError {
        User u = r.user();
        JsonArray all = Json.array(myCard(u, r.param("faremedia_id")), "transactions");
        int page = Math.max(0, ShopApi.parse(r.query.get("page_index"), 0)), perPage = 10;
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1 - page * perPage, n = 0; i >= 0 && n < perPage; i--, n++) out.add(all.get(i));
        return Json.obj("transactions", out, "total_count", all.size());
    }

    /** Progress towards each cap from the card's fare transactions in the current period. */
    private Object fareCapping(Req r) throws ApiError {
        User u = r.user();
        JsonObject fm = myCard(u, r.seg(1));
        JsonArray result = new JsonArray();
        for (JsonElement e : cat.list("fare_capping_pots")) {
            JsonObject pot = e.getAsJsonObject();
            int days = Json.integer(pot, "days", 1);
            Calendar start = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            if (days == 7) start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
            long from = start.getTimeInMillis(), to = from + days * Store.DAY;
            int spent = 0;
            for (JsonElement t : Json.array(fm, "transactions")) {
                JsonObject tx = t.getAsJsonObject();
                Long when = Json.parseTime(Json.str(tx, "time"));
                if ("FARE".equals(Json.str(tx, "transaction_type")) && when != null && when >= from && when < to) {
                    spent += Math.abs(Json.integer(tx, "amount", 0));
                }
            }
            int cap = Json.integer(pot, "amount", 0);
            int current = Math.min(spent, cap);
            result.add(Json.obj("pot_id", Json.integer(pot, "pot_id", 0), "name", Json.str(pot, "name"),
                    "description", Json.str(pot, "description"), "valid_from", Json.time(from), "valid_to", Json.time(to),
                    "amount", cap, "current_value", current, "missing_value", cap - current,
                    "percentage_value", cap == 0 ? 0f : current * 100f / cap));
        }
        return Json.obj("result", result);
    }
}
