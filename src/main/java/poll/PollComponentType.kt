/*
 * Lists two poll component kinds: a selectable poll and a submit button.
 */
package poll

enum class PollComponentType {
   SelectablePoll,SubmitButton
}
