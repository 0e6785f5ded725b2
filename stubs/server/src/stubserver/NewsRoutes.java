package stubserver;

/** The backend stand-in's news endpoints. */
class NewsRoutes {

    static void add(BackendServer server) {
    }
}
