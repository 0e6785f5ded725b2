package stubserver;

/** The backend stand-in's account endpoints. */
class AccountRoutes {

    static void add(BackendServer server) {
    }
}
