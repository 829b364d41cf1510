/*
 * Enumerates the payment method kinds: Upi, Wallet, Card and NetBanking.
 */
package app.payments3

enum class PaymentMethodType { Upi, Wallet, Card, NetBanking }
