/*
 * Receives raw lines from a text stream and keeps only those that start with "data:". It parses
 * the payload into OrderBookLTPResponseBody with Gson and posts the result to the view model state
 * as a Message.
 */
package app.ui.handlers

import android.util.Log
import com.drabetia.events.details.EventsDetailsState
import com.drabetia.events.details.EventsDetailsViewModel
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class LtpStreamCollector(private val viewModel: EventsDetailsViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        Log.d("SSE value", " ****** ----- $value")
        // Null values skip all processing.
        value?.run {
            // Only server-sent event lines carrying a payload are parsed
            if(!this.startsWith("data:")){
                return
            }
            // Keeps the text after the first "data:"; for example, "data:{...}" becomes "{...}".
            val connected: String = substringAfter("data:")
            // A bare "data:" line leaves nothing to parse and is dropped.
            if (connected.isEmpty())
                return

            try {
                val orderBookLTPResponseBody: OrderBookLTPResponseBody =
                    Gson().fromJson(connected, OrderBookLTPResponseBody::class.java)
                // postValue lets emit run off the main thread, and LiveData delivers the value on
                // the main thread.
                viewModel.mutableState.postValue(EventsDetailsState.Message(orderBookLTPResponseBody))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
