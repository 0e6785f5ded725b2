package stubserver;

/** The backend stand-in's operators endpoints. */
class OperatorRoutes {

    static void add(BackendServer server) {
    }
}
