package com.drabetia.common.model

/** Which instruments the home list shows: opinion events or polls. */
enum class InstrumentState {
    EVENT,
    POLL
}
