package backend;

/** The endpoints the app calls, by area; each answers from the request, the catalogue and State. */
final class Routes {
    private Routes() {
    }

    static void register(BackendStandIn standIn) {
        // start
        standIn.on("GET", "config", request -> standIn.catalogue.get("config"));
    }
}
