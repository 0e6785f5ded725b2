package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.BackendServer.Reply;
import stubserver.BackendServer.Request;

import static stubserver.BackendServer.error;
import static stubserver.BackendServer.ok;

/**
 * The backend stand-in's account endpoints: tab clicks, profile update, password change, contact
 * messages, sign-out and play-time usage. What the app sends is kept in the data (menu_clicks,
 * contact_messages, content_usage).
 */
class AccountRoutes {

    static void add(BackendServer server) {
        server.route("POST", "api/v3/menu/click", request -> {
            JsonObject user = server.browsing(request);
            if (user == null) {
                return error(401, "Unauthenticated.");
            }
            if (isEmpty(request.param("menu"))) {
                return error(422, "The menu field is required.");
            }
            JsonObject click = new JsonObject();
            click.add("user_id", user.get("user_id"));
            click.addProperty("menu", request.param("menu"));
            click.addProperty("clicked_at", BackendServer.now());
            list(server, "menu_clicks").add(click);
            return message("Click recorded.");
        });
        server.route("POST", "api/v3/user/update", request -> {
            JsonObject user = server.authorized(request);
            if (user == null) {
                return error(401, "Unauthenticated.");
            }
            String first = request.param("first_name"), last = request.param("last_name"), phone = request.param("telephone");
            if (isEmpty(first) || isEmpty(last) || isEmpty(phone)) {
                return error(422, "The first name, last name and telephone fields are required.");
            }
            if (!phone.matches("[0-9]{10}")) {
                return error(422, "The telephone must be 10 digits.");
            }
            user.addProperty("first_name", first.trim());
            user.addProperty("last_name", last.trim());
            user.addProperty("name", first.trim() + " " + last.trim());
            user.addProperty("telephone", phone);
            return message("Your profile has been updated.");
        });
        server.route("POST", "api/v3/user/changePassword", request -> {
            JsonObject user = server.authorized(request);
            if (user == null) {
                return error(401, "Unauthenticated.");
            }
            String old = request.param("old_password"), password = request.param("password");
            if (isEmpty(old) || isEmpty(password)) {
                return error(422, "The old password and password fields are required.");
            }
            if (!user.has("password") || !old.equals(user.get("password").getAsString())) {
                return error(422, "The old password is incorrect.");
            }
            if (!password.equals(request.param("password_confirmation"))) {
                return error(422, "The password confirmation does not match.");
            }
            if (password.length() < 6) {
                return error(422, "The password must be at least 6 characters.");
            }
            user.addProperty("password", password);
            int id = user.get("user_id").getAsInt();
            server.tokens.values().removeIf(owner -> owner == id);
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "Your password has been changed.");
            reply.addProperty("token", server.issueToken(user));
            return ok(reply);
        });
        // The settings screen's older contact form posts to the v1 path.
        for (String path : new String[]{"api/v3/contact-us", "api/v1/contact-us"}) {
            server.route("POST", path, request -> contact(server, request));
        }
        server.route("GET", "api/v3/logout", request -> {
            if (server.authorized(request) == null) {
                return error(401, "Unauthenticated.");
            }
            server.tokens.remove(BackendServer.tokenOf(request));
            return message("You have been logged out.");
        });
        server.route("POST", "api/v3/content-usage", request -> {
            JsonObject user = server.authorized(request);
            if (user == null) {
                return error(401, "Unauthenticated.");
            }
            JsonElement data = request.body.get("data");
            if (data == null || !data.isJsonObject() || !data.getAsJsonObject().has("channels")) {
                return error(422, "The data.channels field is required.");
            }
            for (JsonElement channel : data.getAsJsonObject().getAsJsonArray("channels")) {
                JsonObject usage = channel.getAsJsonObject().deepCopy();
                usage.add("user_id", user.get("user_id"));
                list(server, "content_usage").add(usage);
            }
            return message("Content usage recorded.");
        });
    }

    private static Reply contact(BackendServer server, Request request) {
        String name = request.param("name"), email = request.param("email"), phone = request.param("phone"), text = request.param("message");
        if (isEmpty(name) || isEmpty(email) || isEmpty(phone) || isEmpty(text)) {
            return error(422, "The name, email, phone and message fields are required.");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error(422, "The email must be a valid email address.");
        }
        JsonObject contact = new JsonObject();
        for (String field : new String[]{"name", "email", "subject", "phone", "message"}) {
            contact.addProperty(field, request.param(field));
        }
        contact.addProperty("received_at", BackendServer.now());
        list(server, "contact_messages").add(contact);
        return message("Thank you for contacting us. We will get back to you soon.");
    }

    private static Reply message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", text);
        return ok(reply);
    }

    private static JsonArray list(BackendServer server, String key) {
        if (!server.data.has(key)) {
            server.data.add(key, new JsonArray());
        }
        return server.data.getAsJsonArray(key);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
