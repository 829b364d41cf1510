package backend;

/** The endpoints the app calls; each area's routes answer from the request, the catalogue and State. */
final class Routes {
    private Routes() {
    }

    static void register(BackendStandIn standIn) {
        standIn.on("GET", "config", request -> standIn.catalogue.get("config"));
        OnboardingRoutes.register(standIn);
        TournamentRoutes.register(standIn);
        Tube11Routes.register(standIn);
        MissionsRoutes.register(standIn);
        ProfileRoutes.register(standIn);
        TradeRoutes.register(standIn);
        PayRoutes.register(standIn);
        HomeRoutes.register(standIn);
    }
}
