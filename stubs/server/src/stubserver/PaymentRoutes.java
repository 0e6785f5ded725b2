package stubserver;

/** The backend stand-in's payments endpoints. */
class PaymentRoutes {

    static void add(BackendServer server) {
    }
}
