/*
 * Labels four order groups, with each constant giving its own section header text through the
 * abstract getHeaderName.
 */
package app.opinion3

enum class OrderSection {
    MATCHED {
        override fun getHeaderName() = "Matched Orders"
    },
    UNMATCHED {
        override fun getHeaderName() = "Unmatched Orders"
    },
    SELL {
        override fun getHeaderName() = "Sell Orders"
    },
    CANCELLED {
        override fun getHeaderName() = "Cancelled Orders"
    };

    abstract fun getHeaderName(): String
}
