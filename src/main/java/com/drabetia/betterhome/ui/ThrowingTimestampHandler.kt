/*
 * Offset handler whose invoke requires a non-null view model and then throws NullPointerException
 * on every call, whatever the offset.
 */
package com.drabetia.betterhome.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.ui.geometry.Offset
import java.util.Objects
import kotlin.jvm.internal.Lambda

class ThrowingTimestampHandler(
    private val model: HomeActivityBetterViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : Lambda<Unit>(1),
    Function1<Offset, Unit> {
    override fun invoke(change: Offset) {
        Objects.requireNonNull(model)
        throw NullPointerException()
    }
}
