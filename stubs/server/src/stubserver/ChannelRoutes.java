package stubserver;

/** The backend stand-in's channels endpoints. */
class ChannelRoutes {

    static void add(BackendServer server) {
    }
}
