package app.poll.listener

/**
 * Receives what is sent on the message bus under the key it was registered for.
 */
interface MessageListener {
    fun onReceive(tp: Int, data: Any?)
}
