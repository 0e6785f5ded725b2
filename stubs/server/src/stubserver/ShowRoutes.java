/*
 * Answers the app's TV show catalogue and YouTube playlist requests from the server's loaded JSON
 * data, reshaping each matched record into the reply the app reads and prefixing image paths with
 * the server's own URL.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The backend stand-in's shows endpoints: the TV show catalogue (tvshows, tvshows/all and the
 * "tvshows" banners) and, in place of the YouTube Data API, youtube/v3/playlists and
 * youtube/v3/playlistItems answered from the data's channels, playlists and videos.
 */
class ShowRoutes {

    static void add(BackendServer server) {
        server.route("GET", "api/v3/tvshows", request -> catalogue(server, request));
        server.route("GET", "api/v3/tvshows/all", request -> viewAll(server, request));
        server.route("GET", "api/v3/banners", request -> "tvshows".equals(request.param("with")) ? banners(server, request) : null);
        server.route("GET", "youtube/v3/playlists", request -> playlists(server, request));
        server.route("GET", "youtube/v3/playlistItems", request -> playlistItems(server, request));
    }

    /** Guests browse with their empty token; any token sent must be one the server issued. */
    private static boolean allowed(BackendServer server, BackendServer.Request request) {
        return server.browsing(request) != null;
    }

    private static BackendServer.Reply catalogue(BackendServer server, BackendServer.Request request) {
        if (!allowed(server, request)) {
            return BackendServer.error(401, "Unauthenticated.");
        }
        int pageSize = server.data.get("tvshow_page_size").getAsInt();
        JsonArray categories = new JsonArray();
        for (JsonElement category : server.data.getAsJsonArray("tvshow_categories")) {
            JsonObject row = category.getAsJsonObject().deepCopy();
            List<JsonObject> shows = showsOf(server, row.get("category_id").getAsInt());
            row.add("tvshow_data", views(server, shows.subList(0, Math.min(pageSize, shows.size()))));
            categories.add(row);
        }
        List<JsonObject> all = showsOf(server, null);
        JsonObject recent = new JsonObject();
        recent.add("tvshow_data", views(server, all.subList(0, Math.min(server.data.get("tvshow_recent_count").getAsInt(), all.size()))));
        JsonArray recentlyAdded = new JsonArray();
        recentlyAdded.add(recent);
        JsonObject reply = new JsonObject();
        reply.add("tvshows", categories);
        reply.add("recently_added", recentlyAdded);
        return BackendServer.ok(reply);
    }

    private static BackendServer.Reply viewAll(BackendServer server, BackendServer.Request request) {
        if (!allowed(server, request)) {
            return BackendServer.error(401, "Unauthenticated.");
        }
        int categoryId;
        int page;
        try {
            categoryId = Integer.parseInt(request.param("category"));
            page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
        } catch (NumberFormatException e) {
            return BackendServer.error(422, "The category and page must be numbers.");
        }
        if (find(server.data.getAsJsonArray("tvshow_categories"), "category_id", String.valueOf(categoryId)) == null) {
            return BackendServer.error(404, "Category not found.");
        }
        int pageSize = server.data.get("tvshow_page_size").getAsInt();
        List<JsonObject> shows = showsOf(server, categoryId);
        int from = Math.max(0, Math.min((page - 1) * pageSize, shows.size()));
        JsonObject reply = new JsonObject();
        // the app reads "total" as the number of pages
        reply.addProperty("total", (shows.size() + pageSize - 1) / pageSize);
        reply.add("data", views(server, shows.subList(from, Math.min(from + pageSize, shows.size()))));
        return BackendServer.ok(reply);
    }

    private static BackendServer.Reply banners(BackendServer server, BackendServer.Request request) {
        if (!allowed(server, request)) {
            return BackendServer.error(401, "Unauthenticated.");
        }
        JsonArray banners = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("tvshow_banners")) {
            JsonObject banner = element.getAsJsonObject().deepCopy();
            JsonElement showId = banner.remove("tvshow_id");
            if (showId != null) {
                banner.add("tvshow", view(server, find(server.data.getAsJsonArray("tvshows"), "id", showId.getAsString())));
            }
            banner.addProperty("banner_imge", server.url() + banner.get("banner_imge").getAsString());
            banners.add(banner);
        }
        JsonObject reply = new JsonObject();
        reply.add("banners", banners);
        return BackendServer.ok(reply);
    }

    /** The shows of a category (all shows for null), newest first. */
    private static List<JsonObject> showsOf(BackendServer server, Integer categoryId) {
        List<JsonObject> shows = new ArrayList<>();
        for (JsonElement show : server.data.getAsJsonArray("tvshows")) {
            if (categoryId == null || show.getAsJsonObject().get("category_id").getAsInt() == categoryId) {
                shows.add(show.getAsJsonObject());
            }
        }
        shows.sort(Comparator.comparing((JsonObject show) -> show.get("created_date").getAsString()).reversed());
        return shows;
    }

    private static JsonArray views(BackendServer server, List<JsonObject> shows) {
        JsonArray views = new JsonArray();
        shows.forEach(show -> views.add(view(server, show)));
        return views;
    }

    private static JsonObject view(BackendServer server, JsonObject show) {
        JsonObject view = new JsonObject();
        for (String field : new String[] {"title", "tvshow_url", "tvshow_type", "created_date"}) {
            view.add(field, show.get(field));
        }
        view.addProperty("tvshow_image", server.url() + show.get("tvshow_image").getAsString());
        return view;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- the YouTube Data API v3 stand-in ----

    private static BackendServer.Reply playlists(BackendServer server, BackendServer.Request request) {
        BackendServer.Reply refused = checkRequest(server, request);
        if (refused != null) {
            return refused;
        }
        String channelId = request.param("channelId");
        JsonObject channel = channelId == null ? null : find(server.data.getAsJsonArray("youtube_channels"), "id", channelId);
        if (channel == null) {
            return youtubeError(404, "youtube.playlist", "channelNotFound", "The channel specified in the channelId parameter cannot be found.");
        }
        List<JsonObject> playlists = new ArrayList<>();
        for (JsonElement playlist : server.data.getAsJsonArray("youtube_playlists")) {
            if (playlist.getAsJsonObject().get("channelId").getAsString().equals(channelId)) {
                playlists.add(playlist.getAsJsonObject());
            }
        }
        if ("date".equals(request.param("order"))) {
            playlists.sort(Comparator.comparing((JsonObject playlist) -> playlist.get("publishedAt").getAsString()).reversed());
        }
        List<String> parts = parts(request);
        return page(request, "youtube#playlistListResponse", playlists, playlist -> {
            JsonObject item = resource("youtube#playlist", playlist.get("id").getAsString());
            if (parts.contains("snippet")) {
                item.add("snippet", snippet(server, playlist, channel));
            }
            if (parts.contains("contentDetails")) {
                JsonObject details = new JsonObject();
                details.addProperty("itemCount", videosOf(server, playlist.get("id").getAsString()).size());
                item.add("contentDetails", details);
            }
            return item;
        });
    }

    private static BackendServer.Reply playlistItems(BackendServer server, BackendServer.Request request) {
        BackendServer.Reply refused = checkRequest(server, request);
        if (refused != null) {
            return refused;
        }
        String playlistId = request.param("playlistId");
        JsonObject playlist = playlistId == null ? null : find(server.data.getAsJsonArray("youtube_playlists"), "id", playlistId);
        if (playlist == null) {
            return youtubeError(404, "youtube.playlistItem", "playlistNotFound",
                    "The playlist identified with the request's playlistId parameter cannot be found.");
        }
        JsonObject channel = find(server.data.getAsJsonArray("youtube_channels"), "id", playlist.get("channelId").getAsString());
        List<JsonObject> videos = videosOf(server, playlistId);
        List<String> parts = parts(request);
        return page(request, "youtube#playlistItemListResponse", videos, video -> {
            JsonObject item = resource("youtube#playlistItem", playlistId + "." + video.get("id").getAsString());
            if (parts.contains("snippet")) {
                JsonObject snippet = snippet(server, video, channel);
                snippet.addProperty("playlistId", playlistId);
                snippet.addProperty("position", videos.indexOf(video));
                JsonObject resourceId = new JsonObject();
                resourceId.addProperty("kind", "youtube#video");
                resourceId.addProperty("videoId", video.get("id").getAsString());
                snippet.add("resourceId", resourceId);
                item.add("snippet", snippet);
            }
            if (parts.contains("contentDetails")) {
                JsonObject details = new JsonObject();
                details.addProperty("videoId", video.get("id").getAsString());
                details.addProperty("videoPublishedAt", video.get("publishedAt").getAsString());
                item.add("contentDetails", details);
            }
            return item;
        });
    }

    /** The key must be one the data knows and "part" must be given, as the YouTube Data API requires. */
    private static BackendServer.Reply checkRequest(BackendServer server, BackendServer.Request request) {
        String key = request.param("key");
        // The key is checked only against the data's fixed youtube_api_keys list, whereas the
        // YouTube Data API validates keys that are registered with a Google project.
        if (key == null || !server.data.getAsJsonArray("youtube_api_keys").contains(new JsonPrimitive(key))) {
            return youtubeError(400, "usageLimits", "keyInvalid", "API key not valid. Please pass a valid API key.");
        }
        if (request.param("part") == null || request.param("part").isEmpty()) {
            return youtubeError(400, "global", "required", "Required parameter: part");
        }
        return null;
    }

    private static List<String> parts(BackendServer.Request request) {
        return Arrays.asList(request.param("part").split(","));
    }

    private static List<JsonObject> videosOf(BackendServer server, String playlistId) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement video : server.data.getAsJsonArray("youtube_videos")) {
            if (video.getAsJsonObject().get("playlistId").getAsString().equals(playlistId)) {
                videos.add(video.getAsJsonObject());
            }
        }
        return videos;
    }

    private static JsonObject resource(String kind, String id) {
        JsonObject item = new JsonObject();
        item.addProperty("kind", kind);
        item.addProperty("id", id);
        return item;
    }

    private static JsonObject snippet(BackendServer server, JsonObject source, JsonObject channel) {
        JsonObject snippet = new JsonObject();
        snippet.add("publishedAt", source.get("publishedAt"));
        snippet.addProperty("channelId", channel.get("id").getAsString());
        snippet.add("title", source.get("title"));
        // The description is always empty here, unlike the YouTube Data API, which returns the
        // playlist's or video's own description.
        snippet.addProperty("description", "");
        JsonObject thumbnails = new JsonObject();
        String image = source.has("thumbnail") ? source.get("thumbnail").getAsString() : "images/yt/" + source.get("id").getAsString() + ".jpg";
        thumbnails.add("default", thumbnail(server.url() + image, 120, 90));
        thumbnails.add("medium", thumbnail(server.url() + image, 320, 180));
        snippet.add("thumbnails", thumbnails);
        snippet.addProperty("channelTitle", channel.get("title").getAsString());
        return snippet;
    }

    private static JsonObject thumbnail(String url, int width, int height) {
        JsonObject thumbnail = new JsonObject();
        thumbnail.addProperty("url", url);
        thumbnail.addProperty("width", width);
        thumbnail.addProperty("height", height);
        return thumbnail;
    }

    interface ToItem {
        JsonObject item(JsonObject source);
    }

    /**
     * One page of a list response: maxResults items (5 by default, 50 at most) from the offset that
     * pageToken carries, a nextPageToken while more remain, and only the top-level "fields" asked for.
     */
    private static BackendServer.Reply page(BackendServer.Request request, String kind, List<JsonObject> sources, ToItem toItem) {
        int max;
        int from;
        try {
            max = request.param("maxResults") == null ? 5 : Integer.parseInt(request.param("maxResults"));
            String token = request.param("pageToken");
            // The page token is just "P" followed by the item offset, so the second page of five
            // is "P5"; the YouTube Data API issues opaque tokens instead.
            from = token == null || token.isEmpty() ? 0 : Integer.parseInt(token.substring(1));
        } catch (RuntimeException e) {
            return youtubeError(400, "global", "invalidParameter", "Invalid maxResults or pageToken.");
        }
        if (max < 0 || max > 50 || from < 0) {
            return youtubeError(400, "youtube.parameter", "invalidValue", "Invalid value for maxResults or pageToken.");
        }
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(from + max, sources.size()); i++) {
            items.add(toItem.item(sources.get(i)));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("kind", kind);
        if (from + max < sources.size()) {
            reply.addProperty("nextPageToken", "P" + (from + max));
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", sources.size());
        pageInfo.addProperty("resultsPerPage", max);
        reply.add("pageInfo", pageInfo);
        reply.add("items", items);
        String fields = request.param("fields");
        if (fields != null && !fields.isEmpty()) {
            List<String> wanted = Arrays.asList(fields.split(","));
            // Only whole top-level names are kept, so fields=items,nextPageToken drops kind and
            // pageInfo; the YouTube Data API's fields parameter can also select nested fields.
            new ArrayList<>(reply.keySet()).stream().filter(name -> !wanted.contains(name)).forEach(reply::remove);
        }
        return BackendServer.ok(reply);
    }

    private static BackendServer.Reply youtubeError(int code, String domain, String reason, String message) {
        JsonObject detail = new JsonObject();
        detail.addProperty("message", message);
        detail.addProperty("domain", domain);
        detail.addProperty("reason", reason);
        JsonArray errors = new JsonArray();
        errors.add(detail);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.add("errors", errors);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return new BackendServer.Reply(code, body);
    }
}
