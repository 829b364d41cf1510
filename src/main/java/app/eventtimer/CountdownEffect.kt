/*
 * Runs a countdown loop in a coroutine whose life follows a Compose remember slot. onRemembered
 * cancels any earlier job and launches a new loop on a scope built from the given parent context.
 * onAbandoned and onForgotten cancel the loop and clear it. Each second the loop passes
 * remainingTime(endsIn) to task, and it stops after reporting "00:00:00".
 */
package app.eventtimer

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class CountdownEffect(
    parentCoroutineContext: CoroutineContext,
    private val endsIn: String,
    private val task: suspend (CoroutineScope, String) -> Unit,
) : RememberObserver {

    private val scope = CoroutineScope(parentCoroutineContext)
    /**
     * The running loop, set to null once cancelled so that a later onRemembered has nothing stale
     * to cancel.
     */
    private var job: Job? = null

    override fun onAbandoned() {
        this@CountdownEffect.job?.cancel()
        this@CountdownEffect.job = null
    }

    override fun onForgotten() {
        this@CountdownEffect.job?.cancel()
        this@CountdownEffect.job = null
    }

    override fun onRemembered() {
        val job = this@CountdownEffect.job
        if (job != null) {
            job.cancel("Old job was still running!")
        }

        /**
         * Launch a coroutine that keeps checking remaining time and invokes task function.
         * @param {s}: Remaining time in `HH:MM:SS` format or 00:00:00
         */
        this@CountdownEffect.job = scope.launch {
            var s = remainingTime(endsIn)
            // If the end time has already passed, task gets "00:00:00" once and the loop below
            // never runs.
            if (s == "00:00:00") task(this, s)
            while (s != "00:00:00") {
                task(this, s)
                s = remainingTime(endsIn)
                if (s == "00:00:00") task(this, s)
                // The loop waits 1000 ms between checks; because delay suspends, a cancelled job
                // also stops here.
                delay(1 * 1000) //1sec
            }
        }
    }
}
