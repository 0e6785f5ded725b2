package stubserver;

/** The backend stand-in's shows endpoints. */
class ShowRoutes {

    static void add(BackendServer server) {
    }
}
