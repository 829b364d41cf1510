/*
 * Holds the attribute id arrays read from vector drawable tags, a composable that starts one
 * playback of an animation composition, and a formatter for a response's time window. The
 * composable keeps its animator and playing flag across recompositions with remember. It
 * relaunches the playback coroutine whenever the composition, spec, derived speed or iteration
 * count changes.
 */
package app.lottie.compose

import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import app.text.ViewUtils

/** Attributes read from a vector drawable's root tag. */
@JvmField
val VECTOR_DRAWABLE_ATTRS = intArrayOf(
    android.R.attr.name, android.R.attr.tint, android.R.attr.height,
    android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
    android.R.attr.viewportWidth, android.R.attr.viewportHeight
)

/** Attributes read from a vector drawable's group tag. */
@JvmField
val VECTOR_GROUP_ATTRS = intArrayOf(
    android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
    android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
    android.R.attr.translateY
)

/** Attributes read from a vector drawable's path tag. */
@JvmField
val VECTOR_PATH_ATTRS = intArrayOf(
    android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
    android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
    android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
    android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
    android.R.attr.fillAlpha, android.R.attr.fillType
)

/** Attributes read from a vector drawable's clip-path tag. */
@JvmField
val VECTOR_CLIP_PATH_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.pathData)

/**
 * Remembers an animation state that plays [composition] once, with the speed scaled by the
 * system animator duration scale.
 */
@Composable
fun rememberAnimatedLottieComposition(
    composition: a7.i_2?
): e7.i_2 {
    val restartBehavior = e7.j_2.Immediately
    val animationSpec = null
    val iterations = 1

    val speed = 1f

    require(!speed.isInfinite() && !speed.isNaN()) {
        "Speed must be a finite number. It is $speed."
    }
    // Remembered so the same animator, with its progress, survives recomposition and is the object
    // handed back to the caller.
    val stateAnimatable: LottieAnimator = remember { e7.g_2() }
    // Starts true and is only ever set to true by this caller, so the resume step in
    // animateLottieCompositionCoroutine does not run here even though shouldRestart is true.
    val isPlayingState = remember { mutableStateOf(true) }

    val context = LocalContext.current
    // Read on every recomposition; when the setting is absent the default of 1f is used.
    val animatorDurationScale =
        Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
    // Despite the name this becomes the playback speed, the reciprocal of the system scale: a
    // scale of 2 gives 0.5 and a scale of 0.5 gives 2.
    val frameMillis = 1f / animatorDurationScale

    // A change in any key cancels the running playback and launches a new one, so changing the
    // system animator scale restarts the animation at the new speed.
    LaunchedEffect(
        composition,
        true,
        animationSpec,
        frameMillis,
        iterations,
    ) {
        animateLottieCompositionCoroutine(
            playing = true,
            shouldRestart = true,
            stateAnimatable = stateAnimatable,
            composition = composition,
            iterations = iterations,
            speed = frameMillis,
            animationSpec = animationSpec,
            restartBehavior = restartBehavior,
            isPlayingState = isPlayingState
        )
    }
    return stateAnimatable
}

/**
 * Both ends are parsed with the same full date-time pattern but formatted differently, and only
 * the end pattern carries the am/pm field. If a parse returns null, the string template prints
 * "null" for that side.
 */
fun ZalleDexResponse.formatTimeRange(): String =
        "${ViewUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss")?.let { ViewUtils.formatDate(it, "hh:mm") }}" +
                "-" +
                "${ViewUtils.parseDate(endTime, "yyyy-MM-dd HH:mm:ss")?.let { ViewUtils.formatDate(it, "hh:mm aa") }}"
