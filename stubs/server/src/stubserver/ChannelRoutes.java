package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's live TV endpoints: categories, featured rows and banners as each account
 * sees them (free, bought or to buy), stream and catch-up links, the programme guide, upcoming
 * programmes, single-channel purchases (debiting the balance and recording the purchase under
 * "purchases"), buy-click tracking and failed-stream reports.
 */
class ChannelRoutes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private final BackendServer server;

    private ChannelRoutes(BackendServer server) {
        this.server = server;
    }

    static void add(BackendServer server) {
        ChannelRoutes routes = new ChannelRoutes(server);
        server.route("GET", "api/v3/users/channel-categories", routes::categories);
        server.route("GET", "api/v3/users/feature-channels", routes::featured);
        server.route("GET", "api/v3/banners", request -> "channels".equals(request.param("with")) ? routes.banners(request) : null);
        server.route("GET", "epg/guide", routes::guide);
        server.route("GET", "api/v3/upcoming-programs", routes::upcoming);
        server.route("GET", "api/v3/purchase/channel", routes::buy);
        server.route("POST", "api/v3/reporting/clicked/button/buy", request ->
                routes.record(request, "buy_clicks", "product_id", "product_type", "duration"));
        server.route("POST", "api/v3/failed/channel", request ->
                routes.record(request, "failed_streams", "channel_id", "os", "type"));
        for (JsonElement channel : server.data.getAsJsonArray("channels")) {
            int id = channel.getAsJsonObject().get("channel_id").getAsInt();
            server.route("GET", "api/v3/channels/" + id + "/playable", request -> routes.playable(request, id, false));
            server.route("GET", "api/v3/dvr/" + id + "/playable", request -> routes.playable(request, id, true));
        }
    }

    private JsonObject channel(int id) {
        for (JsonElement channel : server.data.getAsJsonArray("channels")) {
            if (channel.getAsJsonObject().get("channel_id").getAsInt() == id) {
                return channel.getAsJsonObject();
            }
        }
        return null;
    }

    /** The latest expiry of the account's purchases of the channel, or null if never bought. */
    private String expiry(JsonObject user, int channelId) {
        String latest = null;
        for (JsonElement element : purchases()) {
            JsonObject purchase = element.getAsJsonObject();
            if (purchase.get("user_id").getAsInt() == user.get("user_id").getAsInt()
                    && "channel".equals(purchase.get("type").getAsString()) && purchase.get("id").getAsInt() == channelId) {
                String date = purchase.get("expiry_date").getAsString();
                latest = latest == null || date.compareTo(latest) > 0 ? date : latest;
            }
        }
        return latest;
    }

    private JsonArray purchases() {
        if (!server.data.has("purchases")) {
            server.data.add("purchases", new JsonArray());
        }
        return server.data.getAsJsonArray("purchases");
    }

    private boolean free(JsonObject channel) {
        return channel.get("free").getAsBoolean();
    }

    private boolean canWatch(JsonObject channel, JsonObject user) {
        String expiry = expiry(user, channel.get("channel_id").getAsInt());
        return free(channel) || (expiry != null && expiry.compareTo(BackendServer.now()) > 0);
    }

    /** The channel as the account sees it: "default" (free), "bought" (flagged once expired) or "buy". */
    private JsonObject channelView(JsonObject channel, JsonObject user) {
        JsonObject view = channel.deepCopy();
        for (String hidden : new String[]{"free", "links", "dvr_link", "server_type"}) {
            view.remove(hidden);
        }
        view.addProperty("channel_logo", server.url() + channel.get("channel_logo").getAsString());
        if (!channel.get("epg_url").getAsString().isEmpty()) {
            view.addProperty("epg_url", server.url() + channel.get("epg_url").getAsString());
        }
        String expiry = free(channel) ? null : expiry(user, channel.get("channel_id").getAsInt());
        view.addProperty("purchase_type", free(channel) ? "default" : expiry != null ? "bought" : "buy");
        view.addProperty("expiry_date", expiry == null ? "" : expiry);
        view.addProperty("expiry_flag", !free(channel) && (expiry == null || expiry.compareTo(BackendServer.now()) <= 0));
        return view;
    }

    private JsonArray channelViews(JsonArray ids, JsonObject user) {
        JsonArray views = new JsonArray();
        for (JsonElement id : ids) {
            views.add(channelView(channel(id.getAsInt()), user));
        }
        return views;
    }

    private BackendServer.Reply categories(BackendServer.Request request) {
        JsonObject user = server.browsing(request);
        if (user == null) {
            return BackendServer.error(401, "Unauthenticated.");
        }
        // ?categoryId= (a push link) answers that one category with its channels
        String only = request.param("categoryId");
        JsonArray reply = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("channel_categories")) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            JsonArray ids = category.getAsJsonArray("channels");
            category.remove("channels");
            if ("channels".equals(request.param("with")) || only != null) {
                category.add("channels", channelViews(ids, user));
            }
            if (only != null && only.equals(category.get("category_id").getAsString())) {
                return BackendServer.ok(category);
            }
            reply.add(category);
        }
        return only != null ? BackendServer.error(404, "No such category.") : BackendServer.ok(reply);
    }

    private BackendServer.Reply featured(BackendServer.Request request) {
        JsonObject user = server.browsing(request);
        if (user == null) {
            return BackendServer.error(401, "Unauthenticated.");
        }
        JsonObject reply = new JsonObject();
        for (Map.Entry<String, JsonElement> row : server.data.getAsJsonObject("featured_channels").entrySet()) {
            reply.add(row.getKey(), channelViews(row.getValue().getAsJsonArray(), user));
        }
        return BackendServer.ok(reply);
    }

    private BackendServer.Reply banners(BackendServer.Request request) {
        JsonObject user = server.browsing(request);
        if (user == null) {
            return BackendServer.error(401, "Unauthenticated.");
        }
        JsonArray banners = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("channel_banners")) {
            JsonObject banner = element.getAsJsonObject().deepCopy();
            int channelId = banner.remove("channel_id").getAsInt();
            banner.addProperty("banner_imge", server.url() + banner.get("banner_imge").getAsString());
            if (channel(channelId) != null) {
                banner.add("channel", channelView(channel(channelId), user));
            }
            banners.add(banner);
        }
        JsonObject reply = new JsonObject();
        reply.add("banners", banners);
        return BackendServer.ok(reply);
    }

    /** The stream (or catch-up) link of a channel the account may watch; 422 asks it to buy first. */
    private BackendServer.Reply playable(BackendServer.Request request, int id, boolean dvr) {
        JsonObject user = server.authorized(request);
        JsonObject channel = channel(id);
        if (user == null) {
            return BackendServer.error(401, "Unauthenticated.");
        }
        if (!canWatch(channel, user)) {
            return BackendServer.error(422, "Buy " + channel.get("channel_name").getAsString() + " to watch it.");
        }
        if (dvr && !channel.get("dvr_path").getAsBoolean()) {
            return BackendServer.error(404, "Catch-up is not available on this channel.");
        }
        JsonObject links = channel.getAsJsonObject("links");
        String with = request.param("with");
        String quality = with != null && links.has(with) ? with : "sd";
        JsonObject reply = new JsonObject();
        reply.addProperty("link", dvr ? channel.get("dvr_link").getAsString() : links.get(quality).getAsString());
        reply.addProperty("server_type", channel.get("server_type").getAsInt());
        return BackendServer.ok(reply);
    }

    /** The guide of an EPG token: the day asked and the two after it, or with dvr=1 the six days before it and that day. */
    private BackendServer.Reply guide(BackendServer.Request request) {
        JsonArray schedule = server.data.getAsJsonObject("epg_schedules").getAsJsonArray(String.valueOf(request.param("token")));
        if (schedule == null) {
            return BackendServer.error(404, "No guide for this token.");
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setLenient(false);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(day.parse(String.valueOf(request.param("date"))));
        } catch (ParseException e) {
            return BackendServer.error(422, "The date must be yyyy-MM-dd.");
        }
        boolean dvr = "1".equals(request.param("dvr"));
        calendar.add(Calendar.DATE, dvr ? -6 : 0);
        JsonArray days = new JsonArray();
        for (int i = 0; i < (dvr ? 7 : 3); i++, calendar.add(Calendar.DATE, 1)) {
            String date = day.format(calendar.getTime());
            JsonArray programmes = new JsonArray();
            for (JsonElement element : schedule) {
                JsonObject slot = element.getAsJsonObject();
                JsonObject programme = new JsonObject();
                programme.addProperty("startDate", date);
                programme.addProperty("startTime", slot.get("start").getAsString());
                programme.addProperty("endTime", slot.get("end").getAsString());
                programme.addProperty("programName", slot.get("name").getAsString());
                programmes.add(programme);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("date", date);
            entry.add("epgTokenList", programmes);
            days.add(entry);
        }
        return BackendServer.ok(days);
    }

    /** The picked programmes at their next start in their channel's guide, one tab per category. */
    private BackendServer.Reply upcoming(BackendServer.Request request) {
        Map<Integer, JsonArray> byCategory = new LinkedHashMap<>();
        for (JsonElement element : server.data.getAsJsonArray("upcoming_picks")) {
            JsonObject pick = element.getAsJsonObject();
            JsonObject channel = channel(pick.get("channel_id").getAsInt());
            String next = nextStart(channel.get("epg_token").getAsString(), pick.get("program").getAsString());
            if (next == null) {
                continue;
            }
            JsonObject program = new JsonObject();
            program.addProperty("name", pick.get("program").getAsString());
            program.addProperty("start_datetime", next);
            program.addProperty("logo", pick.get("logo").getAsString().isEmpty() ? "" : server.url() + pick.get("logo").getAsString());
            program.addProperty("channel_logo", server.url() + channel.get("channel_logo").getAsString());
            program.addProperty("category", channel.get("channel_category_id").getAsInt());
            program.addProperty("item_id", channel.get("channel_id").getAsInt());
            byCategory.computeIfAbsent(channel.get("channel_category_id").getAsInt(), key -> new JsonArray()).add(program);
        }
        JsonArray tabs = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("channel_categories")) {
            JsonObject category = element.getAsJsonObject();
            JsonArray programs = byCategory.get(category.get("category_id").getAsInt());
            if (programs != null) {
                JsonObject tab = new JsonObject();
                tab.addProperty("name", category.get("category_title").getAsString());
                tab.addProperty("logo", server.url() + "images/categories/" + category.get("category_id").getAsInt() + ".png");
                tab.add("programs", programs);
                tabs.add(tab);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("upcomingPrograms", tabs);
        return BackendServer.ok(reply);
    }

    /** The next start, today or tomorrow, of the programme in the guide of the token. */
    private String nextStart(String token, String name) {
        JsonArray schedule = server.data.getAsJsonObject("epg_schedules").getAsJsonArray(token);
        String now = BackendServer.now();
        for (int day = 0; schedule != null && day < 2; day++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, day);
            String date = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
            for (JsonElement slot : schedule) {
                String start = date + " " + slot.getAsJsonObject().get("start").getAsString();
                if (slot.getAsJsonObject().get("name").getAsString().equals(name) && start.compareTo(now) > 0) {
                    return start;
                }
            }
        }
        return null;
    }

    /** Buys a paid channel for one of its plans: debits the balance and records the purchase. */
    private BackendServer.Reply buy(BackendServer.Request request) {
        JsonObject user = server.authorized(request);
        if (user == null) {
            return BackendServer.error(401, "Unauthenticated.");
        }
        JsonObject channel = channel(parse(request.param("channelId")));
        if (channel == null) {
            return BackendServer.error(404, "No such channel.");
        }
        if (free(channel)) {
            return BackendServer.error(422, channel.get("channel_name").getAsString() + " is free to watch.");
        }
        int duration = parse(request.param("duration"));
        String timeSpan = String.valueOf(request.param("timeSpan"));
        JsonObject plan = null;
        for (JsonElement element : channel.getAsJsonArray("channel_price")) {
            JsonObject price = element.getAsJsonObject();
            if (price.get("duration").getAsInt() == duration && price.get("type").getAsString().equalsIgnoreCase(timeSpan)) {
                plan = price;
            }
        }
        if (plan == null) {
            return BackendServer.error(422, "No such plan for this channel.");
        }
        double price = plan.get("price").getAsDouble();
        double balance = user.get("user_balance").getAsDouble();
        if (balance < price) {
            return BackendServer.error(422, "Insufficient balance. Please recharge your account.");
        }
        Calendar calendar = Calendar.getInstance();
        int unit = timeSpan.equalsIgnoreCase("day") ? Calendar.DATE : timeSpan.equalsIgnoreCase("week")
                ? Calendar.WEEK_OF_YEAR : timeSpan.equalsIgnoreCase("year") ? Calendar.YEAR : Calendar.MONTH;
        calendar.add(unit, duration);
        String expiry = new SimpleDateFormat(TIME).format(calendar.getTime());
        user.addProperty("user_balance", String.valueOf(balance - price));

        JsonObject purchase = new JsonObject();
        purchase.addProperty("user_id", user.get("user_id").getAsInt());
        purchase.addProperty("type", "channel");
        purchase.addProperty("id", channel.get("channel_id").getAsInt());
        purchase.addProperty("name", channel.get("channel_name").getAsString());
        purchase.addProperty("duration", duration);
        purchase.addProperty("time_span", timeSpan.toLowerCase());
        purchase.addProperty("price", price);
        purchase.addProperty("purchased_at", BackendServer.now());
        purchase.addProperty("expiry_date", expiry);
        purchases().add(purchase);

        JsonObject reply = new JsonObject();
        reply.addProperty("success", "You have bought " + channel.get("channel_name").getAsString() + " until " + expiry + ".");
        reply.addProperty("user_balance", user.get("user_balance").getAsString());
        reply.addProperty("channel_id", channel.get("channel_id").getAsInt());
        reply.addProperty("purchase_type", "bought");
        reply.addProperty("expiry_date", expiry);
        reply.addProperty("expiry_flag", false);
        return BackendServer.ok(reply);
    }

    /** Records a report (a buy click, a stream that failed) with the reporting account and the time. */
    private BackendServer.Reply record(BackendServer.Request request, String key, String... fields) {
        JsonObject user = server.authorized(request);
        if (user == null) {
            return BackendServer.error(401, "Unauthenticated.");
        }
        JsonObject report = new JsonObject();
        report.addProperty("user_id", user.get("user_id").getAsInt());
        for (String field : fields) {
            if (request.param(field) == null) {
                return BackendServer.error(422, "The " + field + " field is required.");
            }
            report.addProperty(field, request.param(field));
        }
        report.addProperty("at", BackendServer.now());
        if (!server.data.has(key)) {
            server.data.add(key, new JsonArray());
        }
        server.data.getAsJsonArray(key).add(report);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Recorded.");
        return BackendServer.ok(reply);
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
