package stubserver;

/** The backend stand-in's ads endpoints. */
class AdRoutes {

    static void add(BackendServer server) {
    }
}
