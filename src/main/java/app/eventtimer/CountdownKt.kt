package app.eventtimer

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

private val cache = HashMap<String, String>()

@OptIn(InternalComposeApi::class)
@Composable
internal fun CountdownTimer(
    endsIn: String,
    block: suspend (CoroutineScope, String) -> Unit,
) {
    // remember is keyed only on endsIn, so a different block passed on recomposition is ignored
    // until endsIn changes; the replaced effect is forgotten and its job cancelled.
    val i = currentComposer.applyCoroutineContext
    // A new effect is created whenever endsIn changes
    remember(endsIn) {
        CountdownEffect(i, endsIn, block)
    }
}

/**
 * Calculate remaining time
 * @param {t}: End time in format `yyyy-MM-dd HH:mm`
 * @returns {s}: Remaining time in format `H:M:S`, or 00:00:00 once the end time has passed
 */
internal fun remainingTime(t: String): String {
    if (!cache.containsKey(t)) {
        // Throws if the input has no time part
        val parts = t.split(" ")[1]
        cache[t] = computeRemaining(t)
    }

    // Every call recomputes, so the cache only holds the latest string for each end time.
    val s = cache[t]?.let { computeRemaining(t) } ?: run {
        val parts: String = t.split(" ")[1]
        computeRemaining(t)
    }
    cache[t] = s
    return cache[t] ?: throw IllegalStateException("This should not happen.")
}

@SuppressLint("SimpleDateFormat")
internal fun computeRemaining(t: String): String {
    // A new formatter per call because SimpleDateFormat is not thread-safe; parsing uses the
    // default time zone and throws ParseException on other formats.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    val date = dateFormat.parse(t)
    val time = date.getTime() - Date().getTime()
    // Fields are unpadded and hours do not wrap at 24, e.g. 3,725,000 ms left gives "1:2:5".
    return if (time <= 0) "00:00:00" else "${(time / 60000 / 60)}:${(time / 60000) % 60}:${
        (time / 1000) % 60
    }"
}
