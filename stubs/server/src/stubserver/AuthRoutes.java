package stubserver;

/** The backend stand-in's auth endpoints. */
class AuthRoutes {

    static void add(BackendServer server) {
    }
}
