package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static stubserver.BackendServer.error;
import static stubserver.BackendServer.now;
import static stubserver.BackendServer.ok;

/**
 * The backend stand-in's payments endpoints: channel and movie packages (listed per user, bought from
 * the wallet), coupons for packages, recharge cards, eSewa verification, the balance and the web
 * top-up form. Purchases go to data "purchases", credits to data "recharges".
 */
class PaymentRoutes {

    static void add(BackendServer server) {
        server.route("GET", "api/v3/packages", request -> {
            JsonObject user = server.authorized(request);
            if (user == null) {
                return error(401, "Unauthenticated.");
            }
            boolean channels = Boolean.parseBoolean(request.param("channels"));
            JsonObject reply = new JsonObject();
            reply.add(channels ? "channelPackage" : "moviePackage",
                    packagesFor(server, user, channels ? "channel_packages" : "movie_packages", channels ? "channel_package" : "movie_package"));
            return ok(reply);
        });
        server.route("GET", "api/v3.1/movies/package", request -> {
            JsonObject user = server.authorized(request);
            if (user == null) {
                return error(401, "Unauthenticated.");
            }
            JsonObject reply = new JsonObject();
            reply.add("moviePackage", packagesFor(server, user, "movie_packages", "movie_package"));
            return ok(reply);
        });
        server.route("GET", "api/v3/purchase/channelPackage", request ->
                buy(server, request, "channel_packages", "channel_package", request.param("channelPackageId"), request.param("coupon")));
        server.route("GET", "api/v3/movies/purchase/package", request ->
                buy(server, request, "movie_packages", "movie_package", request.param("moviePackageId"), null));
        server.route("POST", "api/v3/coupons/redeem/package", request -> {
            JsonObject user = server.authorized(request);
            if (user == null) {
                return error(401, "Unauthenticated.");
            }
            String id = request.param("package_id");
            JsonObject coupon = find(server.data.getAsJsonArray("package_coupons"), "code", request.param("coupon"));
            String refused = couponRefusal(coupon, id);
            if (refused != null) {
                return error(coupon == null ? 404 : 422, refused);
            }
            JsonObject pack = find(server.data.getAsJsonArray("channel_packages"), "package_id", id);
            JsonObject price = pack == null ? null : find(pack.getAsJsonArray("package_price"), "type", request.param("type"));
            if (price == null) {
                return error(422, "Choose a pack first.");
            }
            double full = price.get("price").getAsDouble();
            double discounted = discounted(full, coupon);
            JsonObject reply = new JsonObject();
            reply.addProperty("message", coupon.get("discount_percent").getAsInt() + "% off " + pack.get("package_name").getAsString() + ".");
            reply.addProperty("saved_amount", full - discounted);
            reply.addProperty("price_after_discount", discounted);
            return ok(reply);
        });
        server.route("GET", "api/v3/scratch-card", request -> {
            JsonObject user = server.authorized(request);
            if (user == null) {
                return error(401, "Unauthenticated.");
            }
            JsonObject card = find(server.data.getAsJsonArray("scratch_cards"), "pin", request.param("scratchCard"));
            if (card == null || !card.get("used_by").isJsonNull()) {
                JsonObject reply = new JsonObject();
                reply.addProperty("message", card == null ? "Invalid recharge card." : "This recharge card has already been used.");
                return new BackendServer.Reply(404, reply);
            }
            card.addProperty("used_by", user.get("user_id").getAsInt());
            credit(server, user, card.get("amount").getAsDouble(), "scratch-card", request.param("scratchCard"));
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "Your balance has been recharged with NRs " + card.get("amount").getAsString() + ".");
            reply.addProperty("user_balance", user.get("user_balance").getAsString());
            return ok(reply);
        });
        server.route("POST", "api/v3/esewa/verify", request -> {
            JsonObject user = server.authorized(request);
            if (user == null) {
                return error(401, "Unauthenticated.");
            }
            String reference = request.param("referenceId");
            String product = user.get("user_id").getAsString() + ":" + server.data.get("esewa_product_id").getAsString();
            String refused = null;
            if (!product.equals(request.param("productId"))) {
                refused = "The payment was not made for this account.";
            } else if (reference == null || reference.isEmpty()) {
                refused = "Transaction not found.";
            } else if (find(server.data.getAsJsonArray("recharges"), "reference", reference) != null) {
                refused = "This transaction has already been verified.";
            }
            double amount = parse(request.param("amount"));
            if (refused == null && amount <= 0) {
                refused = "Invalid amount.";
            }
            if (refused != null) {
                JsonObject message = new JsonObject();
                message.addProperty("message", refused);
                JsonObject reply = new JsonObject();
                reply.add("error", message);
                return new BackendServer.Reply(404, reply);
            }
            credit(server, user, amount, "esewa", reference);
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "NRs " + request.param("amount") + " has been added to your balance.");
            reply.addProperty("user_balance", user.get("user_balance").getAsString());
            return ok(reply);
        });
        server.route("GET", "api/v3/user/balance", request -> {
            JsonObject user = server.authorized(request);
            if (user == null) {
                return error(401, "Unauthenticated.");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("user_balance", user.get("user_balance").getAsDouble());
            return ok(reply);
        });
        server.route("GET", "api/v3/paymentForm/", request -> {
            JsonObject user = server.authorized(request);
            JsonElement method = server.data.getAsJsonObject("payment_methods").get(String.valueOf(request.param("payment_method")));
            if (user == null) {
                return BackendServer.page(401, "<html><body><h1>Please sign in again.</h1></body></html>");
            }
            if (method == null) {
                return BackendServer.page(422, "<html><body><h1>Unknown payment method.</h1></body></html>");
            }
            return BackendServer.page(200, "<html><body><h1>Top up by " + method.getAsString() + "</h1><p>"
                    + user.get("user_email").getAsString() + ": NRs " + user.get("user_balance").getAsString() + "</p></body></html>");
        });
    }

    /** The packages under key, each with this user's newest unexpired purchase of it (or "default"). */
    private static JsonArray packagesFor(BackendServer server, JsonObject user, String key, String type) {
        JsonArray packages = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray(key)) {
            JsonObject pack = element.getAsJsonObject().deepCopy();
            JsonObject purchase = activePurchase(server, user, type, pack.get("package_id").getAsString());
            pack.addProperty("purchase_type", purchase == null ? "default" : "bought");
            pack.addProperty("expiry", purchase == null);
            pack.addProperty("expiry_date", purchase == null ? "" : purchase.get("expiry_date").getAsString());
            pack.addProperty("time_span", purchase == null ? "" : purchase.get("time_span").getAsString());
            pack.addProperty("is_subscribed", false);
            packages.add(pack);
        }
        return packages;
    }

    private static JsonObject activePurchase(BackendServer server, JsonObject user, String type, String id) {
        JsonObject active = null;
        for (JsonElement element : server.data.getAsJsonArray("purchases")) {
            JsonObject purchase = element.getAsJsonObject();
            if (purchase.get("user_id").getAsInt() == user.get("user_id").getAsInt() && type.equals(purchase.get("type").getAsString())
                    && id.equals(purchase.get("id").getAsString()) && purchase.get("expiry_date").getAsString().compareTo(now()) > 0) {
                active = purchase;
            }
        }
        return active;
    }

    /** Buys the package id of key for the time span and duration asked, from the wallet, with an optional coupon. */
    private static BackendServer.Reply buy(BackendServer server, BackendServer.Request request, String key, String type, String id, String code) {
        JsonObject user = server.authorized(request);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        JsonObject pack = find(server.data.getAsJsonArray(key), "package_id", id);
        if (pack == null) {
            return error(404, "Package not found.");
        }
        JsonObject price = price(pack, request.param("timeSpan"), request.param("duration"));
        if (price == null) {
            return error(422, "This package is not sold for that period.");
        }
        JsonObject coupon = null;
        if (code != null && !code.isEmpty()) {
            coupon = find(server.data.getAsJsonArray("package_coupons"), "code", code);
            String refused = couponRefusal(coupon, id);
            if (refused != null) {
                return error(422, refused);
            }
        }
        double cost = discounted(price.get("price").getAsDouble(), coupon);
        double balance = user.get("user_balance").getAsDouble();
        if (balance < cost) {
            return error(422, "Insufficient balance. Please recharge.");
        }
        if (coupon != null) {
            coupon.addProperty("used_by", user.get("user_id").getAsInt());
        }
        user.addProperty("user_balance", String.valueOf(balance - cost));
        user.addProperty("premium", true);
        Calendar expiry = Calendar.getInstance();
        String span = price.get("type").getAsString();
        expiry.add(span.equals("month") ? Calendar.MONTH : Calendar.DATE, price.get("duration").getAsInt() * (span.equals("week") ? 7 : 1));
        String expiryDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(expiry.getTime());
        JsonObject purchase = new JsonObject();
        purchase.addProperty("user_id", user.get("user_id").getAsInt());
        purchase.addProperty("type", type);
        purchase.addProperty("id", pack.get("package_id").getAsInt());
        purchase.addProperty("time_span", span);
        purchase.addProperty("duration", price.get("duration").getAsInt());
        purchase.addProperty("price", cost);
        purchase.addProperty("coupon", coupon == null ? "" : code);
        purchase.addProperty("purchased_at", now());
        purchase.addProperty("expiry_date", expiryDate);
        server.data.getAsJsonArray("purchases").add(purchase);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "You have bought " + pack.get("package_name").getAsString() + ".");
        reply.addProperty("package_id", pack.get("package_id").getAsString());
        reply.addProperty("purchase_type", "bought");
        reply.addProperty("expiry_date", expiryDate);
        reply.addProperty("expiry_flag", false);
        reply.addProperty("time_span", span);
        reply.addProperty("premium", true);
        reply.addProperty("user_balance", user.get("user_balance").getAsString());
        return ok(reply);
    }

    /** The package's price entry for the time span and duration, or null if it is not sold for them. */
    static JsonObject price(JsonObject pack, String timeSpan, String duration) {
        JsonObject price = null;
        for (JsonElement element : pack.getAsJsonArray("package_price")) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("type").getAsString().equals(timeSpan) && entry.get("duration").getAsString().equals(duration)) {
                price = entry;
            }
        }
        return price;
    }

    /** Why the coupon cannot be used on the package, or null if it can. */
    static String couponRefusal(JsonObject coupon, String packageId) {
        if (coupon == null) {
            return "Invalid coupon code.";
        }
        if (!coupon.get("used_by").isJsonNull()) {
            return "This coupon has already been used.";
        }
        if (!coupon.get("package_id").getAsString().equals(packageId)) {
            return "This coupon is not valid for this package.";
        }
        return null;
    }

    static double discounted(double price, JsonObject coupon) {
        return coupon == null ? price : price - price * coupon.get("discount_percent").getAsInt() / 100;
    }

    private static void credit(BackendServer server, JsonObject user, double amount, String method, String reference) {
        user.addProperty("user_balance", String.valueOf(user.get("user_balance").getAsDouble() + amount));
        JsonObject recharge = new JsonObject();
        recharge.addProperty("user_id", user.get("user_id").getAsInt());
        recharge.addProperty("method", method);
        recharge.addProperty("reference", reference);
        recharge.addProperty("amount", amount);
        recharge.addProperty("at", now());
        server.data.getAsJsonArray("recharges").add(recharge);
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement element : items) {
            JsonElement key = element.getAsJsonObject().get(field);
            if (key != null && !key.isJsonNull() && key.getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
