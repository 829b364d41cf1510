package backend

/** What the tests read from and put into the stand-in's state (same package: its state is package-private). */
object PayDesk {
    fun token(s: BackendStandIn, phone: String): String =
        synchronized(s.state) { s.state.userForPhone(phone).token }

    fun registered(s: BackendStandIn, phone: String): Boolean =
        synchronized(s.state) { s.state.usersByPhone[phone]?.registered == true }

    fun setRegionUnsupported(s: BackendStandIn) {
        synchronized(s.state) { s.state.regionUnsupported = true }
    }

    fun setBalance(s: BackendStandIn, phone: String, type: String, amount: Double) {
        synchronized(s.state) { s.state.userForPhone(phone).balances[type] = amount }
    }

    fun balance(s: BackendStandIn, phone: String, type: String): Double =
        synchronized(s.state) { s.state.userForPhone(phone).balances[type] ?: 0.0 }

    /** The user's top-up orders: order id -> status. */
    fun orders(s: BackendStandIn, phone: String): Map<String, Any?> =
        synchronized(s.state) { s.state.pay(s.state.userForPhone(phone)).orders.mapValues { it.value["status"] } }

    fun verifyKyc(s: BackendStandIn, phone: String) {
        synchronized(s.state) { s.state.pay(s.state.userForPhone(phone)).kyc["status"] = "VERIFIED" }
    }

    fun upiId(s: BackendStandIn, phone: String): String? =
        synchronized(s.state) { s.state.pay(s.state.userForPhone(phone)).upiId }

    fun profile(s: BackendStandIn, phone: String): Map<String, String> =
        synchronized(s.state) {
            val saved = s.state.profiles[s.state.userForPhone(phone).id] ?: return emptyMap()
            saved.entrySet().associate { it.key to it.value.asString }
        }

    /** The tracking ids the user's app sent to POST analytics (type -> id). */
    fun analyticsIds(s: BackendStandIn, phone: String): Map<String, String> =
        synchronized(s.state) { s.state.analyticsIds[s.state.userForPhone(phone).id].orEmpty() }
}
