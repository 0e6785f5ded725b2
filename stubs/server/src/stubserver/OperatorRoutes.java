package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import stubserver.BackendServer.Reply;
import stubserver.BackendServer.Request;

import static stubserver.BackendServer.error;
import static stubserver.BackendServer.now;
import static stubserver.BackendServer.ok;

/**
 * The backend stand-in's Ncell and SmartCell endpoints: the operator's channel packages (data
 * operator_packages, priced per operator), bought or subscribed with the code that POST otp/ncell or
 * otp/smartcell sent (kept by AuthRoutes in data otp_codes) and charged to the subscriber's phone, the
 * renewal ended the same way, and the mobile-data check. Purchases go to data "purchases", renewals to
 * data "subscriptions".
 */
class OperatorRoutes {

    static void add(BackendServer server) {
        // The package screen asks everyone for GET packages; operator subscribers get their operator's
        // channel packages, everyone else passes on to the wallet packages (PaymentRoutes).
        server.route("GET", "api/v3/packages", request -> {
            JsonObject user = server.authorized(request);
            String operator = user == null ? null : user.get("user_type").getAsString();
            if (!server.data.getAsJsonObject("operator_packages").has(String.valueOf(operator))
                    || !Boolean.parseBoolean(request.param("channels"))) {
                return null;
            }
            JsonObject reply = new JsonObject();
            reply.add("channelPackage", packagesFor(server, user, operator));
            return ok(reply);
        });
        for (String operator : new String[]{"ncell", "smartcell"}) {
            String name = operator.equals("ncell") ? "Ncell" : "SmartCell";
            server.route("GET", "api/v3/packages/" + operator, request -> {
                JsonObject user = server.authorized(request);
                Reply refused = refusal(user, operator, name);
                if (refused != null) {
                    return refused;
                }
                JsonArray packages = packagesFor(server, user, operator);
                for (JsonElement pack : packages) {
                    pack.getAsJsonObject().add("packageDescription", pack.getAsJsonObject().get("package_description"));
                    pack.getAsJsonObject().addProperty("payment_method", operator);
                }
                JsonObject reply = new JsonObject();
                reply.add("channelPackage", packages);
                return ok(reply);
            });
            server.route("POST", "api/v3/purchase/channel/package/" + operator, request -> {
                JsonObject user = server.authorized(request);
                Reply refused = refusal(user, operator, name);
                if (refused == null) {
                    refused = checkCode(server, request, user, operator);
                }
                if (refused != null) {
                    return refused;
                }
                JsonObject pack = find(server.data.getAsJsonObject("operator_packages").getAsJsonArray(operator), "package_id", request.param("channelPackageId"));
                if (pack == null) {
                    return error(404, "Package not found.");
                }
                boolean renew = "1".equals(request.param("is_subscribed"));
                String span = request.param(operator.equals("ncell") ? "time_span" : "timeSpan");
                JsonObject price = null;
                for (JsonElement element : pack.getAsJsonArray("package_price")) {
                    JsonObject entry = element.getAsJsonObject();
                    if (entry.get("type").getAsString().equals(span) && entry.get("duration").getAsString().equals(request.param("duration"))
                            && (price == null || entry.has("renewal") && entry.get("renewal").getAsBoolean() == renew)) {
                        price = entry;
                    }
                }
                if (price == null) {
                    return error(422, "This package is not sold for that period.");
                }
                if (subscription(server, user, pack.get("package_id").getAsString()) != null) {
                    return error(422, "You are already subscribed to " + pack.get("package_name").getAsString() + ". Unsubscribe it first.");
                }
                server.data.getAsJsonObject("otp_codes").remove(operator + " " + request.param("phone"));
                Calendar expiry = Calendar.getInstance();
                int days = span.equals("day") ? 1 : span.equals("month") ? 30 : 7;
                expiry.add(Calendar.DATE, days * price.get("duration").getAsInt());
                String expiryDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(expiry.getTime());
                JsonObject purchase = new JsonObject();
                purchase.addProperty("user_id", user.get("user_id").getAsInt());
                purchase.addProperty("type", "channel_package");
                purchase.addProperty("id", pack.get("package_id").getAsInt());
                purchase.addProperty("time_span", span);
                purchase.addProperty("duration", price.get("duration").getAsInt());
                purchase.addProperty("price", price.get("price").getAsDouble());
                purchase.addProperty("coupon", "");
                purchase.addProperty("payment_method", operator);
                purchase.addProperty("phone", request.param("phone"));
                purchase.addProperty("is_subscribed", renew);
                purchase.addProperty("purchased_at", now());
                purchase.addProperty("expiry_date", expiryDate);
                server.data.getAsJsonArray("purchases").add(purchase);
                if (renew) {
                    JsonObject subscription = new JsonObject();
                    subscription.addProperty("user_id", user.get("user_id").getAsInt());
                    subscription.addProperty("operator", operator);
                    subscription.addProperty("phone", request.param("phone"));
                    subscription.addProperty("package_id", pack.get("package_id").getAsInt());
                    subscription.addProperty("time_span", span);
                    subscription.addProperty("duration", price.get("duration").getAsInt());
                    subscription.addProperty("price", price.get("price").getAsDouble());
                    subscription.addProperty("started_at", now());
                    subscription.add("ended_at", null);
                    server.data.getAsJsonArray("subscriptions").add(subscription);
                    user.addProperty("subscribed", true);
                }
                user.addProperty("premium", true);
                server.log.add("charge " + request.param("phone") + " NRs " + price.get("price").getAsString());
                JsonObject reply = new JsonObject();
                reply.addProperty("success", (renew ? "You have subscribed to " : "You have bought ") + pack.get("package_name").getAsString()
                        + ". NRs " + price.get("price").getAsString() + " is charged to your " + name + " balance.");
                reply.addProperty("package_id", pack.get("package_id").getAsInt());
                reply.addProperty("purchase_type", "bought");
                reply.addProperty("expiry_date", expiryDate);
                reply.addProperty("expiry", false);
                reply.addProperty("is_subscribed", renew);
                reply.addProperty("premium", true);
                reply.addProperty("user_balance", user.get("user_balance").getAsDouble());
                return ok(reply);
            });
            server.route("POST", "api/v3/unsubscribe/packages/" + operator, request -> {
                JsonObject user = server.authorized(request);
                Reply refused = refusal(user, operator, name);
                if (refused == null) {
                    refused = checkCode(server, request, user, operator);
                }
                if (refused != null) {
                    return refused;
                }
                JsonObject subscription = subscription(server, user, null);
                if (subscription == null) {
                    return error(404, "You have no renewal package to unsubscribe.");
                }
                server.data.getAsJsonObject("otp_codes").remove(operator + " " + request.param("phone"));
                subscription.addProperty("ended_at", now());
                user.addProperty("subscribed", false);
                JsonObject reply = new JsonObject();
                reply.addProperty("success", "Your renewal package has been unsubscribed. It will not be charged again.");
                return ok(reply);
            });
            // Only the operator's own network adds the subscriber's number (X-MSISDN) to a request.
            server.route("GET", "api/v3/" + operator + "/check", request -> {
                JsonObject user = server.authorized(request);
                Reply refused = refusal(user, operator, name);
                if (refused != null) {
                    return refused;
                }
                List<String> msisdn = request.headers.get("X-MSISDN");
                StringBuilder packages = new StringBuilder();
                for (JsonElement pack : packagesFor(server, user, operator)) {
                    if (pack.getAsJsonObject().get("purchase_type").getAsString().equals("bought")) {
                        packages.append(packages.length() == 0 ? "" : ", ").append(pack.getAsJsonObject().get("package_name").getAsString());
                    }
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("network", msisdn != null && msisdn.get(0).equals(user.get("telephone").getAsString()));
                reply.addProperty("packages", packages.toString());
                return ok(reply);
            });
        }
    }

    /** A 401 without a session, a 403 for an account that is not the operator's subscriber, else null. */
    private static Reply refusal(JsonObject user, String operator, String name) {
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        return operator.equals(user.get("user_type").getAsString()) ? null : error(403, "Only " + name + " subscribers can use " + name + " packages.");
    }

    /** A 422 unless the phone is the account's own and the code is the last one sent to it, else null. */
    private static Reply checkCode(BackendServer server, Request request, JsonObject user, String operator) {
        String phone = request.param("phone"), code = request.param("code");
        if (phone == null || !phone.equals(user.get("telephone").getAsString())) {
            return error(422, "This number does not belong to your account.");
        }
        JsonObject codes = server.data.getAsJsonObject("otp_codes");
        JsonElement sent = codes == null ? null : codes.get(operator + " " + phone);
        return sent != null && sent.getAsString().equals(code) ? null : error(422, "The verification code is invalid.");
    }

    /** The operator's channel packages, each with this user's newest unexpired purchase of it and its renewal. */
    private static JsonArray packagesFor(BackendServer server, JsonObject user, String operator) {
        JsonArray packages = new JsonArray();
        for (JsonElement element : server.data.getAsJsonObject("operator_packages").getAsJsonArray(operator)) {
            JsonObject pack = element.getAsJsonObject().deepCopy();
            String id = pack.get("package_id").getAsString();
            JsonObject bought = null;
            for (JsonElement purchase : server.data.getAsJsonArray("purchases")) {
                JsonObject entry = purchase.getAsJsonObject();
                if (entry.get("user_id").getAsInt() == user.get("user_id").getAsInt() && "channel_package".equals(entry.get("type").getAsString())
                        && id.equals(entry.get("id").getAsString()) && entry.get("expiry_date").getAsString().compareTo(now()) > 0) {
                    bought = entry;
                }
            }
            pack.addProperty("purchase_type", bought == null ? "default" : "bought");
            pack.addProperty("expiry", bought == null);
            pack.addProperty("expiry_date", bought == null ? "" : bought.get("expiry_date").getAsString());
            pack.addProperty("time_span", bought == null ? "" : bought.get("time_span").getAsString());
            pack.addProperty("is_subscribed", subscription(server, user, id) != null);
            packages.add(pack);
        }
        return packages;
    }

    /** The user's renewal that has not ended (of the package id, or of any package for null), or null. */
    private static JsonObject subscription(BackendServer server, JsonObject user, String packageId) {
        for (JsonElement element : server.data.getAsJsonArray("subscriptions")) {
            JsonObject subscription = element.getAsJsonObject();
            if (subscription.get("user_id").getAsInt() == user.get("user_id").getAsInt() && subscription.get("ended_at").isJsonNull()
                    && (packageId == null || packageId.equals(subscription.get("package_id").getAsString()))) {
                return subscription;
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
