/*
 * Sets up a rider's account and purchases by calling the backend directly. signUp creates the
 * account, then logs in and keeps the oauth token, which every later request sends as a Bearer
 * header. buy saves a new card and posts one order that pays for all the listed products with it,
 * and get reads any path as this rider. Every request goes through call, which turns any reply
 * listing errors into an AssertionError, so a failed setup step stops the test at that point.
 */
package co.tallato;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * A rider's own calls to the replacement backend, as the store and account screens make them: sign
 * up, sign in, save a card and buy products with it. Tests use it to set up what the tickets screens
 * then show.
 */
public final class Rider {
    /**
     * Product uuids that tests pass to buy, where each becomes the product_uuid of one order item.
     */
    public static final String SINGLE_RIDE_A = "a1b2c3d4-0001-4000-8000-000000000001";
    public static final String SINGLE_RIDE_B = "a1b2c3d4-0003-4000-8000-000000000003";
    public static final String DAY_PASS_A = "a1b2c3d4-0004-4000-8000-000000000004";
    public static final String BIKE_ADD_ON = "a1b2c3d4-0006-4000-8000-000000000006";
    public static final String SHUTTLE_2099 = "a1b2c3d4-0007-4000-8000-000000000007";

    /**
     * Every request joins base and a path with plain concatenation, so base must end with the
     * separator that the paths leave out.
     */
    public final String base;
    public final String token;

    private Rider(String base, String token) {
        this.base = base;
        this.token = token;
    }

    /**
     * Creates the user and then logs in with the same email, sent as username, and the same fixed
     * password. If the backend reports any error for the signup, call throws before the login is
     * tried.
     */
    public static Rider signUp(String base, String email) throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", "secret123");
        user.addProperty("first_name", "Ada");
        user.addProperty("last_name", "Rider");
        call(base, "POST", "users", null, user);
        JsonObject login = new JsonObject();
        login.addProperty("username", email);
        login.addProperty("password", "secret123");
        return new Rider(base, call(base, "POST", "users/login", null, login).get("oauth_token").getAsString());
    }

    /** Buys the products, one each, with a saved card; the order is paid only if charges succeed. */
    public void buy(boolean saveToDevice, String... productUuids) throws Exception {
        JsonObject card = new JsonObject();
        card.addProperty("card_number", "4111111111111111");
        card.addProperty("expiration_month", 12);
        card.addProperty("expiration_year", 2099);
        card.addProperty("cvv2", "123");
        // Each call to buy saves a new card, so calling buy twice leaves two cards on the account.
        String cardUuid = call(base, "POST", "cards", token, card).getAsJsonObject("card").get("uuid").getAsString();
        // Adds one item per uuid, each with qty 1. A repeated uuid therefore gives two items, and
        // passing no uuids sends an empty items array.
        JsonArray items = new JsonArray();
        for (String uuid : productUuids) {
            JsonObject item = new JsonObject();
            item.addProperty("product_uuid", uuid);
            item.addProperty("qty", 1);
            items.add(item);
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("card_uuid", cardUuid);
        JsonArray payments = new JsonArray();
        payments.add(payment);
        JsonObject order = new JsonObject();
        order.add("items", items);
        order.addProperty("payment_type", "STORED_CARD");
        order.add("payments", payments);
        order.addProperty("save_to_device", saveToDevice);
        call(base, "POST", "orders", token, order);
    }

    public JsonObject get(String path) throws Exception {
        return call(base, "GET", path, token, null);
    }

    /** The reply's data; a reply with errors fails the call. */
    public static JsonObject call(String base, String method, String path, String token, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // Replies with status 400 or above are read from the error stream, so their JSON body is
        // still parsed. getInputStream would throw an IOException for them instead.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        // With the "\\A" delimiter, Scanner returns the whole body as one token. An empty body
        // makes next throw NoSuchElementException.
        JsonObject reply = new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        // Expects every reply to carry an errors array, even when it is empty. Any entry in it
        // fails the test and names the method and path in the message.
        if (reply.getAsJsonArray("errors").size() > 0) throw new AssertionError(method + " " + path + ": " + reply.get("errors"));
        return reply.getAsJsonObject("data");
    }
}
