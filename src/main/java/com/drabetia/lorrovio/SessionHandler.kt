package com.drabetia.lorrovio

import android.content.Context

/**
 * What the unauthorized dialog runs when the user confirms it.
 */
interface SessionHandler {
    fun handle(context: Context)
}
