package stubserver;

/** The backend stand-in's gifts endpoints. */
class GiftRoutes {

    static void add(BackendServer server) {
    }
}
