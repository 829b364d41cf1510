/*
 * Closes the sheet, then sets result code 900 on the host activity and finishes it.
 */
package app.elmero

internal class FinishContestAction(
    private val fragment: ElmeRoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
        fragment.requireActivity().setResult(900)
        fragment.requireActivity().finish()
    }
}
