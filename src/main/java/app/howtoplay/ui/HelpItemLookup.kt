/*
 * Reads the help item at an index, which throws if the index is out of range, and returns null.
 */
package app.howtoplay.ui

import contest.content.Tube11Help

internal class HelpItemLookup(
    private val items: List<Tube11Help>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
