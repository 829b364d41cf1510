/*
 * Lists two click actions, a yes-or-no choice and placing an opinion.
 */
package app.opinion2

enum class OpinionAction {
    YES_OR_NO_CLICKED, PLACE_YOUR_OPINION_CLICKED
}
