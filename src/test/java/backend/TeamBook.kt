package backend

/** The fantasy teams the stand-in keeps (same package: its state is package-private). */
object TeamBook {
    /** The user's teams as saved: "videos", "captain" and "vice_captain" of each, oldest first. */
    fun teams(s: BackendStandIn, phone: String): List<Map<String, Any>> = synchronized(s.state) {
        s.state.teams[s.state.userForPhone(phone).id].orEmpty().map { team ->
            mapOf(
                "videos" to team.getAsJsonArray("videos").map { it.asString },
                "captain" to team.get("captain").asString,
                "vice_captain" to team.get("vice_captain").asString,
            )
        }
    }

    /** Marks league [id] started, as its start time passing would. */
    fun started(s: BackendStandIn, id: String) = synchronized(s.state) {
        Tube11Routes.league(s, id)!!.addProperty("started", true)
    }
}
