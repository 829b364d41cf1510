package backend

/** The tournament tests' view of the stand-in's state (same package: its state is package-private). */
object TourDesk {
    /** Counts the user of [phone] among tournament [id]'s joined users, as a paid join leaves them; gives the user id. */
    fun join(s: BackendStandIn, phone: String, id: String): String = synchronized(s.state) {
        val user = s.state.userForPhone(phone)
        s.state.tournamentsJoined.getOrPut(user.id) { HashSet() }.add(id)
        user.id
    }
}
