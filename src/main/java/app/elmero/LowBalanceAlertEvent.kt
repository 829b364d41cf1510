package app.elmero

import app.analytics2.EventData

/**
 * Analytics event data for the `LowBalanceAlert` event.
 *
 * @param amountToPay The amount to pay.
 * @param balance The balance.
 */
class LowBalanceAlertEvent(
    private val amountToPay: String,
    private val balance: String,
) : EventData {
    /**
     * The keys contain spaces and are sent exactly as written; both values pass through unchanged.
     */
    override val parameters: Map<String, Any>
        get() = mapOf("Amount To Pay" to amountToPay, "Balance" to balance)

    override val name: String
        get() = "LowBalanceAlert"
}
