/*
 * Turns the Firebase token task into a flow. The listener either sends the token or closes the
 * flow with the task's error.
 */
package app.home2

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class GetFcmTokenContinuation {
    operator fun invoke(): Flow<String> = callbackFlow {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            runCatching {
                it.getResult()
            }.onSuccess {
                trySendBlocking(it)
            }.onFailure {
                close(it)
            }
        }
        // callbackFlow requires this suspension. It ends when close(it) runs on failure or when
        // the collector cancels.
        awaitClose()
    }
}
