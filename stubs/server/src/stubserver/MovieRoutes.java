package stubserver;

/** The backend stand-in's movies endpoints. */
class MovieRoutes {

    static void add(BackendServer server) {
    }
}
