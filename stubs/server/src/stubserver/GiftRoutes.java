/*
 * Registers the gift routes on the BackendServer, all reading and writing the shared JSON in
 * server.data through list, which creates a missing array on first use. The purchases list keeps,
 * for each type and id, only the user's unexpired record with the latest expiry, then sorts those
 * records into four lists. Sending a gift checks the sender, the recipient by email, the package,
 * the period and any coupon against the balance, then debits the sender and adds a free purchase
 * for the recipient plus a gift record. A campaign code can be redeemed while its used_by is null.
 * Expiries are "yyyy-MM-dd HH:mm:ss" text, compared with now() as plain strings.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.BackendServer.error;
import static stubserver.BackendServer.now;
import static stubserver.BackendServer.ok;

/**
 * The backend stand-in's gifts endpoints: the user's purchased items (from data "purchases", as the
 * channel, movie and package routes record them), Koseli (look up a recipient, send a package from the
 * wallet, list the gifts sent; gifts go to data "gifts" and the recipient gets the package under
 * "purchases") and the coupon campaign (codes under "campaign_coupons", each used once).
 */
class GiftRoutes {

    static void add(BackendServer server) {
        server.route("GET", "api/v3/purchases/list", request -> {
            JsonObject user = server.authorized(request);
            return user == null ? error(401, "Unauthenticated.") : ok(purchased(server, user));
        });
        server.route("GET", "api/v3.1/koseli/user", request -> {
            String search = request.param("search");
            JsonObject found = search == null ? null : account(server, search.trim());
            if (found == null) {
                return error(404, "No user found with that username.");
            }
            JsonObject data = new JsonObject();
            for (String field : new String[]{"first_name", "last_name", "user_email", "telephone"}) {
                data.add(field, found.get(field));
            }
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return ok(reply);
        });
        server.route("POST", "api/v3.1/koseli/send", request -> send(server, request));
        server.route("GET", "api/v3.1/koseli/gift/sent", request -> {
            JsonObject user = server.authorized(request);
            if (user == null) {
                return error(401, "Unauthenticated.");
            }
            JsonArray sent = new JsonArray();
            for (JsonElement element : list(server, "gifts")) {
                JsonObject gift = element.getAsJsonObject();
                if (gift.get("sender_id").getAsInt() == user.get("user_id").getAsInt()) {
                    JsonObject view = gift.deepCopy();
                    view.remove("sender_id");
                    view.remove("recipient_id");
                    sent.add(view);
                }
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = sent.size() - 1; i >= 0; i--) {
                newestFirst.add(sent.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.add("data", newestFirst);
            return ok(reply);
        });
        server.route("GET", "api/v3/coupons/campaign", request -> {
            if (server.authorized(request) == null) {
                return error(401, "Unauthenticated.");
            }
            if (!server.data.has("coupon_campaign")) {
                return error(404, "No campaign is running.");
            }
            JsonObject reply = new JsonObject();
            reply.add("data", server.data.get("coupon_campaign"));
            return ok(reply);
        });
        server.route("POST", "api/v3/coupons/redeem/campaign", request -> redeem(server, request));
    }

    /** The user's unexpired purchases, one entry per item with its latest expiry, in the four lists the app reads. */
    private static JsonObject purchased(BackendServer server, JsonObject user) {
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonElement element : list(server, "purchases")) {
            JsonObject purchase = element.getAsJsonObject();
            String key = purchase.get("type").getAsString() + " " + purchase.get("id").getAsString();
            if (purchase.get("user_id").getAsInt() == user.get("user_id").getAsInt()
                    && purchase.get("expiry_date").getAsString().compareTo(now()) > 0
                    && (!latest.containsKey(key) || purchase.get("expiry_date").getAsString().compareTo(latest.get(key).get("expiry_date").getAsString()) > 0)) {
                latest.put(key, purchase);
            }
        }
        JsonArray channels = new JsonArray(), movies = new JsonArray(), channelPackages = new JsonArray(), moviePackages = new JsonArray();
        for (JsonObject purchase : latest.values()) {
            String type = purchase.get("type").getAsString(), id = purchase.get("id").getAsString();
            JsonObject item = null;
            if (type.equals("channel")) {
                JsonObject channel = find(list(server, "channels"), "channel_id", id);
                if (channel != null) {
                    item = new JsonObject();
                    item.add("channel_name", channel.get("channel_name"));
                    item.addProperty("channel_logo", server.url() + channel.get("channel_logo").getAsString());
                    channels.add(item);
                }
            } else if (type.equals("movie")) {
                JsonObject movie = find(list(server, "movies"), "movie_id", id);
                if (movie != null) {
                    item = new JsonObject();
                    item.add("movie_name", movie.get("movie_name"));
                    item.addProperty("movie_picture", "");
                    movies.add(item);
                }
            } else if (type.equals("channel_package") || type.equals("movie_package")) {
                JsonObject pack = find(list(server, type + "s"), "package_id", id);
                if (pack != null) {
                    item = pack.deepCopy();
                    item.remove("package_price");
                    (type.equals("channel_package") ? channelPackages : moviePackages).add(item);
                }
            }
            if (item != null) {
                item.add("expiry_date", purchase.get("expiry_date"));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("singleChannels", channels);
        reply.add("singleMovies", movies);
        reply.add("channelPackages", channelPackages);
        reply.add("moviePackages", moviePackages);
        return reply;
    }

    /** Sends a package to another account: checks the recipient, plan, coupon and balance, debits the sender, records the gift and gives the package. */
    private static BackendServer.Reply send(BackendServer server, BackendServer.Request request) {
        JsonObject sender = server.authorized(request);
        if (sender == null) {
            return error(401, "Unauthenticated.");
        }
        JsonObject recipient = request.param("email") == null ? null : find(server.users(), "user_email", request.param("email"));
        if (recipient == null) {
            return error(404, "No user found with that email.");
        }
        if (recipient == sender) {
            return error(422, "You cannot send a gift to yourself.");
        }
        String type = "movie".equals(request.param("type")) ? "movie_package" : "channel_package";
        JsonObject pack = find(list(server, type + "s"), "package_id", request.param("package_id"));
        if (pack == null) {
            return error(404, "Package not found.");
        }
        JsonObject price = PaymentRoutes.price(pack, request.param("time_span"), request.param("duration"));
        if (price == null) {
            return error(422, "This package is not sold for that period.");
        }
        String code = request.param("coupon");
        JsonObject coupon = null;
        if (code != null && !code.isEmpty()) {
            coupon = find(list(server, "package_coupons"), "code", code);
            String refused = PaymentRoutes.couponRefusal(coupon, pack.get("package_id").getAsString());
            if (refused != null) {
                return error(422, refused);
            }
        }
        double amount = price.get("price").getAsDouble();
        double cost = PaymentRoutes.discounted(amount, coupon);
        double balance = sender.get("user_balance").getAsDouble();
        if (balance < cost) {
            return error(422, "Insufficient balance. Please recharge.");
        }
        if (coupon != null) {
            coupon.addProperty("used_by", sender.get("user_id").getAsInt());
        }
        sender.addProperty("user_balance", String.valueOf(balance - cost));
        String span = price.get("type").getAsString();
        int duration = price.get("duration").getAsInt();
        String expiry = expiry(span, duration);

        JsonObject purchase = new JsonObject();
        purchase.add("user_id", recipient.get("user_id"));
        purchase.addProperty("type", type);
        purchase.addProperty("id", pack.get("package_id").getAsInt());
        purchase.addProperty("time_span", span);
        purchase.addProperty("duration", duration);
        purchase.addProperty("price", 0);
        purchase.add("gift_from", sender.get("user_id"));
        purchase.addProperty("purchased_at", now());
        purchase.addProperty("expiry_date", expiry);
        list(server, "purchases").add(purchase);

        JsonObject gift = new JsonObject();
        gift.add("sender_id", sender.get("user_id"));
        gift.add("recipient_id", recipient.get("user_id"));
        gift.add("name", pack.get("package_name"));
        gift.add("user_email", recipient.get("user_email"));
        gift.add("telephone", recipient.get("telephone"));
        gift.addProperty("time", duration + " " + span);
        gift.addProperty("amount", amount);
        gift.addProperty("discounted_amount", cost);
        gift.addProperty("coupon", coupon == null ? "" : code);
        gift.addProperty("expiry_date", expiry);
        gift.addProperty("created_at", now());
        list(server, "gifts").add(gift);

        JsonObject reply = new JsonObject();
        reply.addProperty("success", "You have sent " + pack.get("package_name").getAsString() + " to "
                + recipient.get("first_name").getAsString() + " " + recipient.get("last_name").getAsString() + ".");
        reply.addProperty("user_balance", balance - cost);
        return ok(reply);
    }

    /** Redeems a campaign code once: it credits the balance or gives a package. */
    private static BackendServer.Reply redeem(BackendServer server, BackendServer.Request request) {
        JsonObject user = server.authorized(request);
        if (user == null) {
            return error(401, "Unauthenticated.");
        }
        JsonObject coupon = request.param("coupon") == null ? null : find(list(server, "campaign_coupons"), "code", request.param("coupon").trim());
        if (coupon == null) {
            return error(404, "Invalid coupon code.");
        }
        if (!coupon.get("used_by").isJsonNull()) {
            return error(422, "This coupon has already been used.");
        }
        JsonObject data = new JsonObject();
        String reward = coupon.get("reward").getAsString();
        if (reward.equals("balance")) {
            double credit = coupon.get("amount").getAsDouble();
            user.addProperty("user_balance", String.valueOf(user.get("user_balance").getAsDouble() + credit));
            data.addProperty("success", "NRs " + coupon.get("amount").getAsString() + " has been added to your balance.");
            data.addProperty("expiry_date", now());
        } else {
            JsonObject pack = find(list(server, reward + "s"), "package_id", coupon.get("package_id").getAsString());
            String expiry = expiry(coupon.get("time_span").getAsString(), coupon.get("duration").getAsInt());
            JsonObject purchase = new JsonObject();
            purchase.add("user_id", user.get("user_id"));
            purchase.addProperty("type", reward);
            purchase.add("id", pack.get("package_id"));
            purchase.add("time_span", coupon.get("time_span"));
            purchase.add("duration", coupon.get("duration"));
            purchase.addProperty("price", 0);
            purchase.add("coupon", coupon.get("code"));
            purchase.addProperty("purchased_at", now());
            purchase.addProperty("expiry_date", expiry);
            list(server, "purchases").add(purchase);
            user.addProperty("premium", true);
            data.addProperty("success", "You have got " + pack.get("package_name").getAsString() + ".");
            data.add("package_id", pack.get("package_id"));
            data.addProperty("purchase_type", "bought");
            data.addProperty("expiry_date", expiry);
            data.addProperty("expiry_flag", false);
            data.addProperty("is_subscribed", false);
        }
        coupon.add("used_by", user.get("user_id"));
        coupon.addProperty("used_at", now());
        data.add("user_balance", user.get("user_balance"));
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return ok(reply);
    }

    /** The account whose username or email is the search text (any case), or null. */
    private static JsonObject account(BackendServer server, String search) {
        for (JsonElement element : server.users()) {
            JsonObject user = element.getAsJsonObject();
            if (search.equalsIgnoreCase(user.get("username").getAsString()) || search.equalsIgnoreCase(user.get("user_email").getAsString())) {
                return user;
            }
        }
        return null;
    }

    private static String expiry(String span, int duration) {
        Calendar expiry = Calendar.getInstance();
        expiry.add(span.equals("month") ? Calendar.MONTH : Calendar.DATE, duration * (span.equals("week") ? 7 : 1));
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(expiry.getTime());
    }

    private static JsonArray list(BackendServer server, String key) {
        if (!server.data.has(key)) {
            server.data.add(key, new JsonArray());
        }
        return server.data.getAsJsonArray(key);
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
}
