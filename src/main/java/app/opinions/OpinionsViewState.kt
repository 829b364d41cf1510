/*
 * The closed set of states: two percentages to show, or idle with none shown.
 */
package app.opinions

sealed class OpinionsViewState {

    class Percentages(val firstPercentage: Float, val secondPercentage: Float) :
        OpinionsViewState()

    class Idle : OpinionsViewState()

}
