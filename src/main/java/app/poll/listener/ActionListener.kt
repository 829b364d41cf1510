/*
 * Declares callbacks for item actions, option selection and value changes in polls.
 */
package app.poll.listener

interface ActionListener {
    fun notifyItemAction(position: Int, listener: MessageListener)

    fun notifyOptionSelected(listener: MessageListener)

    fun notifyValueChanged(position: Int, value: Any?)
}
