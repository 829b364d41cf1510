/*
 * Contract with one completion hook, onDone, taking no arguments.
 */
package opinion.card

interface Callback {
    fun onDone()
}
