/*
 * Runs a polling loop in a coroutine while the object stays remembered in composition, and reports
 * league timing through onTimerEvent every 30 seconds. Remembering it starts the job, and
 * forgetting or abandoning it cancels the job. The startsIn and endsIn strings are passed to
 * getCachedMillisUntil with a shared cache, and a result of "0" is treated as elapsed.
 */
package app.chip

import android.util.ArrayMap
import androidx.compose.runtime.RememberObserver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("unused")
internal class Tube11LeagueTimerEffectImpl(
    context: CoroutineContext,
    private val startsIn: String,
    private val endsIn: String,
    val onTimerEvent: suspend CoroutineScope.(remainingTime: String, timeState: LeagueTimeState) -> Unit
) : RememberObserver {
    /**
     * This holds the running loop and is null while the object is inactive.
     */
    private var job: Job? = null
    /**
     * The same map is passed to every getCachedMillisUntil call, so entries persist across ticks.
     */
    private val formatCache = ArrayMap<String, String>()
    private val scope = CoroutineScope(context)

    override fun onAbandoned() {
        job?.cancel()
        job = null
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }

    /**
     * The existing job is cancelled first, so a repeated onRemembered leaves only one loop
     * running.
     */
    override fun onRemembered() {
        job?.cancel()
        job = scope.launch {
            var remainingTime = getCachedMillisUntil(startsIn, formatCache)
            var finalTime = getCachedMillisUntil(endsIn, formatCache)
            // When both times already read "0", the callback gets PastTime exactly once and no
            // loop starts.
            if (remainingTime == "0" && finalTime == "0") {
                onTimerEvent(this, remainingTime, LeagueTimeState.PastTime)
                return@launch
            }
            while (true) {

                // Before the start time, the callback gets TimeStart with the current value, and
                // then the value is refreshed for the next tick.
                if (remainingTime != "0") {
                    onTimerEvent(this, remainingTime, LeagueTimeState.TimeStart)
                    remainingTime = getCachedMillisUntil(startsIn, formatCache)
                }else{
                    // check whether time for it to end
                    val endTime = millisUntil(endsIn)
                    // Once the end reads "0", the callback gets TimeEnded and the loop stops.
                    // Until then, each tick reports TimeOnGoing with an empty string.
                    if(endTime == "0"){
                        onTimerEvent(this, "", LeagueTimeState.TimeEnded)
                        break
                    }else{
                        onTimerEvent(this,  "", LeagueTimeState.TimeOnGoing)
                    }
                }
                // A cancelled job stops during this suspending delay.
                delay(30000L)

            }
        }
    }
}
