package app.events

/** The side an event card's tap picks: Yes, No, or none (a tap on the card itself). */
enum class HasTradeType { YES, NO, NA }
