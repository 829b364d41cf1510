/*
 * Turns "yyyy-MM-dd HH:mm:ss" strings into remaining milliseconds, written as strings. A
 * composable builds a Tube11LeagueTimerEffectImpl from the start and end strings and a callback,
 * and keeps it across recompositions with remember.
 */
package app.chip

import android.annotation.SuppressLint
import android.util.ArrayMap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.InternalComposeApi

/**
 * The formatter's locale is read once, when the file loads, so later changes to the default locale
 * are not picked up.
 */
@SuppressLint("ConstantLocale")
val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
const val MINUTE_MILLIS = 1000 * 60

@OptIn(InternalComposeApi::class)
@Composable
fun LeagueTimerEffect(
    startsIn: String,
    endsIn: String,
    block: suspend CoroutineScope.(timer: String, timerValue: LeagueTimeState) -> Unit,
) {
    val applyContext = currentComposer.applyCoroutineContext
    // The key is only startsIn, so changing endsIn or block while startsIn stays the same keeps
    // the instance created earlier.
    remember(startsIn) {
        Tube11LeagueTimerEffectImpl(applyContext, startsIn, endsIn, block)
    }
}

/**
 * Computes millisUntil(date), stores the result in cache under date, and returns that stored
 * string.
 */
fun getCachedMillisUntil(date: String, cache: ArrayMap<String, String>) =
    if (!cache.containsKey(date)) {
        val millisUntil = millisUntil(date)
        cache[date] = millisUntil
        cache[date]
    } else {
        val millisUntil = millisUntil(date)
        cache[date] = millisUntil
        cache[date]
    } ?: error("This should not happen.")

fun millisUntil(date: String) =
    (dateTimeFormat.parse(date) ?: Date()).let {
        val now = Calendar.getInstance()
        val diff = it.time - now.time.time
        // Times now or in the past give "0"; a date 90 seconds ahead gives "90000".
        if (diff <= 0) "0"
        else diff.toString()
    }
