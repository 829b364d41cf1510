/*
 * Offset handler bounded by a Rect: offsets outside the rectangle return at once, and inside it
 * the only work is a non-null check on the view model.
 */
package com.drabetia.betterhome.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import java.util.Objects
import kotlin.jvm.internal.Lambda

class TimestampSelectedHandler(
    private val state: Rect,
    private val model: HomeActivityBetterViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : Lambda<Unit>(1),
    Function1<Offset, Unit> {
    override fun invoke(change: Offset) {
        // Rect.contains includes the left and top edges but excludes the right and bottom, so an
        // offset lying exactly on the right edge is ignored.
        if (!state.contains(change)) return
        Objects.requireNonNull(model)
    }
}
