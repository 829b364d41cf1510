/*
 * Runs one playback request against a shared animator. When playback resumes after the stored flag
 * recorded it as stopped, the animator is first moved to a recomputed progress over one iteration.
 * The flag is then updated and, if playing, the composition animates on from the animator's
 * current frame and progress.
 */
package app.lottie.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.a2_2

internal suspend fun animateLottieCompositionCoroutine(
    playing: Boolean,
    shouldRestart: Boolean,
    stateAnimatable: LottieAnimator,
    composition: a7.i_2?,
    iterations: Int,
    speed: Float,
    animationSpec: e7.k_2?,
    restartBehavior: e7.j_2,
    isPlayingState: MutableState<Boolean>
) {
    if (playing && !isPlayingState.value && shouldRestart) {
        // Playback was resumed: first move to the progress computed from the current state.
        val progress = a2_2.l(
            stateAnimatable.o(),
            stateAnimatable.v(),
            stateAnimatable.g()
        )
        stateAnimatable.animateToProgress(
            composition = stateAnimatable.o(),
            endProgress = progress,
            iterations = 1,
            progressChanged = progress != stateAnimatable.j()
        )
    }
    // Written before animateComposition suspends, so a later call's resume check compares against
    // this request rather than the one before it.
    isPlayingState.value = playing
    if (playing) {
        stateAnimatable.animateComposition(
            composition = composition,
            currentIterationStartFrame = stateAnimatable.k(),
            iterations = iterations,
            speed = speed,
            animationSpec = animationSpec,
            currentProgress = stateAnimatable.j(),
            reverseOnRepeat = false,
            restartBehavior = restartBehavior
        )
    }
}
