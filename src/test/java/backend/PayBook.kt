package backend

/** More of the pay state the tests read and set (same package: the stand-in's state is package-private). */
object PayBook {
    /** Puts an entry at the end of the user's bank ledger. */
    fun addLedger(s: BackendStandIn, phone: String, title: String, amount: String, debit: Boolean, status: String) {
        synchronized(s.state) {
            val id = s.state.nextPayId()
            s.state.pay(s.state.userForPhone(phone)).ledger.add(mapOf(
                "id" to id.toString(), "entry_date" to "2026-12-01", "status" to status,
                "transaction_id" to "tx_$id", "amount" to amount, "is_debit" to debit, "title" to title
            ))
        }
    }

    /** Records a debit in the user's balance history (the profile's ledger), as the routes that move money do. */
    fun recordDebit(s: BackendStandIn, phone: String, title: String, description: String, amount: Double) =
        s.state.recordLedger(s.state.userForPhone(phone), title, description, "TOPUP", amount, true)

    /** The user's balance history, newest first, as "title amount wallet". */
    fun history(s: BackendStandIn, phone: String): List<String> = synchronized(s.state) {
        s.state.ledgers[s.state.userForPhone(phone).id].orEmpty()
            .map { "${it["title"].asString} ${it["amount"].asString} ${it["source_wallet"].asString}" }
    }

    /** The user's saved bank account (bank_account, ifsc, name, bank_name, status). */
    fun bank(s: BackendStandIn, phone: String): Map<String, Any?> =
        synchronized(s.state) { HashMap(s.state.pay(s.state.userForPhone(phone)).bank) }

    /** The user's KYC record (status, pan, kyc_dob, name). */
    fun kyc(s: BackendStandIn, phone: String): Map<String, Any?> =
        synchronized(s.state) { HashMap(s.state.pay(s.state.userForPhone(phone)).kyc) }
}

/** The app config the stand-in serves (its catalogue's "config"). */
object ConfigBook {
    fun set(s: BackendStandIn, key: String, value: Any) {
        synchronized(s.state) { s.catalogue.getAsJsonObject("config").add(key, com.google.gson.Gson().toJsonTree(value)) }
    }
}
