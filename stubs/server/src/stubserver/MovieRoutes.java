/*
 * Registers the movie routes on the BackendServer over the movies, movie_categories, movie_banners
 * and purchases arrays in server.data. The detail and playable routes are added for each movie id
 * present when add runs, so a movie added later gets neither route. Every movie sent to the app
 * passes through view, which removes the link and added_on, blanks the picture fields and sets
 * purchase_type from the price and any unexpired "movie" purchase. Buying debits the user_balance
 * string and adds a 30-day record, and a priced movie plays only while such a record is unexpired.
 * Category pages cut the list into 1-based pages of PAGE_SIZE.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.BackendServer.Reply;

/** The backend stand-in's movies endpoints: sections, banners, category pages, search, detail, playable links and purchases. */
class MovieRoutes {

    static final String[] SECTIONS = {"youtube", "mnm", "nettv_original"};
    static final int RECENTLY_ADDED = 3;
    static final int PAGE_SIZE = 4;
    static final long PURCHASE_DAYS = 30;

    static void add(BackendServer server) {
        server.route("GET", "api/v3/movies/all", request -> {
            JsonObject user = server.browsing(request);
            if (user == null) {
                return BackendServer.error(401, "Unauthenticated.");
            }
            JsonObject sections = new JsonObject();
            for (String section : SECTIONS) {
                sections.add(section, section(server, user, section));
            }
            JsonObject reply = new JsonObject();
            reply.add("data", sections);
            return BackendServer.ok(reply);
        });
        // banners?with=channels belongs to the live-TV routes
        server.route("GET", "api/v3/banners", request -> {
            if (!"movies".equals(request.param("with"))) {
                return null;
            }
            JsonObject user = server.browsing(request);
            if (user == null) {
                return BackendServer.error(401, "Unauthenticated.");
            }
            JsonArray banners = new JsonArray();
            for (JsonElement element : server.data.getAsJsonArray("movie_banners")) {
                JsonObject banner = element.getAsJsonObject().deepCopy();
                banner.add("movie", view(server, user, movie(server, banner.remove("movie_id").getAsInt())));
                banners.add(banner);
            }
            JsonObject reply = new JsonObject();
            reply.add("banners", banners);
            return BackendServer.ok(reply);
        });
        server.route("GET", "api/v3.1/movies/all/category", request -> categoryPage(server, request));
        // a push link's category page
        server.route("GET", "api/v3/users/categories/movie", request -> categoryPage(server, request));
        server.route("GET", "api/v3.1/movies/all/search", request -> {
            JsonObject user = server.browsing(request);
            if (user == null) {
                return BackendServer.error(401, "Unauthenticated.");
            }
            String query = String.valueOf(request.param("search")).trim().toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonElement movie : server.data.getAsJsonArray("movies")) {
                if (movie.getAsJsonObject().get("movie_name").getAsString().toLowerCase(Locale.ROOT).contains(query)) {
                    found.add(view(server, user, movie.getAsJsonObject()));
                }
            }
            if (found.size() == 0) {
                return new Reply(204, null);
            }
            JsonObject reply = new JsonObject();
            reply.add("movies", found);
            return BackendServer.ok(reply);
        });
        server.route("GET", "api/v3/movies/purchase", request -> purchase(server, request));
        for (JsonElement element : server.data.getAsJsonArray("movies")) {
            int id = element.getAsJsonObject().get("movie_id").getAsInt();
            server.route("GET", "api/v3/movies/" + id + "/playable", request -> playable(server, request, id));
            server.route("GET", "api/v3.1/movie/detail/" + id, request -> {
                JsonObject user = server.browsing(request);
                if (user == null) {
                    return BackendServer.error(401, "Unauthenticated.");
                }
                JsonObject reply = new JsonObject();
                reply.add("data", view(server, user, movie(server, id)));
                return BackendServer.ok(reply);
            });
        }
    }

    private static JsonObject section(BackendServer server, JsonObject user, String section) {
        JsonArray categories = new JsonArray();
        List<JsonObject> inSection = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("movie_categories")) {
            JsonObject category = element.getAsJsonObject();
            if (!category.get("section").getAsString().equals(section)) {
                continue;
            }
            JsonArray movies = new JsonArray();
            for (JsonObject movie : moviesOf(server, category.get("category_id").getAsInt())) {
                movies.add(view(server, user, movie));
                inSection.add(movie);
            }
            JsonObject out = new JsonObject();
            out.add("category_id", category.get("category_id"));
            out.add("category_title", category.get("category_title"));
            out.add("movies", movies);
            categories.add(out);
        }
        inSection.sort(Comparator.comparing((JsonObject movie) -> movie.get("added_on").getAsString()).reversed());
        JsonArray recent = new JsonArray();
        for (JsonObject movie : inSection.subList(0, Math.min(RECENTLY_ADDED, inSection.size()))) {
            recent.add(view(server, user, movie));
        }
        JsonObject recentlyAdded = new JsonObject();
        recentlyAdded.add("movies", recent);
        JsonObject out = new JsonObject();
        out.add("categories", categories);
        out.add("recently_added", recentlyAdded);
        return out;
    }

    private static Reply categoryPage(BackendServer server, BackendServer.Request request) {
        JsonObject user = server.browsing(request);
        if (user == null) {
            return BackendServer.error(401, "Unauthenticated.");
        }
        int categoryId = Integer.parseInt(request.param("category_id"));
        int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
        List<JsonObject> movies = moviesOf(server, categoryId);
        if (movies.isEmpty()) {
            return BackendServer.error(404, "No such category.");
        }
        int lastPage = (movies.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(page * PAGE_SIZE, movies.size()); i++) {
            data.add(view(server, user, movies.get(i)));
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        reply.addProperty("category_id", String.valueOf(categoryId));
        reply.addProperty("current_page", page);
        reply.addProperty("last_page", lastPage);
        reply.addProperty("total", movies.size());
        reply.addProperty("count", data.size());
        return BackendServer.ok(reply);
    }

    private static Reply playable(BackendServer server, BackendServer.Request request, int id) {
        JsonObject user = server.authorized(request);
        if (user == null) {
            return BackendServer.error(401, "Unauthenticated.");
        }
        JsonObject movie = movie(server, id);
        if (movie.get("movie_price").getAsDouble() > 0 && purchase(server, user, id) == null) {
            return BackendServer.error(403, "Buy this movie to watch it.");
        }
        JsonObject reply = new JsonObject();
        reply.add("link", movie.get("link"));
        reply.addProperty("server_type", movie.get("is_youtube").getAsInt() == 1 ? 2 : 1);
        return BackendServer.ok(reply);
    }

    private static Reply purchase(BackendServer server, BackendServer.Request request) {
        JsonObject user = server.authorized(request);
        if (user == null) {
            return BackendServer.error(401, "Unauthenticated.");
        }
        int id = Integer.parseInt(request.param("movieId"));
        JsonObject movie = movie(server, id);
        if (movie == null) {
            return BackendServer.error(404, "No such movie.");
        }
        double price = movie.get("movie_price").getAsDouble();
        if (price <= 0 || "regular".equals(movie.get("type").getAsString())) {
            return BackendServer.error(422, "This movie is not sold on its own.");
        }
        if (purchase(server, user, id) != null) {
            return BackendServer.error(422, "You have already bought this movie.");
        }
        double balance = Double.parseDouble(user.get("user_balance").getAsString());
        if (balance < price) {
            return BackendServer.error(422, "Insufficient balance. Please recharge.");
        }
        user.addProperty("user_balance", String.valueOf(balance - price));
        String expiry = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + PURCHASE_DAYS * 24 * 3600 * 1000));
        JsonObject record = new JsonObject();
        record.add("user_id", user.get("user_id"));
        record.addProperty("type", "movie");
        record.addProperty("id", id);
        record.addProperty("price", price);
        record.addProperty("purchased_at", BackendServer.now());
        record.addProperty("expiry_date", expiry);
        if (!server.data.has("purchases")) {
            server.data.add("purchases", new JsonArray());
        }
        server.data.getAsJsonArray("purchases").add(record);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "You have bought " + movie.get("movie_name").getAsString() + ".");
        reply.add("user_balance", user.get("user_balance"));
        reply.addProperty("movie_id", id);
        reply.addProperty("purchase_type", "bought");
        reply.addProperty("expiry_date", expiry);
        reply.addProperty("expiry_flag", false);
        return BackendServer.ok(reply);
    }

    /** The user's unexpired purchase of the movie, or null. */
    private static JsonObject purchase(BackendServer server, JsonObject user, int id) {
        if (!server.data.has("purchases")) {
            return null;
        }
        String now = BackendServer.now();
        for (JsonElement element : server.data.getAsJsonArray("purchases")) {
            JsonObject purchase = element.getAsJsonObject();
            if ("movie".equals(purchase.get("type").getAsString()) && purchase.get("id").getAsInt() == id
                    && purchase.get("user_id").getAsInt() == user.get("user_id").getAsInt()
                    && purchase.get("expiry_date").getAsString().compareTo(now) > 0) {
                return purchase;
            }
        }
        return null;
    }

    private static JsonObject movie(BackendServer server, int id) {
        for (JsonElement movie : server.data.getAsJsonArray("movies")) {
            if (movie.getAsJsonObject().get("movie_id").getAsInt() == id) {
                return movie.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> moviesOf(BackendServer server, int categoryId) {
        List<JsonObject> movies = new ArrayList<>();
        for (JsonElement movie : server.data.getAsJsonArray("movies")) {
            if (movie.getAsJsonObject().get("movie_category_id").getAsInt() == categoryId) {
                movies.add(movie.getAsJsonObject());
            }
        }
        return movies;
    }

    /** The movie as this user sees it: without its stream link, with its purchase state ("default" free, "bought" or "buy"). */
    private static JsonObject view(BackendServer server, JsonObject user, JsonObject movie) {
        JsonObject view = movie.deepCopy();
        view.remove("link");
        view.remove("added_on");
        view.addProperty("movie_picture", "");
        view.addProperty("preview_url", "");
        view.addProperty("parental_lock", 0);
        JsonObject purchase = purchase(server, user, movie.get("movie_id").getAsInt());
        if (movie.get("movie_price").getAsDouble() <= 0) {
            view.addProperty("purchase_type", "default");
            view.addProperty("expiry_flag", false);
            view.addProperty("expiry_date", "");
        } else if (purchase != null) {
            view.addProperty("purchase_type", "bought");
            view.addProperty("expiry_flag", false);
            view.add("expiry_date", purchase.get("expiry_date"));
        } else {
            view.addProperty("purchase_type", "buy");
            view.addProperty("expiry_flag", true);
            view.addProperty("expiry_date", "");
        }
        return view;
    }
}
