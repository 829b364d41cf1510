package app.home2

import app.account.ActivityType

// How MiscUseCaseImpl asks for an activity's spin wheel: every activity type (events, polls) is a
// trading instrument, sent under its constant's name as instrument_type.

val ActivityType.isTradingBattleTypes: Boolean
    get() = true

val ActivityType.displayName: String
    get() = name
