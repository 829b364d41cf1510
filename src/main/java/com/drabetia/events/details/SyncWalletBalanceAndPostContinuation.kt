package com.drabetia.events.details

/**
 * Called on submit from the opinion sheet: the amount (quantity x trade price) is kept for the
 * low-balance sheet, the balance is synced and the opinion is posted.
 */
fun EventsDetailsViewModel.syncWalletBalanceAndPost(
    opinion: String,
    tradePrice: String,
    quantity: Int,
    ltp: Double,
    value: Int?
) {
    amount = quantity * (tradePrice.toFloatOrNull() ?: 0f)
    syncWalletBalance()
    createOpinion(opinion, tradePrice, quantity, ltp, value)
}
