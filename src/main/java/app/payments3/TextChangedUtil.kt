/*
 * Turns edits to a TextInputEditText into a Flow that emits the field's full text after each
 * change.
 */
package app.payments3

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun textChangeListener(text: TextInputEditText): Flow<String> {
    return callbackFlow {
        val s = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // trySend does not suspend, so if the channel buffer is full the value is dropped
                // instead of blocking the caller.
                trySend(s.toString())
            }
        }
        text.addTextChangedListener(s)
        // awaitClose keeps the flow open until the collector cancels. It then removes the watcher
        // so the field stops calling into the closed channel.
        awaitClose {
            text.removeTextChangedListener(s)
        }
    }
}
