package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's news endpoints (news pages, sources, one item by its link) and the
 * notifications of each account (pages, seen, click).
 */
class NewsRoutes {

    static final int NEWS_PAGE = 10;
    static final int NOTIFICATION_PAGE = 10;

    static void add(BackendServer server) {
        server.route("GET", "api/v3/news", request -> news(server, request));
        server.route("GET", "api/v3/news/categories", request ->
                BackendServer.ok(wrap("categories", server.data.getAsJsonArray("news_categories"))));
        // A push carries the link of one item: api/v3/news/<guid>.
        for (JsonElement item : server.data.getAsJsonArray("news")) {
            server.route("GET", "api/v3/news/" + item.getAsJsonObject().get("guid").getAsString(),
                    request -> BackendServer.ok(item));
        }
        for (JsonElement user : server.users()) {
            if (notificationsOf(server, user.getAsJsonObject()).size() > 0) {
                countUnseen(server, user.getAsJsonObject());
            }
        }
        server.route("GET", "api/v3/notifications", request -> notifications(server, request));
        server.route("GET", "api/v3/notifications/seen", request -> seen(server, request));
        server.route("GET", "api/v3/notifications/click", request -> click(server, request));
    }

    /** A page of the news, of all sources or of those given as source[]; total is the number of pages. */
    private static BackendServer.Reply news(BackendServer server, BackendServer.Request request) {
        int page = pageOf(request);
        if (page < 1) {
            return BackendServer.error(422, "The page must be a number from 1.");
        }
        List<String> sources = new ArrayList<>();
        for (String pair : request.query == null ? new String[0] : request.query.split("&")) {
            String[] parts = pair.split("=", 2);
            if (URLDecoder.decode(parts[0], StandardCharsets.UTF_8).equals("source[]") && parts.length == 2) {
                sources.add(URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        JsonArray chosen = new JsonArray();
        for (JsonElement item : server.data.getAsJsonArray("news")) {
            if (sources.isEmpty() || sources.contains(item.getAsJsonObject().get("source").getAsString())) {
                chosen.add(item);
            }
        }
        JsonObject reply = wrap("data", slice(chosen, page, NEWS_PAGE));
        reply.addProperty("total", (chosen.size() + NEWS_PAGE - 1) / NEWS_PAGE);
        return BackendServer.ok(reply);
    }

    private static BackendServer.Reply notifications(BackendServer server, BackendServer.Request request) {
        JsonObject user = server.authorized(request);
        if (user == null) {
            return BackendServer.error(401, "Unauthenticated.");
        }
        int page = pageOf(request);
        if (page < 1) {
            return BackendServer.error(422, "The page must be a number from 1.");
        }
        JsonArray own = notificationsOf(server, user);
        int pages = (own.size() + NOTIFICATION_PAGE - 1) / NOTIFICATION_PAGE;
        JsonObject paginator = new JsonObject();
        paginator.addProperty("total", own.size());
        paginator.addProperty("pages", pages);
        paginator.addProperty("per_page", NOTIFICATION_PAGE);
        paginator.addProperty("current_page", page);
        paginator.addProperty("last_page", pages);
        String base = server.url() + "api/v3/notifications?page=";
        paginator.addProperty("next_page_url", page < pages ? base + (page + 1) : null);
        paginator.addProperty("prev_page_url", page > 1 ? base + (page - 1) : null);
        JsonObject reply = wrap("data", slice(own, page, NOTIFICATION_PAGE));
        reply.add("paginator", paginator);
        server.log.add("notifications page " + page + " for " + user.get("user_id").getAsInt());
        return BackendServer.ok(reply);
    }

    private static BackendServer.Reply seen(BackendServer server, BackendServer.Request request) {
        JsonObject user = server.authorized(request);
        if (user == null) {
            return BackendServer.error(401, "Unauthenticated.");
        }
        for (JsonElement note : notificationsOf(server, user)) {
            note.getAsJsonObject().addProperty("is_new", false);
        }
        countUnseen(server, user);
        return BackendServer.ok(new JsonObject());
    }

    private static BackendServer.Reply click(BackendServer server, BackendServer.Request request) {
        JsonObject user = server.authorized(request);
        if (user == null) {
            return BackendServer.error(401, "Unauthenticated.");
        }
        for (JsonElement note : notificationsOf(server, user)) {
            JsonObject found = note.getAsJsonObject();
            if (found.get("id").getAsString().equals(request.param("id"))) {
                found.addProperty("clicks", found.has("clicks") ? found.get("clicks").getAsInt() + 1 : 1);
                server.log.add("notification " + request.param("id") + " clicked by " + user.get("user_id").getAsInt());
                return BackendServer.ok(new JsonObject());
            }
        }
        return BackendServer.error(404, "No such notification.");
    }

    private static JsonArray notificationsOf(BackendServer server, JsonObject user) {
        JsonArray own = new JsonArray();
        for (JsonElement note : server.data.getAsJsonArray("notifications")) {
            if (note.getAsJsonObject().get("user_id").getAsInt() == user.get("user_id").getAsInt()) {
                own.add(note);
            }
        }
        return own;
    }

    /** The account's "notification" field (the bell's count) is the number of its unseen notifications. */
    private static void countUnseen(BackendServer server, JsonObject user) {
        int unseen = 0;
        for (JsonElement note : notificationsOf(server, user)) {
            unseen += note.getAsJsonObject().get("is_new").getAsBoolean() ? 1 : 0;
        }
        user.addProperty("notification", unseen);
    }

    private static int pageOf(BackendServer.Request request) {
        try {
            return Integer.parseInt(String.valueOf(request.param("page")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray slice(JsonArray all, int page, int size) {
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            part.add(all.get(i));
        }
        return part;
    }

    private static JsonObject wrap(String key, JsonArray items) {
        JsonObject object = new JsonObject();
        object.add(key, items);
        return object;
    }
}
