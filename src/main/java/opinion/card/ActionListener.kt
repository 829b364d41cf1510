/*
 * Contract for receiving a Callback when an action is triggered.
 */
package opinion.card

interface ActionListener {
    fun onAction(action: Callback)
}
