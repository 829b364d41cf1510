package app.home.drawer

/** The drawer's entries, in the order DrawerContent lists them. */
enum class DrawerItemId {
    BalanceHistory,
    HowToTrade,
    FAQ,
    Terms,
    Privacy,
    ContactUs,
    Divider,
    JoinTelegram,
    ReferAnEarn,
    FollowUs,
    Logout
}
