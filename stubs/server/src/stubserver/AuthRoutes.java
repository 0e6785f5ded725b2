package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;

import stubserver.BackendServer.Reply;
import stubserver.BackendServer.Request;

import static stubserver.BackendServer.error;
import static stubserver.BackendServer.ok;

/**
 * The backend stand-in's auth endpoints: sign-in by email, ISP account, Facebook and phone operator
 * (header login, then a code by SMS), sign-up and the forgotten-password codes. Codes that a real
 * server would send by SMS or mail are kept in the data (otp_codes, password_codes) and written to
 * the log.
 */
class AuthRoutes {

    static final SecureRandom RANDOM = new SecureRandom();

    static void add(BackendServer server) {
        server.route("POST", "api/v3.1/login", request -> {
            String username = request.param("username"), password = request.param("password");
            if (isEmpty(username) || isEmpty(password)) {
                return error(422, "The username and password fields are required.");
            }
            JsonObject user = find(server, "user_email", username);
            if (user == null || !password.equals(text(user, "password"))) {
                return error(401, "These credentials do not match our records.");
            }
            return signedIn(server, user);
        });
        server.route("POST", "api/v3.1/ispLogin", request -> {
            String username = request.param("username"), password = request.param("password"), group = request.param("groupId");
            if (isEmpty(username) || isEmpty(password) || isEmpty(group)) {
                return error(422, "The username, password and groupId fields are required.");
            }
            for (JsonElement element : server.users()) {
                JsonObject user = element.getAsJsonObject();
                if ("8".equals(text(user, "user_group")) && group.equals(text(user, "isp_group"))
                        && username.equalsIgnoreCase(text(user, "username"))) {
                    return password.equals(text(user, "password")) ? signedIn(server, user) : error(401, "Invalid ISP username or password.");
                }
            }
            return error(401, "Invalid ISP username or password.");
        });
        server.route("POST", "api/v3.1/facebook/login", request -> {
            String facebookId = request.param("userId"), email = request.param("email");
            if (isEmpty(facebookId) || isEmpty(email)) {
                return error(422, "The userId and email fields are required.");
            }
            JsonObject user = find(server, "facebook_id", facebookId);
            if (user == null) {
                user = find(server, "user_email", email);
            }
            if (user == null) {
                user = newAccount(server, "facebook", request.param("firstName"), request.param("lastName"), email, "");
                user.addProperty("avatar", String.valueOf(request.param("avatar")));
            }
            user.addProperty("facebook_id", facebookId);
            return signedIn(server, user);
        });
        for (String operator : new String[]{"ncell", "smartcell"}) {
            // Header login: only the operator's own network adds the subscriber's number (X-MSISDN).
            server.route("GET", "api/v3.1/login/" + operator, request -> {
                List<String> msisdn = request.headers.get("X-MSISDN");
                JsonObject user = msisdn == null ? null : operatorAccount(server, operator, msisdn.get(0));
                return user == null ? error(409, "Your number could not be recognised. Please sign in with your phone number.") : signedIn(server, user);
            });
            server.route("POST", "api/v3.1/otp/" + operator, request -> {
                String phone = request.param("phone");
                Reply refused = checkPhone(server, operator, phone);
                if (refused != null) {
                    return refused;
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                codes(server, "otp_codes").addProperty(operator + " " + phone, code);
                server.log.add("otp " + phone + " " + code);
                JsonObject reply = new JsonObject();
                reply.addProperty("success", "A verification code has been sent to " + phone + ".");
                return ok(reply);
            });
            server.route("POST", "api/v3.1/otp/" + operator + "/verify", request -> {
                String phone = request.param(operator.equals("ncell") ? "phone" : "phone_number"), code = request.param("code");
                Reply refused = checkPhone(server, operator, phone);
                if (refused != null) {
                    return refused;
                }
                JsonObject codes = codes(server, "otp_codes");
                if (code == null || !code.equals(text(codes, operator + " " + phone))) {
                    return error(422, "The verification code is invalid.");
                }
                codes.remove(operator + " " + phone);
                JsonObject user = operatorAccount(server, operator, phone);
                if (user == null) {
                    user = newAccount(server, operator, "", "", phone + "@" + operator + ".example", phone);
                    user.add("user_message", server.data.getAsJsonObject("operator_messages").get(operator).deepCopy());
                }
                return signedIn(server, user);
            });
        }
        server.route("POST", "api/v3/register", request -> {
            String email = request.param("user_email"), password = request.param("password");
            if (isEmpty(request.param("first_name")) || isEmpty(email) || isEmpty(password) || isEmpty(request.param("telephone"))) {
                return error(422, "The first name, email, telephone and password fields are required.");
            }
            if (find(server, "user_email", email) != null) {
                return error(422, "The user email has already been taken.");
            }
            if (password.length() < 6 || !password.equals(request.param("password_confirmation"))) {
                return error(422, "The password must be at least 6 characters and match its confirmation.");
            }
            JsonObject user = newAccount(server, "normal", request.param("first_name"), request.param("last_name"), email, request.param("telephone"));
            user.addProperty("password", password);
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "Your account has been created. You can now sign in.");
            return new Reply(201, reply);
        });
        server.route("POST", "api/v3/password/forgot/code", request -> {
            String email = request.param("user_email");
            if (find(server, "user_email", email) == null) {
                return error(404, "We can't find a user with that e-mail address.");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            codes(server, "password_codes").addProperty(email.trim().toLowerCase(), code);
            server.log.add("password-code " + email.trim() + " " + code);
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "We have e-mailed your password reset code.");
            return ok(reply);
        });
        server.route("POST", "api/v3/password/forgot/code/check", request -> {
            String code = request.param("code");
            if (!isEmpty(code) && code.equals(passwordCode(server, request.param("user_email")))) {
                JsonObject reply = new JsonObject();
                reply.addProperty("code", code);
                return ok(reply);
            }
            return error(422, "The reset code is invalid.");
        });
        server.route("POST", "api/v3/password/reset", request -> {
            String email = request.param("user_email"), code = request.param("reset_code"), password = request.param("password");
            if (isEmpty(code) || !code.equals(passwordCode(server, email))) {
                return error(422, "The reset code is invalid.");
            }
            if (password == null || password.length() < 6 || !password.equals(request.param("password_confirmation"))) {
                return error(422, "The password must be at least 6 characters and match its confirmation.");
            }
            find(server, "user_email", email).addProperty("password", password);
            codes(server, "password_codes").remove(email.trim().toLowerCase());
            JsonObject reply = new JsonObject();
            reply.addProperty("success", "Your password has been reset.");
            return ok(reply);
        });
    }

    /** The account with a fresh token, its popup message and its group (accounts without one are in the normal group, "1"). */
    static Reply signedIn(BackendServer server, JsonObject user) {
        JsonObject view = server.userView(user, server.issueToken(user));
        if (!view.has("popup_message")) {
            view.add("popup_message", new JsonObject());
        }
        if (!view.has("user_group")) {
            view.addProperty("user_group", "1");
        }
        return ok(view);
    }

    static JsonObject newAccount(BackendServer server, String type, String first, String last, String email, String phone) {
        int id = 0;
        for (JsonElement user : server.users()) {
            id = Math.max(id, user.getAsJsonObject().get("user_id").getAsInt());
        }
        String firstName = first == null ? "" : first, lastName = last == null ? "" : last;
        JsonObject user = new JsonObject();
        user.addProperty("user_id", id + 1);
        user.addProperty("username", email);
        user.addProperty("user_email", email);
        user.addProperty("first_name", firstName);
        user.addProperty("last_name", lastName);
        user.addProperty("name", (firstName + " " + lastName).trim());
        user.addProperty("telephone", phone);
        user.addProperty("avatar", "");
        user.addProperty("user_balance", "0.0");
        user.addProperty("premium", false);
        user.addProperty("subscribed", false);
        user.addProperty("user_type", type);
        user.addProperty("user_group", "1");
        user.addProperty("signup_date", BackendServer.now().substring(0, 10));
        user.addProperty("created_at", BackendServer.now());
        user.addProperty("is_trial", 0);
        user.addProperty("notification", 0);
        user.addProperty("last_purchases_date", 0);
        server.users().add(user);
        return user;
    }

    /** A 422 for a number that is not 10 digits or not on the operator's network (its prefixes in the data), else null. */
    static Reply checkPhone(BackendServer server, String operator, String phone) {
        if (phone == null || !phone.matches("[0-9]{10}")) {
            return error(422, "The phone number must be 10 digits.");
        }
        for (JsonElement prefix : server.data.getAsJsonObject("operator_prefixes").getAsJsonArray(operator)) {
            if (phone.startsWith(prefix.getAsString())) {
                return null;
            }
        }
        return error(422, "This is not a " + (operator.equals("ncell") ? "Ncell" : "SmartCell") + " number.");
    }

    static JsonObject operatorAccount(BackendServer server, String operator, String phone) {
        for (JsonElement element : server.users()) {
            JsonObject user = element.getAsJsonObject();
            if (operator.equals(text(user, "user_type")) && phone.equals(text(user, "telephone"))) {
                return user;
            }
        }
        return null;
    }

    static JsonObject find(BackendServer server, String key, String value) {
        for (JsonElement element : server.users()) {
            JsonObject user = element.getAsJsonObject();
            if (value != null && value.trim().equalsIgnoreCase(text(user, key))) {
                return user;
            }
        }
        return null;
    }

    static String passwordCode(BackendServer server, String email) {
        return email == null ? null : text(codes(server, "password_codes"), email.trim().toLowerCase());
    }

    static JsonObject codes(BackendServer server, String key) {
        if (!server.data.has(key)) {
            server.data.add(key, new JsonObject());
        }
        return server.data.getAsJsonObject(key);
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
