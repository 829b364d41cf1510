/*
 * The display that OpinionsStateObserver drives: show two percentages, or hide them.
 */
package app.opinions

interface OpinionsView {
    fun showPercentages(firstPercentage: Float, secondPercentage: Float)
    fun hidePercentages()
}
