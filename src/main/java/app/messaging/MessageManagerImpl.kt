package app.messaging

import app.poll.listener.ActionListener
import app.poll.listener.MessageListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Message manager implementation use to notify any value changes to key listener.
 */

class MessageManagerImpl : ActionListener {

    /**
     * Add actions to coroutine scope on the main dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * A hash map to store pair of value changed listener to its associated key.
     */
    private val callbacksByType =
        HashMap<Int, ArrayList<MessageListener>>()

    /**
     * The method is intended to register a message listener to a specific [key], whenever
     * an update is to be made by the feature, [notifyMessage] shall be called with this
     * [key] to send/broadcast data of any type [value] to those who are subscribe.
     * It is recommended to register such in [MessageListener] during initialization of each
     * feature's view; to get any updates after initialization happens.
     *
     * @param key A key unique to each feature.
     * @param action Listener to notify any value changed to specific key.
     * @return Unit
     */
    override fun notifyItemAction(key: Int, action: MessageListener) {

        // Every change to the map runs on the main dispatcher, so registering, removing and
        // delivering never overlap. A registration takes effect only once this block runs, not
        // when the call returns.
        scope.launch {
                // Duplicates are kept, so a listener registered twice is called twice per message.
                if (callbacksByType.containsKey(key)) {
                    callbacksByType[key]?.add(action)
                } else {
                    val callbackList =
                        ArrayList<MessageListener>()
                    callbackList.add(action)
                    callbacksByType[key] = callbackList
                }
            }
    }

    /**
     * Removes every copy of the listener under every key; emptied lists stay in the map.
     */
    override fun notifyOptionSelected(messageCallback: MessageListener) {
        scope.launch {
                for (entry in callbacksByType.entries) {
                    // Walk backwards so removals do not shift the indexes still to be checked
                    for (i in entry.value.size - 1 downTo 0) {
                        if (entry.value[i] == messageCallback) {
                            entry.value.removeAt(i)
                        }
                    }
                }
            }

    }

    /**
     * The method is intended to send information of any type [value] to message listener
     * registered to a feature's type/name [key]. Usually, it's expected to be called after
     * any updates are made.
     *
     * @param key A key unique to each feature to send any information to.
     * @param message Any information to be sent.
     * @return Unit
     */
    override fun notifyValueChanged(key: Int, message: Any?) {
        // A key with no listeners drops the message without error.
        scope.launch {
            // A listener that registers or unregisters inside onMessage only queues a later
            // launch, so this list is not changed during the loop.
            callbacksByType[key]
                ?.forEach { it.onReceive(key, message) }
        }

    }
}
