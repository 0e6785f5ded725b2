package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The ad network's paths (adserve/api/app/v1/ on the same host): an ad unit's status, one ad of the
 * unit in turn (counting impressions) and the click url (counting clicks), from data/ads.json.
 */
class AdRoutes {

    private static final String BASE = "adserve/api/app/v1/";

    static void add(BackendServer server) {
        server.route("GET", BASE + "adunitstatus", request -> {
            JsonObject unit = unit(server, request.param("auid"));
            if (unit == null) {
                return BackendServer.error(404, "Unknown ad unit.");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("status", unit.get("status").getAsBoolean() && unit.getAsJsonArray("ads").size() > 0);
            reply.addProperty("delayTime", unit.get("delayTime").getAsInt());
            return BackendServer.ok(reply);
        });
        server.route("GET", BASE + "ad", request -> {
            JsonObject unit = unit(server, request.param("auid"));
            if (unit == null || !unit.get("app").getAsString().equals(request.param("pkg"))) {
                return BackendServer.error(404, "Unknown ad unit.");
            }
            JsonArray ads = unit.getAsJsonArray("ads");
            if (!unit.get("status").getAsBoolean() || ads.size() == 0) {
                return BackendServer.error(404, "No ad for this unit.");
            }
            int served = unit.has("served") ? unit.get("served").getAsInt() : 0;
            unit.addProperty("served", served + 1);
            JsonObject ad = ads.get(served % ads.size()).getAsJsonObject();
            ad.addProperty("impressions", ad.get("impressions").getAsInt() + 1);
            String host = "http://" + request.headers.get("Host").get(0) + "/";
            JsonObject reply = new JsonObject();
            reply.addProperty("url", host + BASE + "click?id=" + ad.get("id").getAsInt());
            reply.addProperty("ad", host + "adserve/" + ad.get("image").getAsString());
            reply.addProperty("action", ad.get("action").getAsString());
            return BackendServer.ok(reply);
        });
        server.route("GET", BASE + "click", request -> {
            for (JsonElement unit : server.data.getAsJsonObject("ad_server").getAsJsonArray("units")) {
                for (JsonElement element : unit.getAsJsonObject().getAsJsonArray("ads")) {
                    JsonObject ad = element.getAsJsonObject();
                    if (ad.get("id").getAsString().equals(request.param("id"))) {
                        ad.addProperty("clicks", ad.get("clicks").getAsInt() + 1);
                        JsonObject reply = new JsonObject();
                        reply.addProperty("action", ad.get("action").getAsString());
                        return BackendServer.ok(reply);
                    }
                }
            }
            return BackendServer.error(404, "Unknown ad.");
        });
    }

    private static JsonObject unit(BackendServer server, String auid) {
        for (JsonElement unit : server.data.getAsJsonObject("ad_server").getAsJsonArray("units")) {
            if (unit.getAsJsonObject().get("auid").getAsString().equals(auid)) {
                return unit.getAsJsonObject();
            }
        }
        return null;
    }
}
