/*
 * In-memory state of the backend stand-in (see BackendServer): accounts and their tokens, device
 * app installations, orders and the passes issued from paid orders, and the JSON the app parses
 * for orders and passes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {
    static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE;

    final Catalogue cat;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, JsonObject> installations = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Pass> passes = new LinkedHashMap<>();
    final Map<String, JsonObject> offerServes = new LinkedHashMap<>();
    final Map<String, String> usedVouchers = new LinkedHashMap<>();
    final Map<String, User> braintreeFingerprints = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int serial = 100000, reference = 5000, notificationId = 1;

    Store(Catalogue cat) {
        this.cat = cat;
    }

    static final class User {
        final String uuid = Json.uuid();
        final long created = System.currentTimeMillis();
        String email, username, salt, passwordHash, firstName, lastName, mobile;
        String status = "ACTIVE";
        boolean emailConfirmed;
        long lastLogin, resetRequested, verificationResent;
        int logins;
        JsonObject profile = new JsonObject();
        JsonArray addresses = new JsonArray();
        final List<JsonObject> cards = new ArrayList<>(), paypal = new ArrayList<>(), wallets = new ArrayList<>();
        final List<JsonObject> fareMedia = new ArrayList<>(), notifications = new ArrayList<>(), subscriptions = new ArrayList<>();
        final Map<String, JsonObject> autoloads = new LinkedHashMap<>(), walletAutoloads = new LinkedHashMap<>();
        JsonArray notificationSettings = new JsonArray(), securityAnswers = new JsonArray(), privateKeys = new JsonArray();
        JsonObject photo;

        String fullName() {
            String n = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
            return n.isEmpty() ? email : n;
        }
    }

    static final class Session {
        final String token;
        final User user;
        final long expires;
        String installation;

        Session(String token, User user, long expires) {
            this.token = token;
            this.user = user;
            this.expires = expires;
        }
    }

    static final class Line {
        final String uuid = Json.uuid();
        JsonObject product;
        String walletUuid;
        int qty = 1, unitPrice, listPrice;
        boolean createSubscription;
        String voucherCode = "";
        JsonArray appliedFilters = new JsonArray();
        JsonObject inputFields;
        final List<Pass> passes = new ArrayList<>();
    }

    static final class Order {
        final String uuid = Json.uuid();
        final long created = System.currentTimeMillis();
        String reference, status = "UNPAID", paymentType, deliveryMethod = "MOBILE", fareMediaId, offerServeUuid, installation;
        User user;
        Long paid;
        int discount, storedValueAmount;
        boolean saveToDevice;
        final List<Line> lines = new ArrayList<>();
        final JsonArray payments = new JsonArray();

        int subtotal() {
            int s = storedValueAmount;
            for (Line l : lines) s += l.unitPrice * l.qty;
            return s;
        }

        int total() {
            return Math.max(0, subtotal() - discount);
        }
    }

    static final class Pass {
        final String uuid = Json.uuid();
        final long created = System.currentTimeMillis();
        String token, serial, installation;
        User user;
        Order order;
        Line line;
        JsonObject product;
        long modified = created;
        Long expiration, firstUse, durationEnd;
        int usesCount;
        final JsonArray uses = new JsonArray();

        int allowedUses() {
            return Json.integer(product, "allowed_uses", 1);
        }

        /** The app's own status rules: EXPIRED, USING, USES_GONE or USABLE. */
        String status(long now) {
            if (expiration != null && now > expiration) return "EXPIRED";
            if (durationEnd != null && durationEnd > now) return "USING";
            if (allowedUses() > 0 && usesCount >= allowedUses()) return "USES_GONE";
            return "USABLE";
        }
    }

    // ---- accounts ----

    User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) {
            if (email.equalsIgnoreCase(u.email) || email.equalsIgnoreCase(u.username)) return u;
        }
        return null;
    }

    void setPassword(User u, String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        u.salt = hex(salt);
        u.passwordHash = hash(u.salt, password);
    }

    boolean checkPassword(User u, String password) {
        return password != null && u.passwordHash != null && u.passwordHash.equals(hash(u.salt, password));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return hex(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    String randomHex(int bytes) {
        return hex(randomBytes(bytes));
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    Session newSession(User u) {
        Session s = new Session(randomHex(20), u, System.currentTimeMillis() + 30 * DAY);
        sessions.put(s.token, s);
        u.lastLogin = System.currentTimeMillis();
        u.logins++;
        return s;
    }

    Session session(String token) {
        if (token == null) return null;
        Session s = sessions.get(token);
        if (s == null) return null;
        if (s.expires < System.currentTimeMillis() || !"ACTIVE".equals(s.user.status)) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    void revokeSessions(User u, String keep) {
        sessions.values().removeIf(s -> s.user == u && !s.token.equals(keep));
    }

    JsonObject addNotification(User u, JsonObject template) {
        long now = System.currentTimeMillis();
        JsonObject n = Json.obj("id", notificationId++, "type", Json.str(template, "type"), "title", Json.str(template, "title"),
                "teaser", Json.str(template, "teaser"), "body", Json.str(template, "body"),
                "link", Json.str(template, "link"), "show_in_tiles", Json.bool(template, "show_in_tiles", false),
                "sender_uuid", cat.orgUuid(), "recipient_uuid", u.uuid, "time_created", Json.time(now),
                "time_modified", Json.time(now), "start_date", Json.time(now), "end_date", Json.time(now + 365 * DAY),
                "read", false);
        u.notifications.add(0, n);
        return n;
    }

    // ---- orders and passes ----

    String nextReference() {
        return "R" + (reference++);
    }

    /** Marks a paid order fulfilled: passes, subscriptions, wallet and fare card loads. */
    void fulfil(Order o, long now) {
        o.status = "PAID";
        o.paid = now;
        for (Line l : o.lines) {
            if (l.walletUuid != null) {
                JsonObject w = find(o.user.wallets, l.walletUuid);
                if (w != null) {
                    int amount = l.unitPrice * l.qty;
                    w.addProperty("available_amount", Json.integer(w, "available_amount", 0) + amount);
                }
                continue;
            }
            for (int i = 0; i < l.qty; i++) l.passes.add(issue(o, l, now));
            if (l.createSubscription && Json.bool(l.product, "subscription_allowed", false)) {
                o.user.subscriptions.add(Json.obj("subscription_uuid", Json.uuid(), "pass_name", Json.str(l.product, "name"),
                        "product_uuid", Json.str(l.product, "uuid"), "price", l.unitPrice, "status", "ACTIVE",
                        "subscription_notification_trigger", Json.obj("uses_remaining", 1, "time_remaining_unit", "DAY", "time_remaining_value", 1),
                        "subscription_execution_trigger", Json.obj("uses_remaining", 0, "time_remaining_unit", "DAY", "time_remaining_value", 0),
                        "errors", new JsonArray()));
            }
        }
        if (o.storedValueAmount > 0 && o.fareMediaId != null) {
            JsonObject fm = fareMedium(o.user, o.fareMediaId);
            if (fm != null) {
                int balance = Json.integer(fm, "stored_value_amount", 0) + o.storedValueAmount;
                fm.addProperty("stored_value_amount", balance);
                Json.array(fm, "transactions").add(Json.obj("transaction_id", Json.uuid(), "time", Json.time(now),
                        "description", "Stored value load", "location", "Mobile app", "transaction_type", "LOAD",
                        "amount", o.storedValueAmount, "balance", balance));
            }
        }
    }

    private Pass issue(Order o, Line l, long now) {
        Pass p = new Pass();
        p.token = randomHex(16);
        p.serial = String.valueOf(serial++);
        p.user = o.user;
        p.order = o;
        p.line = l;
        p.product = l.product;
        p.expiration = now + Json.integer(l.product, "valid_days", 30) * DAY;
        if (o.saveToDevice) p.installation = o.installation;
        passes.put(p.uuid, p);
        return p;
    }

    /** One activation of a pass at the given time; uses during a running duration count once. */
    static void checkUsable(Pass p, long time) throws BackendServer.ApiError {
        String status = p.status(time);
        if ("EXPIRED".equals(status)) throw new BackendServer.ApiError(113, "This pass has expired.");
        if ("USES_GONE".equals(status)) throw new BackendServer.ApiError(114, "This pass has no uses left.");
    }

    void use(Pass p, long time) throws BackendServer.ApiError {
        checkUsable(p, time);
        if ("USING".equals(p.status(time))) return;
        if (p.firstUse == null) {
            p.firstUse = time;
            int days = Json.integer(p.product, "pass_valid_days_after_first_use", 0);
            if (days > 0) p.expiration = time + days * DAY;
        }
        p.usesCount++;
        p.durationEnd = time + Json.integer(p.product, "duration_minutes", 90) * MINUTE;
        p.uses.add(Json.obj("uuid", Json.uuid(), "time_used", Json.time(time), "expiration", Json.time(p.durationEnd)));
        p.modified = System.currentTimeMillis();
        JsonObject card = fareMedium(p.user, p.order.fareMediaId);
        if (card != null) {
            Json.array(card, "transactions").add(Json.obj("transaction_id", Json.uuid(), "time", Json.time(time),
                    "description", Json.str(p.product, "name"), "location", cat.orgName(), "transaction_type", "FARE",
                    "amount", -p.line.unitPrice, "balance", Json.integer(card, "stored_value_amount", 0)));
        }
    }

    static JsonObject find(List<JsonObject> list, String uuid) {
        if (uuid == null) return null;
        for (JsonObject o : list) {
            if (uuid.equals(Json.str(o, "uuid"))) return o;
        }
        return null;
    }

    static JsonObject fareMedium(User u, String id) {
        if (id == null) return null;
        for (JsonObject fm : u.fareMedia) {
            if (id.equals(Json.str(fm, "uuid")) || id.equals(Json.str(fm, "faremedia_id"))) return fm;
        }
        return null;
    }

    // ---- JSON the app parses ----

    private static UUID named(String kind, String s) {
        return UUID.nameUUIDFromBytes((kind + ":" + s).getBytes(StandardCharsets.UTF_8));
    }

    JsonObject customer(User u) {
        return Json.obj("user_uuid", u.uuid, "full_name", u.fullName(), "email", u.email, "phone", u.mobile == null ? "" : u.mobile);
    }

    JsonObject productJson(JsonObject p) {
        return Json.obj("uuid", Json.str(p, "uuid"), "alert_message", str(p, "alert_message"),
                "organization_full_name", cat.orgName(), "organization_uuid", cat.orgUuid(), "cost_price", 0,
                "list_price", Json.integer(p, "list_price", 0), "sale_price", Json.integer(p, "sale_price", 0),
                "published", true, "vouchers_enabled", true, "shipping_enabled", false, "max_product_events", 1,
                "requires_name", false, "requires_id", false, "requires_user_photo", false,
                "label_name", Json.str(p, "name"), "label_id", Json.integer(p, "label_id", 0), "label_uuid", Json.str(p, "uuid"),
                "parent_label_id", "", "parent_label_short_name", "", "parent_label_name", "", "parent_labels", new JsonArray(),
                "type_name", "TICKET", "sub_type_name", "MOBILE", "requires_enabler", false,
                "product_activation_restrictions", new JsonArray(), "activation_restrictions", new JsonArray(),
                "description", Json.str(p, "long_description"), "requires_photo_status", new JsonArray(),
                "product_events", new JsonArray(), "status", "ACTIVE", "allowed_uses", Json.integer(p, "allowed_uses", 1),
                "subscription_allowed", Json.bool(p, "subscription_allowed", false), "weight", 1);
    }

    private static String str(JsonObject o, String key) {
        String v = Json.str(o, key);
        return v == null ? "" : v;
    }

    /** The order item of one ticket of a line (the app counts one item per ticket), with its pass once issued. */
    JsonObject lineJson(Order o, Line l, int unit) {
        String purchased = Json.time(o.created);
        JsonArray attributes = new JsonArray();
        if (l.inputFields != null) {
            for (Map.Entry<String, JsonElement> e : l.inputFields.entrySet()) {
                if (e.getValue().isJsonPrimitive()) attributes.add(Json.obj("key", e.getKey(), "value", e.getValue().getAsString()));
            }
        }
        JsonArray passList = new JsonArray();
        long now = System.currentTimeMillis();
        if (unit < l.passes.size()) {
            Pass p = l.passes.get(unit);
            passList.add(Json.obj("uuid", p.uuid, "token", p.token, "serial", p.serial, "status", p.status(now),
                    "label_name", Json.str(p.product, "name"), "label_id", Json.integer(p.product, "label_id", 0), "attributes", new JsonArray()));
        }
        String name = l.product != null ? Json.str(l.product, "name") : "Wallet reload";
        String uuid = named("order-item", l.uuid + "/" + unit).toString();
        JsonObject j = Json.obj("uuid", uuid, "order_reference_number", o.reference, "split", 0, "order_card", "",
                "order_time_purchased", purchased, "sku", l.product != null ? Json.str(l.product, "uuid") : "WALLET",
                "name", name, "description", l.product != null ? str(l.product, "short_description") : "",
                "original_price", l.listPrice, "price", l.unitPrice, "price_is_overridden", false, "override_description", "",
                "tax", 0, "voucher_code", l.voucherCode, "total", l.unitPrice, "status_name", o.status, "removed", false,
                "is_upsell_order_item", false, "order_uuid", o.uuid, "time_purchased", purchased,
                "time_fulfilled", o.paid == null ? "" : Json.time(o.paid), "attributes", attributes, "passes", passList,
                "events", new JsonArray(), "time_created", purchased, "time_modified", Json.time(o.paid == null ? o.created : o.paid),
                "discount", 0);
        if (l.product != null) j.add("product", productJson(l.product));
        if (l.walletUuid != null) j.addProperty("wallet_uuid", l.walletUuid);
        return j;
    }

    JsonObject orderJson(Order o) {
        JsonArray items = new JsonArray();
        for (Line l : o.lines) {
            for (int i = 0; i < l.qty; i++) items.add(lineJson(o, l, i));
        }
        int paidTotal = 0;
        for (JsonElement p : o.payments) {
            if ("APPROVED".equals(Json.str(p.getAsJsonObject(), "status"))) paidTotal += Json.integer(p.getAsJsonObject(), "amount", 0);
        }
        String created = Json.time(o.created);
        return Json.obj("uuid", o.uuid, "reference_number", o.reference, "time_purchased", created,
                "time_paid", Json.time(o.paid), "time_fulfilled", Json.time(o.paid), "time_created", created,
                "time_modified", Json.time(o.paid == null ? o.created : o.paid), "notes", "", "subtotal", o.subtotal(),
                "tax", 0, "total", o.total(), "original_total", o.subtotal(), "total_overridden", false,
                "total_override_description", "", "customer", customer(o.user),
                "client", Json.obj("uuid", Json.str(cat.org, "client_uuid"), "name", cat.orgName()),
                "merchant_uuid", cat.orgUuid(), "merchant_name", cat.orgName(), "merchant_currency", cat.currency(),
                "status", o.status, "billing_address", null, "shipping_address", null, "shipping_method", null,
                "delivery_method", o.deliveryMethod, "order_items", items, "order_items_count", items.size(),
                "payment_total", paidTotal, "payments", o.payments, "payment_type", o.paymentType,
                "total_order_discount", o.discount);
    }

    private JsonObject rule(String name, int value, int unit) {
        return Json.obj("uuid", named("rule", name + value + unit).toString(), "name", name, "after_value", value,
                "after_unit", unit, "at_year", -1, "at_month", -1, "at_day", -1, "at_hour", -1, "at_minute", -1,
                "at_second", -1, "at_timezone", "UTC");
    }

    JsonObject passJson(Pass p, String base) {
        long now = System.currentTimeMillis();
        String productUuid = Json.str(p.product, "uuid");
        String name = Json.str(p.product, "name");
        // A product used with an enabler (an add-on) has its enabler's event, as passes used together share one.
        JsonArray enablers = Json.array(p.product, "product_enablers");
        JsonObject eventProduct = enablers.size() > 0 ? cat.product(enablers.get(0).getAsString()) : p.product;
        String eventName = Json.str(eventProduct, "name"), eventProductUuid = Json.str(eventProduct, "uuid");
        String eventUuid = named("event", eventProductUuid).toString();
        JsonObject vpt = cat.section("visual_pass_template");
        String start = Json.time(p.created), end = Json.time(p.created + 3650 * DAY);
        JsonObject event = Json.obj("uuid", eventUuid, "name", eventName, "short_name", eventName, "type", "TRANSIT",
                "description", str(eventProduct, "short_description"), "image_url", "", "start_date", start, "end_date", end,
                "organization_full_name", cat.orgName(), "venue_name", cat.orgName(), "venue_url", base,
                "v3_enabled", true,
                "v3", Json.arr(Json.obj("uuid", named("v3", eventProductUuid).toString(), "name", eventName, "time_start", start,
                        "time_end", end, "animation_images", new JsonArray(), "animation_directions", Json.arr(1),
                        "colors", cat.list("v3_colors"), "template_uuid", Json.str(vpt, "uuid"))),
                "v3_templates", Json.bool(eventProduct, "visual_pass_template", true)
                        ? Json.arr(Json.obj("uuid", Json.str(vpt, "uuid"), "time_start", start, "time_end", end)) : new JsonArray(),
                "pass_uses", p.uses);
        JsonObject passEvent = Json.obj("uuid", named("pass-event", p.uuid).toString(), "attributes", new JsonArray(),
                "expiration_rule", new JsonObject(), "expiration", Json.time(p.expiration),
                "duration_rule", rule("Duration", Json.integer(p.product, "duration_minutes", 90), 6), "weight", 1,
                "duration_expiration", p.durationEnd == null ? "" : Json.time(p.durationEnd), "event", event,
                "time_modified", Json.time(p.modified));
        int afterFirstUse = Json.integer(p.product, "pass_valid_days_after_first_use", 0);
        String color = cat.list("pass_colors").get(0).getAsString();
        JsonObject inst = p.installation == null ? null : installations.get(p.installation);
        JsonObject j = Json.obj("uuid", p.uuid, "token", p.token, "serial", p.serial, "status", p.status(now), "type", "TICKET",
                "product_image_path", "", "locked_to_device", p.installation == null ? "" : p.installation,
                "locked_to_device_model", inst == null ? "" : str(inst, "device_model"),
                "locked_to_device_nickname", inst == null ? "" : str(inst, "device_nickname"),
                "locked_to_device_expiration_time", "",
                "locked_to_device_app_installation_uuid", p.installation == null ? "" : p.installation,
                "locked_for_status_using", false, "label_id", Json.integer(p.product, "label_id", 0),
                "label_short_name", name, "label_name", name, "parent_label_id", "", "parent_label_short_name", "",
                "parent_label_name", "", "uses_count", p.usesCount, "allowed_uses", p.allowedUses(),
                "first_use", p.firstUse == null ? "" : Json.time(p.firstUse), "expiration", Json.time(p.expiration),
                "time_modified", Json.time(p.modified), "time_created", Json.time(p.created),
                "expiration_rule", afterFirstUse > 0 ? rule("Valid after first use", afterFirstUse, 4) : new JsonObject(),
                "product_uuid", productUuid, "product_label_name", name, "isActivated", p.firstUse != null,
                "product_enablers", Json.array(p.product, "product_enablers"), "product_activation_restrictions", new JsonArray(),
                "activation_restrictions", Json.array(p.product, "activation_restrictions"), "attributes", new JsonArray(),
                "inventory_item_status", "ACTIVE",
                "order_item", lineJson(p.order, p.line, p.line.passes.indexOf(p)),
                "issuer", Json.obj("user_uuid", cat.orgUuid(), "full_name", cat.orgName(), "email", "", "phone", ""),
                "customer", customer(p.user), "pass_events", Json.arr(passEvent), "encrypted_payload", "",
                "iata_payload", "", "translated_label_names", new JsonArray(), "translated_product_label_names", new JsonArray(),
                "product_requires_photo_status", new JsonArray(),
                "theme", Json.obj("uuid", named("theme", productUuid).toString(), "accent_color", color,
                        "background_color", color, "primary_text_color", "#FFFFFF", "secondary_text_color", "#E0E0E0"),
                "requires_name", false, "requires_id", false, "merchant_currency", cat.currency(),
                "product_repurchase_enabled", true);
        if (p.line.inputFields != null) j.add("input_fields", p.line.inputFields);
        return j;
    }

    /** The passes reply: passes and locked_passes (saved to another installation), paged. */
    JsonObject passesData(List<Pass> list, String callerInstallation, int page, int perPage, String base) {
        JsonArray usable = new JsonArray(), locked = new JsonArray();
        List<Pass> mine = new ArrayList<>();
        for (Pass p : list) {
            if (p.installation != null && callerInstallation != null && !p.installation.equals(callerInstallation)) {
                locked.add(passJson(p, base));
            } else {
                mine.add(p);
            }
        }
        int from = Math.min(mine.size(), Math.max(0, (page - 1) * perPage)), to = Math.min(mine.size(), from + perPage);
        for (Pass p : mine.subList(from, to)) usable.add(passJson(p, base));
        JsonObject pagination = Json.obj("page", page, "per_page", perPage);
        if (to < mine.size()) pagination.addProperty("next", page + 1);
        return Json.obj("passes", usable, "locked_passes", locked, "pass_count", mine.size(), "pagination", pagination,
                "v3_animation_images", new JsonObject());
    }

    List<Pass> passesOf(User u) {
        List<Pass> out = new ArrayList<>();
        for (Pass p : passes.values()) {
            if (p.user == u) out.add(p);
        }
        return out;
    }
}
