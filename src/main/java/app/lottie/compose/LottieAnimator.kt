package app.lottie.compose

/**
 * animateLottieCompositionCoroutine drives this. On a resume it calls animateToProgress with one
 * iteration before animateComposition.
 */
interface LottieAnimator : e7.i_2 {

    /**
     * Animates the composition to [endProgress].
     * [progressChanged] tells whether [endProgress] differs from the current progress.
     */
    public suspend fun animateToProgress(
        composition: a7.i_2?,
        endProgress: Float,
        iterations: Int,
        progressChanged: Boolean
    )

    /**
     * Animates [composition] for the given number of [iterations] at [speed].
     *
     * @param currentIterationStartFrame The frame the next iteration starts on.
     * @param currentProgress The progress to continue from.
     */
    suspend fun animateComposition(
        composition: a7.i_2?,
        currentIterationStartFrame: Int,
        iterations: Int,
        speed: Float,
        animationSpec: e7.k_2?,
        currentProgress: Float,
        reverseOnRepeat: Boolean,
        restartBehavior: e7.j_2
    )
}
