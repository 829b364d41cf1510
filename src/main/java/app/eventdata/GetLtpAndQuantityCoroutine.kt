/*
 * Reads a server stream as a Flow of text lines: on collection it checks the network, builds the
 * URL from the base-URL string resource, the use case's metadataPath and the given path, and wraps
 * the opened connection with the authentication handler. It then sends one line per 500 ms until
 * the collector stops, and closes the reader and connection when the channel closes.
 */
package app.eventdata

import app.opinion2.EventStreamConnection
import com.drabetia.prod.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import java.net.HttpURLConnection
import java.net.URL

internal class GetLtpAndQuantityCoroutine (
    private val useCase: EventsUseCaseImpl,
    private val path: String
) {

    operator fun invoke(): Flow<String?> {
        return callbackFlow {
            useCase.networkChecker.checkNetwork()
            val url =
                URL(
                    useCase.application.getString(R.string.backend_base_url) + useCase.metadataPath + path
                )
            val eventStreamConnection: EventStreamConnection =
                EventStreamConnection(
                    url.openConnection() as HttpURLConnection,
                    useCase.authenticationHandler,
                    useCase.application
                )
            // Poll the stream every 500 ms while the collecting coroutine is active
            while (currentCoroutineContext().isActive) {
                val reader = eventStreamConnection.reader
                // Sends null instead of reading when the reader or the connection is absent.
                val response = if (reader != null && eventStreamConnection.connection != null) reader.readLine()
                else null
                // trySend does not suspend, so a line is dropped when the channel buffer is full.
                trySend(response)
                try { delay(500) } catch (e: CancellationException) { break }
            }
            awaitClose {
                eventStreamConnection.reader?.close()
                eventStreamConnection.reader = null
                eventStreamConnection.connection?.disconnect()
            }
        }
    }
}
