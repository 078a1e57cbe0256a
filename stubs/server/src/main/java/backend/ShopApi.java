/*
 * Store endpoints of the backend stand-in (see BackendServer): product search, promo codes,
 * orders and their payment, order history and reorders, payment methods (cards, PayPal
 * accounts with Braintree's client token and configuration, wallets), autoloads, subscriptions
 * and voucher codes. Card, PayPal and Google Pay charges go to a billing stand-in that declines
 * unless a test called setChargesSucceed(true).
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;
import backend.Store.Line;
import backend.Store.Order;
import backend.Store.Pass;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

final class ShopApi {
    private static final String[][] CARD_TYPES = {
            {"1", "Visa", "^4[0-9]*$"},
            {"2", "MasterCard", "^(5[1-5]|2[2-7])[0-9]*$"},
            {"3", "American Express", "^3[47][0-9]*$"},
            {"4", "Discover", "^6(011|5)[0-9]*$"},
            {"5", "Diners Club", "^3(0[0-5]|[68])[0-9]*$"},
            {"6", "JCB", "^(2131|1800|35)[0-9]*$"}};

    private final BackendServer server;
    private final Store store;
    private final Catalogue cat;

    ShopApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
        this.cat = store.cat;
    }

    void register() {
        server.on("POST", "v3.0/product/search", this::search);
        server.on("POST", "product/search", this::search);
        server.on("GET", "accepted_payment_methods", r -> Json.obj("accepted_payment_methods", cat.section("accepted_payment_methods")));
        server.on("GET", "accepted_card_types", r -> Json.obj("accepted_card_types",
                Json.array(cat.section("accepted_payment_methods"), "accepted_credit_card")));
        server.on("GET", "v2.0/payment_methods", r -> paymentMethods(r.user()));
        server.on("GET", "payment_methods", r -> paymentMethods(r.user()));
        server.on("POST", "v2.0/payment_methods", this::addPaymentMethod);
        server.on("DELETE", "v2.0/payment_methods/{x}", this::deletePaymentMethod);
        server.on("POST", "cards", r -> Json.obj("card", addCard(r.user(), r.body)));
        server.on("DELETE", "cards/{x}", this::deletePaymentMethod);
        server.on("GET", "paypal_client_token", this::braintreeClientToken);
        server.on("GET", "braintree/client_api/v1/configuration", this::braintreeConfiguration);
        server.on("POST", "paypal_accounts", r -> {
            addPayPal(r.user(), r.body, true);
            return Json.obj("braintree_paypal_payment_methods", paypalList(r.user()));
        });
        server.on("DELETE", "paypal_accounts/{x}", this::deletePayPal);
        server.on("POST", "wallet", this::createWallet);
        server.on("GET", "wallet/merchant/load_config", this::loadConfig);
        server.on("POST", "v2.0/carts", this::applyPromoCode);
        server.on("POST", "v3.0/orders", this::createOrder);
        server.on("PUT", "v3.0/orders/{x}", this::makePayment);
        server.on("POST", "orders", this::placeOrder);
        server.on("GET", "orders", this::history);
        server.on("POST", "orders/{x}/reorders", this::reorder);
        server.on("GET", "orders/autoloads", this::getAutoload);
        server.on("POST", "orders/autoloads", r -> saveAutoload(r, false));
        server.on("PUT", "orders/autoloads", r -> saveAutoload(r, true));
        server.on("DELETE", "orders/autoloads", this::deleteAutoload);
        server.on("GET", "wallet_autoload", this::getWalletAutoload);
        server.on("POST", "wallet_autoload", r -> saveWalletAutoload(r, false));
        server.on("PUT", "wallet_autoload", r -> saveWalletAutoload(r, true));
        server.on("DELETE", "wallet_autoload", this::deleteWalletAutoload);
        server.on("GET", "subscriptions", this::subscriptions);
        server.on("PUT", "subscriptions/{x}", this::updateSubscription);
        server.on("PUT", "v3.0/voucher_orders", this::redeemVoucher);
        server.on("POST", "offer_code", this::redeemVoucher);
        server.on("GET", "payments/redirect/{x}", this::redirectPage);
    }

    // ---- catalogue search ----

    private Object search(Req r) throws ApiError {
        if (r.token() != null) r.user();
        JsonArray applied = Json.array(r.body, "applied_filters");
        Map<String, String> chosen = new LinkedHashMap<>(), gtfs = new LinkedHashMap<>();
        Map<String, JsonObject> filterOf = new LinkedHashMap<>();
        cat.applied(applied, chosen, filterOf, gtfs);
        JsonArray results = new JsonArray();
        if ("FILTER".equalsIgnoreCase(Json.str(r.body, "return"))) {
            JsonArray filters = cat.list("filters");
            for (int i = 0; i < filters.size() && gtfs.isEmpty(); i++) {
                JsonObject f = filters.get(i).getAsJsonObject().deepCopy();
                for (JsonElement v : Json.array(f, "values")) v.getAsJsonObject().addProperty("has_next", i < filters.size() - 1);
                JsonObject af = filterOf.get(Json.str(f, "uuid"));
                if (af != null) f.add("applied_filters", Json.arr(af));
                results.add(f);
            }
        } else {
            for (JsonObject p : cat.products(chosen, gtfs)) results.add(cat.entity(p, applied));
        }
        return Json.obj("results", results, "applied_filters", applied);
    }

    // ---- payment methods ----

    private JsonObject paymentMethods(User u) {
        JsonObject accepted = cat.section("accepted_payment_methods");
        List<String> others = new ArrayList<>();
        for (JsonElement e : Json.array(accepted, "other_payment_types")) others.add(e.getAsString().toLowerCase());
        int total = 0;
        for (JsonObject w : u.wallets) total += Json.integer(w, "available_amount", 0);
        JsonObject stored = Json.obj("wallets", Json.arr(u.wallets), "consolidated_amount", total,
                "currency_code", Json.str(cat.section("wallet"), "currency_code"));
        JsonObject pm = Json.obj("cards", Json.arr(u.cards),
                "paypal_accounts", Json.obj("braintree_paypal_payment_methods", paypalList(u)), "stored_wallets", stored);
        if (others.contains("ideal")) pm.add("ideal", Json.obj("processor", "iDEAL", "is_default", false, "issuers", cat.list("ideal_issuers")));
        if (others.contains("googlepay")) pm.add("google_wallet", Json.obj("processor", "GooglePay", "is_default", false));
        if (others.contains("dotpay")) pm.add("dotpay", Json.obj("processor", "DotPay", "is_default", false));
        if (others.contains("paynearme")) pm.add("pay_near_me", Json.obj("processor", "PayNearMe", "is_default", false));
        JsonObject data = pm.deepCopy();
        data.remove("paypal_accounts");
        data.add("braintree_paypal_payment_methods", paypalList(u));
        data.add("payment_methods", pm);
        return data;
    }

    /**
     * A Braintree client token: base64 JSON whose authorizationFingerprint names the caller and
     * whose configUrl is this server's Braintree configuration.
     */
    private Object braintreeClientToken(Req r) throws ApiError {
        String fingerprint = store.randomHex(24);
        store.braintreeFingerprints.put(fingerprint, r.user());
        JsonObject token = Json.obj("version", 2, "authorizationFingerprint", fingerprint,
                "configUrl", r.base() + "braintree/client_api/v1/configuration");
        byte[] json = token.toString().getBytes(StandardCharsets.UTF_8);
        return Json.obj("braintree_client_token", Base64.getEncoder().encodeToString(json));
    }

    /**
     * The configuration Braintree reads (plain JSON, not the envelope). PayPal is on when the
     * organisation accepts it, in Braintree's offline environment: PayPal's own sign-in is not
     * reached from here, and charges go to the billing stand-in.
     */
    private Object braintreeConfiguration(Req r) {
        if (store.braintreeFingerprints.get(r.query.get("authorizationFingerprint")) == null) {
            return Raw.json(401, Json.obj("error", Json.obj("message", "Unknown authorization fingerprint")));
        }
        boolean paypal = false;
        for (JsonElement e : Json.array(cat.section("accepted_payment_methods"), "other_payment_types")) {
            paypal |= "paypal".equalsIgnoreCase(e.getAsString());
        }
        JsonObject config = Json.obj("clientApiUrl", r.base() + "braintree/client_api", "environment", "offline",
                "merchantId", cat.orgUuid(), "paypalEnabled", paypal,
                "paypal", Json.obj("displayName", cat.orgName(), "environment", "offline", "currencyIsoCode", cat.currency(),
                        "privacyUrl", r.base() + "terms-conditions", "userAgreementUrl", r.base() + "terms-conditions"));
        return Raw.json(200, config);
    }

    private JsonArray paypalList(User u) {
        JsonArray a = new JsonArray();
        for (JsonObject p : u.paypal) {
            JsonObject j = p.deepCopy();
            j.addProperty("isDefault", String.valueOf(Json.bool(p, "is_default", false)));
            a.add(j);
        }
        return a;
    }

    private JsonObject addCard(User u, JsonObject pc) throws ApiError {
        String number = Json.str(pc, "card_number") == null ? "" : Json.str(pc, "card_number").replaceAll("[\\s-]", "");
        if (!number.matches("[0-9]{12,19}") || !luhn(number)) throw BackendServer.invalid("The card number is not valid.");
        int month = Json.integer(pc, "expiration_month", 0), year = Json.integer(pc, "expiration_year", 0);
        if (year < 100) year += 2000;
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (month < 1 || month > 12 || year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) {
            throw BackendServer.invalid("The card has expired or its expiration date is not valid.");
        }
        String cvv = Json.str(pc, "cvv2");
        if (cvv != null && !cvv.matches("[0-9]{3,4}")) throw BackendServer.invalid("The security code is not valid.");
        String[] type = null;
        for (String[] t : CARD_TYPES) {
            if (number.matches(t[2])) type = t;
        }
        boolean accepted = false;
        for (JsonElement e : Json.array(cat.section("accepted_payment_methods"), "accepted_credit_card")) {
            if (type != null && e.getAsString().equalsIgnoreCase(type[1])) accepted = true;
        }
        if (!accepted) throw BackendServer.invalid("This type of card is not accepted.");
        String last4 = number.substring(number.length() - 4);
        String nickname = Json.first(pc, "nickname");
        JsonObject card = Json.obj("uuid", Json.uuid(), "nickname", nickname != null ? nickname : type[1] + " " + last4,
                "type_id", Integer.parseInt(type[0]), "type_name", type[1], "last_four", last4,
                "expiration_date", String.format("%02d/%d", month, year), "cvv_required", false, "is_accepted", true,
                "is_default", u.cards.isEmpty(), "billing_postal_code", Json.str(pc, "billing_postal_code"));
        u.cards.add(card);
        return card;
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** Saves a PayPal account from a Braintree nonce (the account is not charged). */
    private JsonObject addPayPal(User u, JsonObject b, boolean required) throws ApiError {
        String nonce = Json.first(b, "payment_method_nonce", "braintree_payment_method_nonce", "nonce", "pay_pal_nonce",
                "paypal_nonce", "token");
        if (nonce == null) {
            if (required) throw BackendServer.invalid("A PayPal authorisation (nonce) is required.");
            return null;
        }
        String email = Json.first(b, "email");
        JsonObject p = Json.obj("uuid", Json.uuid(), "token", store.randomHex(8), "email", email != null ? email : u.email,
                "is_default", u.paypal.isEmpty() && u.cards.isEmpty());
        u.paypal.add(p);
        return p;
    }

    private Object addPaymentMethod(Req r) throws ApiError {
        User u = r.user();
        JsonObject card = Json.object(r.body, "card");
        JsonObject paypal = Json.object(r.body, "paypal_account");
        if (card != null && Json.str(card, "card_number") != null) {
            addCard(u, card);
        } else if (paypal == null || addPayPal(u, paypal, false) == null) {
            throw BackendServer.invalid("Give a card or a PayPal account to add.");
        }
        JsonObject pm = paymentMethods(u).getAsJsonObject("payment_methods");
        JsonObject reply = BackendServer.envelope(null, Json.obj("payment_methods", pm));
        reply.add("payment_methods", pm);
        return reply;
    }

    private Object deletePaymentMethod(Req r) throws ApiError {
        User u = r.user();
        String uuid = r.seg(1);
        for (List<JsonObject> list : java.util.Arrays.asList(u.cards, u.paypal, u.wallets)) {
            JsonObject found = Store.find(list, uuid);
            if (found != null) {
                if (list == u.wallets && Json.integer(found, "available_amount", 0) > 0) {
                    throw BackendServer.invalid("Transfer or spend the wallet balance before removing the wallet.");
                }
                list.remove(found);
                return Json.obj("success", true);
            }
        }
        throw BackendServer.notFound("Payment method " + uuid);
    }

    private Object deletePayPal(Req r) throws ApiError {
        User u = r.user();
        for (JsonObject p : u.paypal) {
            if (r.seg(1).equals(Json.str(p, "token")) || r.seg(1).equals(Json.str(p, "uuid"))) {
                u.paypal.remove(p);
                JsonObject reply = BackendServer.envelope(null, Json.obj("success", true));
                reply.add("error", new JsonArray());
                return reply;
            }
        }
        throw BackendServer.notFound("PayPal account");
    }

    private Object createWallet(Req r) throws ApiError {
        User u = r.user();
        String nick = Json.first(r.body, "wallet_nick_name", "nick_name");
        if (nick == null) throw BackendServer.invalid("Give the wallet a name.");
        JsonObject w = Json.obj("uuid", Json.uuid(), "nick_name", nick, "wallet_nick_name", nick,
                "wallet_type", Json.first(r.body, "wallet_type") != null ? Json.first(r.body, "wallet_type") : "STORED_VALUE",
                "available_amount", 0, "is_default", false);
        u.wallets.add(w);
        return Json.obj("uuid", Json.str(w, "uuid"), "success", true, "stored_wallets",
                paymentMethods(u).get("stored_wallets"));
    }

    private Object loadConfig(Req r) throws ApiError {
        r.user();
        JsonObject w = cat.section("wallet");
        return Json.obj("load_config", Json.obj("load_values", w.get("load_values"),
                        "min_wallet_load_value", w.get("min_wallet_load_value"), "max_wallet_load_value", w.get("max_wallet_load_value")),
                "autoload_config", Json.obj("autoload_values", w.get("autoload_values"),
                        "min_wallet_autoload_value", w.get("min_wallet_autoload_value"),
                        "max_wallet_autoload_value", w.get("max_wallet_autoload_value")),
                "autoload_threshold_config", Json.obj("autoload_threshold_values", w.get("autoload_threshold_values"),
                        "min_autoload_threshold_value", w.get("min_autoload_threshold_value"),
                        "max_autoload_threshold_value", w.get("max_autoload_threshold_value")));
    }

    private void inRange(int value, String min, String max, String what) throws ApiError {
        JsonObject w = cat.section("wallet");
        if (value < Json.integer(w, min, 0) || value > Json.integer(w, max, Integer.MAX_VALUE)) {
            throw BackendServer.invalid(what + " must be between " + Json.integer(w, min, 0) + " and " + Json.integer(w, max, 0) + ".");
        }
    }

    // ---- promo codes ----

    private Object applyPromoCode(Req r) throws ApiError {
        User u = r.user();
        String code = Json.first(r.body, "offer_code_text");
        JsonObject promo = cat.find("promo_codes", "code", code);
        if (promo == null) throw new ApiError(BackendServer.VOUCHER_CODE_INVALID, "This promo code is not valid.");
        String only = Json.str(promo, "product_uuid");
        JsonObject product = null;
        for (JsonElement e : Json.array(r.body, "items")) {
            String p = Json.str(e.getAsJsonObject(), "product_uuid");
            if (product == null && cat.product(p) != null && (only == null || only.equals(p))) product = cat.product(p);
        }
        if (product == null) throw new ApiError(BackendServer.VOUCHER_CODE_INVALID, "This promo code does not apply to the tickets in your cart.");
        int price = Json.integer(product, "sale_price", 0);
        int off = promo.has("percent_off") ? price * Json.integer(promo, "percent_off", 0) / 100 : Json.integer(promo, "amount_off", 0);
        off = Math.min(off, price);
        String label = promo.has("percent_off") ? Json.integer(promo, "percent_off", 0) + "% off" : off + " off";
        long now = System.currentTimeMillis();
        String serveUuid = Json.uuid();
        JsonObject serve = Json.obj("uuid", serveUuid, "offer_config", Json.obj(
                "usage_type", Json.str(promo, "usage_type"),
                "offer_codes", Json.arr(Json.obj("uuid", Json.uuid(), "text", Json.str(promo, "code"), "status", "ACTIVE",
                        "time_created", Json.time(now), "time_modified", Json.time(now))),
                "price_adjustment", Json.obj("uuid", Json.uuid(), "product_uuid", Json.str(product, "uuid"),
                        "product_name", Json.str(product, "name"), "product_type", "TICKET", "product_sub_type", "MOBILE",
                        "list_price", price, "contract_price", price - off, "percentage_adjustment", promo.has("percent_off"),
                        "adjusted_percentage", promo.has("percent_off") ? Json.integer(promo, "percent_off", 0) : 0,
                        "adjustment_description", label, "generated_label", label,
                        "full_label", Json.str(promo, "code") + ": " + label, "statement_trigger", "PURCHASE",
                        "reselling_organization_name", cat.orgName(), "reselling_organization_uuid", cat.orgUuid(),
                        "status", "ACTIVE")));
        store.offerServes.put(serveUuid, Json.obj("user", u.uuid, "product_uuid", Json.str(product, "uuid"), "off", off,
                "usage_type", Json.str(promo, "usage_type"), "code", Json.str(promo, "code")));
        return Json.obj("offer_serve", serve);
    }

    // ---- orders ----

    private Order buildOrder(Req r, User u, JsonObject b) throws ApiError {
        Order o = new Order();
        o.user = u;
        Store.Session session = store.session(r.token());
        o.installation = session == null ? null : session.installation;
        o.paymentType = Json.first(b, "payment_type");
        o.saveToDevice = Json.bool(b, "save_to_device", false);
        if (Json.first(b, "delivery_method") != null) o.deliveryMethod = Json.first(b, "delivery_method");
        o.fareMediaId = Json.first(b, "fare_media_id", "faremedia_id");
        JsonArray payments = Json.array(b, "payments");
        for (JsonElement e : Json.array(b, "items")) {
            JsonObject item = e.getAsJsonObject();
            Line l = new Line();
            l.walletUuid = Json.first(item, "wallet_uuid");
            if (l.walletUuid != null) {
                if (Store.find(u.wallets, l.walletUuid) == null) throw BackendServer.notFound("Wallet");
                int amount = Json.integer(b, "total", payments.size() > 0 ? Json.integer(payments.get(0).getAsJsonObject(), "amount", 0) : 0);
                inRange(amount, "min_wallet_load_value", "max_wallet_load_value", "The amount to load");
                l.unitPrice = l.listPrice = amount;
            } else {
                l.product = cat.product(Json.str(item, "product_uuid"));
                if (l.product == null) throw BackendServer.invalid("Unknown product " + Json.str(item, "product_uuid") + ".");
                l.qty = Json.integer(item, "qty", 1);
                if (l.qty < 1 || l.qty > 20) throw BackendServer.invalid("Quantities must be between 1 and 20.");
                l.unitPrice = Json.integer(l.product, "sale_price", 0);
                l.listPrice = Json.integer(l.product, "list_price", l.unitPrice);
                l.createSubscription = Json.bool(item, "create_subscription", false);
                l.appliedFilters = Json.array(item, "applied_filters");
                l.inputFields = Json.object(item, "input_fields");
                for (JsonElement k : Json.array(l.product, "input_field_required")) {
                    if (Json.first(l.inputFields, k.getAsString()) == null) {
                        throw BackendServer.invalid(Json.str(l.product, "name") + " needs " + k.getAsString().replace('_', ' ') + ".");
                    }
                }
            }
            o.lines.add(l);
        }
        JsonObject sv = Json.object(b, "stored_value");
        if (sv != null) {
            o.fareMediaId = Json.first(sv, "faremedia_id");
            if (Store.fareMedium(u, o.fareMediaId) == null) throw BackendServer.notFound("Fare card");
            o.storedValueAmount = Json.integer(sv, "amount", 0);
            if (o.storedValueAmount <= 0) throw BackendServer.invalid("The amount to load must be positive.");
        }
        if (o.lines.isEmpty() && o.storedValueAmount == 0) throw BackendServer.invalid("The order has no items.");
        String serveUuid = Json.first(b, "offer_serve_uuid");
        if (serveUuid != null) {
            JsonObject serve = store.offerServes.get(serveUuid);
            if (serve == null || !u.uuid.equals(Json.str(serve, "user"))) {
                throw new ApiError(BackendServer.VOUCHER_CODE_INVALID, "This promo code is not valid.");
            }
            boolean multiple = "MULTIPLE_PRODUCT_USAGE".equals(Json.str(serve, "usage_type"));
            for (Line l : o.lines) {
                if (l.product != null && Json.str(serve, "product_uuid").equals(Json.str(l.product, "uuid")) && (multiple || o.discount == 0)) {
                    o.discount += Json.integer(serve, "off", 0) * (multiple ? l.qty : 1);
                }
            }
            o.offerServeUuid = serveUuid;
        }
        o.reference = store.nextReference();
        store.orders.put(o.uuid, o);
        return o;
    }

    private static String inferType(JsonArray payments) {
        JsonObject p = payments.size() > 0 ? payments.get(0).getAsJsonObject() : new JsonObject();
        if (Json.first(p, "card_uuid") != null) return "STORED_CARD";
        if (Json.first(p, "wallet_uuid") != null) return "STORED_VALUE";
        if (Json.first(p, "braintree_paypal_payment_method_token", "braintree_payment_method_nonce") != null) return "PAYPAL";
        if (p.has("google_3ds_payload")) return "GOOGLE_PAY";
        if (p.has("ideal")) return "IDEAL";
        return null;
    }

    /**
     * Pays an order. Redirect payments answer with a page on this server and stay unpaid; wallet
     * payments draw on the wallet balance; card, PayPal and Google Pay go to the billing stand-in.
     * Returns the payment map for redirects, else null; a declined payment throws.
     */
    private JsonObject pay(Order o, String type, JsonArray payments, String base) throws ApiError {
        if ("PAID".equals(o.status)) throw BackendServer.invalid("This order has already been paid.");
        type = type != null ? type.toUpperCase() : inferType(payments);
        long now = System.currentTimeMillis();
        int total = o.total();
        if (total == 0) {
            store.fulfil(o, now);
            return null;
        }
        if (type == null) throw BackendServer.invalid("Choose a payment method.");
        o.paymentType = type;
        User u = o.user;
        JsonObject first = payments.size() > 0 ? payments.get(0).getAsJsonObject() : new JsonObject();
        List<JsonObject> records = new ArrayList<>();
        switch (type) {
            case "IDEAL":
            case "DOTPAY":
            case "PAY_NEAR_ME":
                o.payments.add(payment(type, total, "PENDING"));
                return Json.obj("url", base + "payments/redirect/" + o.uuid, "order_uuid", o.uuid, "payment_type", type);
            case "STORED_VALUE":
                JsonObject wallet = Store.find(u.wallets, Json.first(first, "wallet_uuid"));
                if (wallet == null) throw BackendServer.notFound("Wallet");
                for (Line l : o.lines) {
                    if (l.walletUuid != null) throw BackendServer.invalid("A wallet reload cannot be paid from a wallet.");
                }
                int balance = Json.integer(wallet, "available_amount", 0);
                if (balance < total) throw BackendServer.invalid("The wallet balance is too low for this order.");
                wallet.addProperty("available_amount", balance - total);
                JsonObject rec = payment(type, total, "APPROVED");
                rec.addProperty("wallet_uuid", Json.str(wallet, "uuid"));
                o.payments.add(rec);
                store.fulfil(o, now);
                return null;
            case "STORED_CARD":
            case "CARD":
                int sum = 0;
                for (JsonElement e : payments) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject card = Store.find(u.cards, Json.first(p, "card_uuid"));
                    if (card == null) throw BackendServer.invalid("Choose one of your saved cards.");
                    int amount = payments.size() == 1 ? total : Json.integer(p, "amount", 0);
                    sum += amount;
                    JsonObject r = payment("STORED_CARD", amount, null);
                    r.addProperty("card_uuid", Json.str(card, "uuid"));
                    r.addProperty("card_type", Json.str(card, "type_name"));
                    r.addProperty("card_last_four", Json.str(card, "last_four"));
                    records.add(r);
                }
                if (records.isEmpty()) throw BackendServer.invalid("Choose one of your saved cards.");
                if (sum != total) throw BackendServer.invalid("The card amounts do not add up to the order total.");
                break;
            case "PAYPAL":
                String token = Json.first(first, "braintree_paypal_payment_method_token");
                boolean known = false;
                for (JsonObject p : u.paypal) known |= Json.str(p, "token").equals(token);
                if (!known && Json.first(first, "braintree_payment_method_nonce") == null) {
                    throw BackendServer.invalid("Choose one of your PayPal accounts.");
                }
                records.add(payment(type, total, null));
                break;
            case "GOOGLE_PAY":
                if (!first.has("google_3ds_payload")) throw BackendServer.invalid("The Google Pay authorisation is missing.");
                records.add(payment(type, total, null));
                break;
            default:
                throw BackendServer.invalid("Unsupported payment type " + type + ".");
        }
        boolean approved = BackendServer.chargesSucceed();
        for (JsonObject r : records) {
            r.addProperty("status", approved ? "APPROVED" : "DECLINED");
            o.payments.add(r);
        }
        if (!approved) {
            throw new ApiError(200, BackendServer.VALIDATION, "The payment was declined and nothing was charged.",
                    "The payment processor did not approve the charge; the order stays unpaid.");
        }
        store.fulfil(o, now);
        return null;
    }

    private static JsonObject payment(String type, int amount, String status) {
        return Json.obj("uuid", Json.uuid(), "payment_type", type, "amount", amount, "status", status,
                "time_created", Json.time(System.currentTimeMillis()));
    }

    /** The order with the passes it issued, as both the order and the passes readers expect. */
    private JsonObject orderReply(Req r, Order o) {
        List<Pass> issued = new ArrayList<>();
        for (Line l : o.lines) issued.addAll(l.passes);
        String installation = r.optionalUser() == null ? null : store.session(r.token()).installation;
        JsonObject d = store.passesData(issued, installation, 1, Math.max(1, issued.size()), r.base());
        d.add("order", store.orderJson(o));
        d.addProperty("order_uuid", o.uuid);
        d.addProperty("status", o.status);
        d.addProperty("success", "PAID".equals(o.status));
        return d;
    }

    private Object createOrder(Req r) throws ApiError {
        Order o = buildOrder(r, r.user(), r.body);
        JsonObject d = orderReply(r, o);
        if ("IDEAL".equalsIgnoreCase(o.paymentType)) {
            d.add("ideal", Json.obj("issuers", cat.list("ideal_issuers")));
            d.add("issuers", cat.list("ideal_issuers"));
        }
        return d;
    }

    private Object makePayment(Req r) throws ApiError {
        User u = r.user();
        Order o = store.orders.get(r.seg(1));
        if (o == null || o.user != u) throw BackendServer.notFound("Order");
        JsonObject redirect = pay(o, Json.first(r.body, "payment_type") != null ? Json.first(r.body, "payment_type") : o.paymentType,
                Json.array(r.body, "payments"), r.base());
        JsonObject d = orderReply(r, o);
        if (redirect != null) d.add("payment", redirect);
        if (o.payments.size() > 0) d.add("payment_uuid", o.payments.get(o.payments.size() - 1).getAsJsonObject().get("uuid"));
        return d;
    }

    /** The older orders endpoint: creates the order and, when asked to process it, pays it. */
    private Object placeOrder(Req r) throws ApiError {
        Order o = buildOrder(r, r.user(), r.body);
        JsonObject redirect = null;
        if (Json.bool(r.body, "process", true)) redirect = pay(o, o.paymentType, Json.array(r.body, "payments"), r.base());
        JsonObject d = orderReply(r, o);
        if (redirect != null) d.add("payment", redirect);
        return d;
    }

    private Object history(Req r) throws ApiError {
        User u = r.user();
        int perPage = Math.max(1, Json.integer(r.body, "per_page", parse(r.query.get("per_page"), 10)));
        int page = Math.max(1, parse(r.query.get("page"), 1));
        List<Order> list = new ArrayList<>();
        for (Order o : store.orders.values()) {
            if (o.user == u && "PAID".equals(o.status)) list.add(o);
        }
        if (!"ASC".equalsIgnoreCase(r.query.get("order"))) Collections.reverse(list);
        JsonArray out = new JsonArray();
        int from = Math.min(list.size(), (page - 1) * perPage), to = Math.min(list.size(), from + perPage);
        for (Order o : list.subList(from, to)) out.add(store.orderJson(o));
        JsonObject pagination = Json.obj("page", page, "per_page", perPage);
        if (to < list.size()) pagination.addProperty("next", page + 1);
        return Json.obj("orders", out, "total_count", list.size(), "page_count", (list.size() + perPage - 1) / perPage,
                "pagination", pagination);
    }

    static int parse(String s, int fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Buys the same products again with the payment method of the original order. */
    private Object reorder(Req r) throws ApiError {
        User u = r.user();
        Order orig = store.orders.get(r.seg(1));
        if (orig == null || orig.user != u || !"PAID".equals(orig.status)) throw BackendServer.notFound("Order");
        JsonObject b = Json.obj("save_to_device", orig.saveToDevice, "delivery_method", orig.deliveryMethod);
        JsonArray items = new JsonArray();
        for (Line l : orig.lines) {
            if (l.product == null) continue;
            items.add(Json.obj("product_uuid", Json.str(l.product, "uuid"), "qty", l.qty, "input_fields", l.inputFields));
        }
        b.add("items", items);
        JsonObject paidWith = null;
        for (JsonElement e : orig.payments) {
            if ("APPROVED".equals(Json.str(e.getAsJsonObject(), "status"))) paidWith = e.getAsJsonObject();
        }
        String paidType = paidWith == null ? null : Json.str(paidWith, "payment_type");
        if (items.size() == 0 || paidType == null || !paidType.matches("STORED_CARD|STORED_VALUE")) {
            throw BackendServer.invalid("This order cannot be bought again from the receipt; buy the tickets from the store.");
        }
        Order o = buildOrder(r, u, b);
        JsonObject payment = Json.obj("card_uuid", Json.str(paidWith, "card_uuid"), "wallet_uuid", Json.str(paidWith, "wallet_uuid"),
                "amount", o.total());
        pay(o, Json.str(paidWith, "payment_type"), Json.arr(payment), r.base());
        return orderReply(r, o);
    }

    // ---- autoloads ----

    private JsonObject fareMedium(Req r, User u) throws ApiError {
        JsonObject fm = Store.fareMedium(u, r.param("faremedia_id"));
        if (fm == null) throw BackendServer.notFound("Fare card");
        return fm;
    }

    private Object getAutoload(Req r) throws ApiError {
        User u = r.user();
        return Json.obj("autoload", u.autoloads.get(Json.str(fareMedium(r, u), "uuid")));
    }

    private Object saveAutoload(Req r, boolean update) throws ApiError {
        User u = r.user();
        String key = Json.str(fareMedium(r, u), "uuid");
        if (update && !u.autoloads.containsKey(key)) throw BackendServer.notFound("Autoload");
        int value = Json.integer(r.body, "autoload_value", 0), threshold = Json.integer(r.body, "autoload_threshold_value", -1);
        if (value <= 0 || threshold < 0) throw BackendServer.invalid("Choose an amount to load and a balance that triggers it.");
        JsonArray payments = Json.array(r.body, "payments");
        JsonObject card = payments.size() == 0 ? null : Store.find(u.cards, Json.str(payments.get(0).getAsJsonObject(), "card_uuid"));
        if (card == null) throw BackendServer.invalid("Choose one of your saved cards for the autoload.");
        JsonObject a = Json.obj("id", update ? Json.str(u.autoloads.get(key), "id") : Json.uuid(), "autoload_value", value,
                "autoload_thresholdvalue", threshold, "faremedia_id", r.param("faremedia_id"), "card_uuid", Json.str(card, "uuid"));
        u.autoloads.put(key, a);
        return Json.obj("autoload", a);
    }

    private Object deleteAutoload(Req r) throws ApiError {
        User u = r.user();
        if (u.autoloads.remove(Json.str(fareMedium(r, u), "uuid")) == null) throw BackendServer.notFound("Autoload");
        return Json.obj("success", true);
    }

    private JsonObject wallet(Req r, User u) throws ApiError {
        JsonObject w = Store.find(u.wallets, r.param("wallet_uuid"));
        if (w == null) throw BackendServer.notFound("Wallet");
        return w;
    }

    private static JsonObject walletAutoloadData(JsonObject a) {
        if (a == null) return new JsonObject();
        return Json.obj("uuid", Json.str(a, "uuid"), "amount", Json.integer(a, "amount", 0),
                "threshold_amount", Json.integer(a, "threshold_amount", 0), "autoload", a);
    }

    private Object getWalletAutoload(Req r) throws ApiError {
        User u = r.user();
        JsonObject a = u.walletAutoloads.get(Json.str(wallet(r, u), "uuid"));
        if (a == null) throw BackendServer.notFound("Autoload");
        return walletAutoloadData(a);
    }

    private Object saveWalletAutoload(Req r, boolean update) throws ApiError {
        User u = r.user();
        String key = Json.str(wallet(r, u), "uuid");
        JsonObject old = u.walletAutoloads.get(key);
        if (update && old == null) throw BackendServer.notFound("Autoload");
        int value = Json.integer(r.body, "autoload_value", 0), threshold = Json.integer(r.body, "autoload_threshold_value", 0);
        inRange(value, "min_wallet_autoload_value", "max_wallet_autoload_value", "The autoload amount");
        inRange(threshold, "min_autoload_threshold_value", "max_autoload_threshold_value", "The autoload threshold");
        JsonArray payments = Json.array(r.body, "payments");
        JsonObject card = payments.size() == 0 ? null : Store.find(u.cards, Json.str(payments.get(0).getAsJsonObject(), "card_uuid"));
        if (card == null) throw BackendServer.invalid("Choose one of your saved cards for the autoload.");
        JsonObject a = Json.obj("uuid", old != null ? Json.str(old, "uuid") : Json.uuid(), "wallet_uuid", key, "amount", value,
                "threshold_amount", threshold, "is_enable_auto_load", Json.bool(r.body, "is_enable_auto_load", true),
                "card_uuid", Json.str(card, "uuid"));
        u.walletAutoloads.put(key, a);
        JsonObject data = walletAutoloadData(a);
        data.addProperty("success", true);
        return data;
    }

    private Object deleteWalletAutoload(Req r) throws ApiError {
        User u = r.user();
        if (u.walletAutoloads.remove(Json.str(wallet(r, u), "uuid")) == null) throw BackendServer.notFound("Autoload");
        return Json.obj("success", true);
    }

    // ---- subscriptions and vouchers ----

    private Object subscriptions(Req r) throws ApiError {
        JsonArray list = new JsonArray();
        for (JsonObject s : r.user().subscriptions) {
            if (!"CANCELLED".equals(Json.str(s, "status"))) list.add(s);
        }
        return Json.obj("subscribed_pass_list", list);
    }

    private Object updateSubscription(Req r) throws ApiError {
        User u = r.user();
        for (JsonObject s : u.subscriptions) {
            if (r.seg(1).equals(Json.str(s, "subscription_uuid"))) {
                s.addProperty("status", Json.bool(r.body, "create_subscription", false) ? "ACTIVE" : "CANCELLED");
                return Json.obj("success", true, "subscription", s);
            }
        }
        throw BackendServer.notFound("Subscription");
    }

    /** Redeems a voucher code from the data file into a free order and its passes, once. */
    private Object redeemVoucher(Req r) throws ApiError {
        User u = r.user();
        String code = Json.first(r.body, "voucher_code", "code", "offer_code", "voucher");
        if (code == null) {
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                if (code == null && e.getValue().isJsonPrimitive() && !e.getKey().matches("oauth_token|client_id|order_type|save_to_device")) {
                    code = e.getValue().getAsString().trim();
                }
            }
        }
        JsonObject voucher = cat.find("voucher_codes", "code", code);
        if (voucher == null) throw new ApiError(BackendServer.VOUCHER_CODE_INVALID, "This voucher code is not valid.");
        if (store.usedVouchers.containsKey(code)) {
            throw new ApiError(BackendServer.VOUCHER_CODE_INVALID, "This voucher code has already been redeemed.");
        }
        Order o = buildOrder(r, u, Json.obj("save_to_device", Json.bool(r.body, "save_to_device", false), "payment_type", "VOUCHER",
                "items", Json.arr(Json.obj("product_uuid", Json.str(voucher, "product_uuid"), "qty", Json.integer(voucher, "qty", 1)))));
        for (Line l : o.lines) {
            l.unitPrice = 0;
            l.voucherCode = code;
        }
        o.payments.add(payment("VOUCHER", 0, "APPROVED"));
        store.fulfil(o, System.currentTimeMillis());
        store.usedVouchers.put(code, o.uuid);
        return orderReply(r, o);
    }

    private Object redirectPage(Req r) throws ApiError {
        Order o = store.orders.get(r.seg(1));
        if (o == null) throw BackendServer.notFound("Order");
        return Raw.html("<!DOCTYPE html><html><body><h1>Payment pending</h1><p>Order " + o.reference + " ("
                + o.total() + " " + cat.currency() + ") is waiting for a " + Json.html(o.paymentType)
                + " payment. This server does not process such payments, so the order stays unpaid.</p></body></html>");
    }
}
