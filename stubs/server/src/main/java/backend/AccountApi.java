/*
 * Account endpoints of the backend stand-in (see BackendServer): sign up, sign in, users/self,
 * profile and password, deactivation, device app installations, notifications and their
 * settings, security questions, user photos, and the web pages the app opens.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;
import backend.Store.Session;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Registers account routes with BackendServer and answers them from the shared Store and
 * Catalogue, changing User objects in place. Sign-up needs an email matching the pattern, a
 * password of at least six characters and non-blank answers to known security questions, then
 * seeds catalogue notifications and settings plus two private keys. Requests naming a login_type
 * or web sign-in service get an error instead of reaching any social provider. Reset and
 * verification requests only record a timestamp, so no email goes out. Web sign-in puts its token
 * in the fragment of a redirect under this server's base.
 */
final class AccountApi {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final String[] PROFILE_KEYS = {"first_name", "last_name", "mobile", "phone", "username", "email"};
    private static final String[] ADDRESS_KEYS = {"address_line1", "address_line2", "postal_code", "city", "state", "country"};

    private final BackendServer server;
    private final Store store;
    private final Catalogue cat;

    AccountApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
        this.cat = store.cat;
    }

    void register() {
        server.on("POST", "users/login", this::login);
        server.on("POST", "user/login", this::login);
        server.on("POST", "users", this::signUp);
        server.on("GET", "users/self", r -> userData(r.user()));
        server.on("PUT", "users", this::updateProfile);
        server.on("PUT", "users/change_password", this::changePassword);
        server.on("POST", "users/reset_password_request", this::resetRequest);
        server.on("POST", "users/resend_account_verification", this::resendVerification);
        server.on("DELETE", "users/deactivate", this::deactivate);
        server.on("POST", "transfer_wallet_funds", this::transferWalletFunds);
        server.on("PUT", "device_app_installations/self", r -> installationData(installation(r, r.session())));
        server.on("POST", "device_app_installations", r -> installationData(installation(r, null)));
        server.on("GET", "notifications", this::notifications);
        server.on("GET", "notification_settings", r -> Json.obj("notification_settings", r.user().notificationSettings));
        server.on("PUT", "notification_permissions", this::updatePermissions);
        server.on("GET", "security_questions", r -> Json.obj("security_questions", cat.list("security_questions"),
                "display_limit", Json.integer(cat.data, "security_question_display_limit", 3)));
        server.on("GET", "users/security_questions", r -> Json.obj("security_questions", r.user().securityAnswers));
        server.on("PUT", "users/security_questions", this::updateSecurityQuestions);
        server.on("GET", "user_photos", this::photo);
        server.on("POST", "user_photos", this::uploadPhoto);
        server.on("GET", "oauth2/authorize", r -> loginPage(r, null));
        server.on("POST", "oauth2/authorize", this::webLogin);
        server.on("GET", "settings/{x}", this::settingsPage);
        server.on("GET", "terms-conditions", r -> Raw.html(page("Terms and conditions",
                "<p>Tickets are valid for the zones and times shown on them. Refunds are not available for used tickets.</p>")));
    }

    // ---- sign in / sign up ----

    private Object login(Req r) throws ApiError {
        String email = Json.first(r.body, "email", "username");
        if (email == null) email = r.query.get("email");
        String loginType = Json.first(r.body, "login_type");
        User u = store.userByEmail(email);
        if (loginType != null) {
            throw new ApiError(401, 401, "Signing in with " + loginType + " is not available here; use your email and password.",
                    "Social sign-in unavailable");
        } else if (u == null || !store.checkPassword(u, r.param("password"))) {
            throw badCredentials();
        }
        if (!"ACTIVE".equals(u.status)) throw badCredentials();
        Session s = store.newSession(u);
        if (Json.first(r.body, "aii", "osi") != null) installation(r, s);
        return Json.obj("oauth_token", s.token, "user", userJson(u));
    }

    private static ApiError badCredentials() {
        return new ApiError(401, 401, "The email address or password is incorrect.", "Invalid credentials");
    }

    private User newUser(String email) {
        User u = new User();
        u.email = email;
        u.username = email;
        store.users.put(u.uuid, u);
        return u;
    }

    /** What every new account starts with: welcome notifications, settings, private keys. */
    private void seed(User u) {
        for (JsonElement n : cat.list("notifications_at_sign_up")) store.addNotification(u, n.getAsJsonObject());
        for (JsonElement g : cat.list("notification_settings")) {
            JsonObject group = g.getAsJsonObject();
            JsonArray types = new JsonArray();
            for (JsonElement t : Json.array(group, "types")) {
                types.add(Json.obj("uuid", Json.uuid(), "name", t.getAsString(),
                        "notification_permissions", Json.arr(Json.obj("uuid", Json.uuid(), "name", "push", "allow", true))));
            }
            u.notificationSettings.add(Json.obj("uuid", Json.uuid(), "name", Json.str(group, "name"),
                    "notification_setting_types", types));
        }
        long now = System.currentTimeMillis();
        for (int i = 0; i < 2; i++) {
            u.privateKeys.add(Json.obj("id", String.valueOf(i + 1), "valid_from", Json.time(now - Store.DAY + i * 30 * Store.DAY),
                    "valid_to", Json.time(now + (i + 1) * 30 * Store.DAY),
                    "encrypted_private_key", Base64.getEncoder().encodeToString(store.randomBytes(48)),
                    "iv", Base64.getEncoder().encodeToString(store.randomBytes(16)), "signature_key_version", i + 1));
        }
    }

    private Object signUp(Req r) throws ApiError {
        JsonObject b = r.body;
        String email = Json.first(b, "email", "signup_email", "username");
        String password = Json.first(b, "password", "set_password");
        StringBuilder problems = new StringBuilder();
        if (email == null || !EMAIL.matcher(email).matches()) problems.append("A valid email address is required. ");
        String confirmEmail = Json.first(b, "confirm_email", "confirm_signup_email");
        if (confirmEmail != null && !confirmEmail.equalsIgnoreCase(email)) problems.append("The email addresses do not match. ");
        if (password == null || password.length() < 6) problems.append("The password must have at least 6 characters. ");
        String confirm = Json.first(b, "confirm_password");
        if (confirm != null && !confirm.equals(password)) problems.append("The passwords do not match. ");
        JsonArray answers = answers(Json.array(b, "security_questions"), problems);
        if (problems.length() > 0) throw BackendServer.invalid(problems.toString().trim());
        if (store.userByEmail(email) != null) {
            throw new ApiError(BackendServer.ACCOUNT_COLLISION, "An account with this email address already exists.");
        }
        User u = newUser(email);
        store.setPassword(u, password);
        applyProfile(u, b);
        u.securityAnswers = answers;
        seed(u);
        boolean verify = Json.bool(cat.org, "requires_email_verification", false);
        u.emailConfirmed = !verify;
        if (verify) {
            throw new ApiError(BackendServer.ACTIVATION_REQUIRED, "Your account was created. Please confirm your email address to activate it.");
        }
        return Json.obj("user", userJson(u));
    }

    private void applyProfile(User u, JsonObject b) {
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            String k = e.getKey();
            if (!e.getValue().isJsonPrimitive() || k.contains("password") || k.startsWith("confirm") || k.equals("oauth_token")
                    || k.equals("client_id")) continue;
            String v = e.getValue().getAsString();
            switch (k) {
                case "first_name": u.firstName = v; break;
                case "last_name": u.lastName = v; break;
                case "mobile": case "phone": u.mobile = v; break;
                default: u.profile.addProperty(k, v);
            }
        }
        JsonObject address = null;
        for (String k : ADDRESS_KEYS) {
            if (Json.str(b, k) != null) {
                if (address == null) {
                    address = u.addresses.size() > 0 ? u.addresses.get(0).getAsJsonObject()
                            : Json.obj("address_type", "Shipping", "address_uuid", Json.uuid());
                }
                address.addProperty(k, Json.str(b, k));
            }
        }
        if (address != null && u.addresses.size() == 0) u.addresses.add(address);
    }

    private JsonArray answers(JsonArray given, StringBuilder problems) {
        JsonArray out = new JsonArray();
        for (JsonElement e : given) {
            JsonObject a = e.getAsJsonObject();
            JsonObject q = cat.find("security_questions", "id", Json.str(a, "id"));
            String answer = Json.str(a, "answer");
            if (q == null) {
                problems.append("Unknown security question ").append(Json.str(a, "id")).append(". ");
            } else if (answer == null || answer.trim().isEmpty()) {
                problems.append("Please answer: ").append(Json.str(q, "question")).append(" ");
            } else {
                out.add(Json.obj("id", Json.integer(q, "id", 0), "question", Json.str(q, "question"), "answer", answer.trim()));
            }
        }
        return out;
    }

    JsonObject userJson(User u) {
        String created = Json.time(u.created);
        JsonObject j = Json.obj("uuid", u.uuid, "username", u.username, "email", u.email, "full_name", u.fullName(),
                "first_name", u.firstName, "last_name", u.lastName, "mobile", u.mobile, "phone", u.mobile,
                "last_login_time", u.lastLogin == 0 ? null : Json.time(u.lastLogin), "total_logins", u.logins, "timezone", "UTC", "url", "",
                "class_type", "User", "status", u.status, "type", "CUSTOMER", "time_created", created,
                "time_modified", created, "addresses", u.addresses, "email_confirmed", u.emailConfirmed);
        for (Map.Entry<String, JsonElement> e : u.profile.entrySet()) {
            if (!j.has(e.getKey())) j.add(e.getKey(), e.getValue());
        }
        return j;
    }

    private JsonObject userData(User u) {
        return Json.obj("user", userJson(u), "organization_details", Json.obj("organization_uuid", cat.orgUuid(),
                "organization_full_name", cat.orgName(), "organization_domain_id", Json.integer(cat.org, "domain_id", 1),
                "client_uuid", Json.str(cat.org, "client_uuid"),
                "requires_email_verification", Json.bool(cat.org, "requires_email_verification", false)));
    }

    private Object updateProfile(Req r) throws ApiError {
        User u = r.user();
        String email = Json.str(r.body, "email");
        if (email != null && !email.equalsIgnoreCase(u.email)) {
            if (!EMAIL.matcher(email).matches()) throw BackendServer.invalid("A valid email address is required.");
            if (store.userByEmail(email) != null) {
                throw new ApiError(BackendServer.ACCOUNT_COLLISION, "An account with this email address already exists.");
            }
            u.email = email;
            if (Json.bool(cat.org, "requires_email_verification", false)) u.emailConfirmed = false;
        }
        String username = Json.str(r.body, "username");
        if (username != null && !username.equalsIgnoreCase(u.username)) {
            User other = store.userByEmail(username);
            if (other != null && other != u) throw new ApiError(BackendServer.ACCOUNT_COLLISION, "This username is taken.");
            u.username = username;
        }
        JsonObject rest = r.body.deepCopy();
        rest.remove("email");
        rest.remove("username");
        applyProfile(u, rest);
        return userData(u);
    }

    private Object changePassword(Req r) throws ApiError {
        Session s = r.session();
        String current = Json.first(r.body, "password", "current_password", "old_password");
        String next = Json.first(r.body, "new_password");
        String confirm = Json.first(r.body, "confirm_new_password");
        if (!store.checkPassword(s.user, current)) throw BackendServer.invalid("The current password is incorrect.");
        if (next == null || next.length() < 6) throw BackendServer.invalid("The new password must have at least 6 characters.");
        if (confirm != null && !confirm.equals(next)) throw BackendServer.invalid("The new passwords do not match.");
        store.setPassword(s.user, next);
        store.revokeSessions(s.user, s.token);
        return Json.obj("success", true);
    }

    private Object resetRequest(Req r) throws ApiError {
        String email = Json.first(r.body, "email", "forgot_email", "username");
        if (email == null || !EMAIL.matcher(email).matches()) throw BackendServer.invalid("A valid email address is required.");
        User u = store.userByEmail(email);
        if (u != null) u.resetRequested = System.currentTimeMillis();
        return Json.obj("success", true);
    }

    /** Records a new verification email for the caller's account while its address is unconfirmed. */
    private Object resendVerification(Req r) throws ApiError {
        User u = r.user();
        if (u.emailConfirmed) throw BackendServer.invalid("This email address is already confirmed.");
        u.verificationResent = System.currentTimeMillis();
        return Json.obj("success", true);
    }

    private Object deactivate(Req r) throws ApiError {
        User u = r.user();
        u.status = "DEACTIVATED";
        store.revokeSessions(u, "");
        return Json.obj("success", true);
    }

    private Object transferWalletFunds(Req r) throws ApiError {
        User u = r.user();
        JsonObject card = Store.find(u.cards, Json.str(r.body, "credit_card_uuid"));
        if (card == null) throw BackendServer.invalid("Choose one of your saved cards to receive the wallet funds.");
        int moved = 0;
        for (JsonObject w : u.wallets) {
            moved += Json.integer(w, "available_amount", 0);
            w.addProperty("available_amount", 0);
        }
        return Json.obj("success", true, "amount", moved, "card_uuid", Json.str(card, "uuid"));
    }

    // ---- device app installations ----

    /** Finds the installation of this aii/osi (or creates it), updates it, links it to the session. */
    private JsonObject installation(Req r, Session s) {
        JsonObject b = r.body;
        String aii = Json.first(b, "aii"), osi = Json.first(b, "osi");
        JsonObject inst = null;
        if (s != null && s.installation != null) inst = store.installations.get(s.installation);
        for (JsonObject i : store.installations.values()) {
            if (inst == null && aii != null && aii.equals(Json.str(i, "aii"))) inst = i;
        }
        if (inst == null) {
            inst = Json.obj("uuid", Json.uuid(), "aii", aii, "osi", osi);
            store.installations.put(Json.str(inst, "uuid"), inst);
        }
        for (String k : new String[]{"osi", "app_version", "device_model", "device_nickname", "device_os", "device_os_version",
                "device_token", "client_id"}) {
            String v = Json.first(b, k);
            if (v != null) inst.addProperty(k, BackendServer.decode(v));
        }
        inst.addProperty("time_modified", Json.time(System.currentTimeMillis()));
        if (s != null) {
            s.installation = Json.str(inst, "uuid");
            inst.addProperty("user_uuid", s.user.uuid);
        }
        return inst;
    }

    private static JsonObject installationData(JsonObject inst) {
        return Json.obj("device_app_installation", Json.obj("uuid", Json.str(inst, "uuid"),
                "device_token", Json.str(inst, "device_token"), "app_version", Json.str(inst, "app_version"),
                "device", Json.obj("model", Json.str(inst, "device_model"), "nickname", Json.str(inst, "device_nickname"),
                        "os", Json.str(inst, "device_os"), "os_version", Json.str(inst, "device_os_version"))));
    }

    // ---- notifications, security questions, photos ----

    private Object notifications(Req r) throws ApiError {
        if (r.token() != null) return Json.obj("notifications", Json.arr(r.user().notifications));
        JsonArray general = new JsonArray();
        int id = -1;
        for (JsonElement e : cat.list("notifications_at_sign_up")) {
            JsonObject n = e.getAsJsonObject();
            if (!"ALERT".equals(Json.str(n, "type"))) continue;
            general.add(Json.obj("id", id--, "type", Json.str(n, "type"), "title", Json.str(n, "title"),
                    "teaser", Json.str(n, "teaser"), "body", Json.str(n, "body"), "link", Json.str(n, "link"),
                    "show_in_tiles", Json.bool(n, "show_in_tiles", false), "sender_uuid", cat.orgUuid(),
                    "recipient_uuid", null, "read", false));
        }
        return Json.obj("notifications", general);
    }

    /** Body: one notification setting type ({name or uuid, notification_permissions:[{allow}]}). */
    private Object updatePermissions(Req r) throws ApiError {
        User u = r.user();
        String name = Json.first(r.body, "uuid", "name");
        JsonArray given = Json.array(r.body, "notification_permissions");
        if (given.size() == 0) given = Json.array(r.body, "notificationPermissions");
        if (name == null || given.size() == 0) throw BackendServer.invalid("A setting name and its permissions are required.");
        for (JsonElement g : u.notificationSettings) {
            for (JsonElement t : Json.array(g.getAsJsonObject(), "notification_setting_types")) {
                JsonObject type = t.getAsJsonObject();
                if (name.equals(Json.str(type, "uuid")) || name.equalsIgnoreCase(Json.str(type, "name"))) {
                    JsonArray perms = Json.array(type, "notification_permissions");
                    for (int i = 0; i < perms.size() && i < given.size(); i++) {
                        perms.get(i).getAsJsonObject().addProperty("allow", Json.bool(given.get(i).getAsJsonObject(), "allow", true));
                    }
                    return Json.obj("notification_settings", u.notificationSettings);
                }
            }
        }
        throw BackendServer.notFound("Notification setting " + name);
    }

    private Object updateSecurityQuestions(Req r) throws ApiError {
        User u = r.user();
        StringBuilder problems = new StringBuilder();
        JsonArray answers = answers(Json.array(r.body, "security_questions"), problems);
        if (answers.size() == 0) problems.append("Answer at least one security question.");
        if (problems.length() > 0) throw BackendServer.invalid(problems.toString().trim());
        u.securityAnswers = answers;
        return Json.obj("security_questions", answers, "success", true);
    }

    private Object photo(Req r) throws ApiError {
        User u = r.user();
        if (u.photo == null) throw new ApiError(BackendServer.NO_USER_PHOTO, "No photo has been uploaded for this account.");
        return Json.obj("user_photo", u.photo);
    }

    private Object uploadPhoto(Req r) throws ApiError {
        User u = r.user();
        String data = Json.str(r.body, "data");
        try {
            if (data == null || Base64.getMimeDecoder().decode(data).length == 0) throw new IllegalArgumentException();
        } catch (IllegalArgumentException e) {
            throw BackendServer.invalid("The photo must be a base64-encoded image.");
        }
        u.photo = Json.obj("uuid", Json.uuid(), "data", data, "status", "PENDING",
                "time_created", Json.time(System.currentTimeMillis()), "time_reviewed", null);
        return Json.obj("user_photo", u.photo);
    }

    // ---- web pages ----

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + Json.html(title)
                + "</title></head><body><h1>" + Json.html(title) + "</h1>" + body + "</body></html>";
    }

    private Object loginPage(Req r, String error) {
        String action = "/oauth2/authorize" + (r.ex.getRequestURI().getRawQuery() == null ? "" : "?" + r.ex.getRequestURI().getRawQuery());
        return Raw.html(page("Sign in", (error == null ? "" : "<p style=\"color:#b00020\">" + Json.html(error) + "</p>")
                + "<form method=\"post\" action=\"" + Json.html(action) + "\">"
                + "<p><label>Email <input type=\"email\" name=\"email\"></label></p>"
                + "<p><label>Password <input type=\"password\" name=\"password\"></label></p>"
                + "<p><button type=\"submit\">Sign in</button></p></form>"));
    }

    private Object webLogin(Req r) {
        if (r.param("service") != null) {
            return loginPage(r, "Signing in with " + r.param("service") + " is not available here; use your email and password.");
        }
        User u = store.userByEmail(r.param("email"));
        if (u == null || !"ACTIVE".equals(u.status) || !store.checkPassword(u, r.param("password"))) {
            return loginPage(r, "The email address or password is incorrect.");
        }
        String redirect = r.query.get("redirect_uri");
        if (redirect == null || !redirect.startsWith(r.base())) {
            return loginPage(r, "This sign-in request has no redirect address on this server.");
        }
        Session s = store.newSession(u);
        String state = r.query.get("state");
        return Raw.redirect(redirect + "#access_token=" + s.token + "&token_type=bearer"
                + (state == null ? "" : "&state=" + state));
    }

    private Object settingsPage(Req r) throws ApiError {
        User u = r.user();
        String which = r.seg(1);
        String body;
        switch (which) {
            case "basic":
                body = "<p>Name: " + Json.html(u.fullName()) + "</p><p>Email: " + Json.html(u.email) + "</p>";
                break;
            case "password":
                body = "<p>Change your password from the account screen of the app.</p>";
                break;
            case "notifications":
                StringBuilder sb = new StringBuilder("<ul>");
                for (JsonElement g : u.notificationSettings) sb.append("<li>").append(Json.html(Json.str(g.getAsJsonObject(), "name"))).append("</li>");
                body = sb.append("</ul>").toString();
                break;
            case "connections":
                body = "<p>No sign-in services are connected to this account.</p>";
                break;
            default:
                throw BackendServer.notFound("Settings page " + which);
        }
        return Raw.html(page("Account settings", body));
    }
}
