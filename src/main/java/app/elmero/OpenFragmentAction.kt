package app.elmero

import androidx.appcompat.app.AppCompatActivity

/**
 * Functional action that shows a new [ElmeRoFragment] on the activity's fragment manager.
 */
class OpenFragmentAction(private val activity: AppCompatActivity) : () -> Unit {

    /**
     * The tag is the class simple name, so a lookup by that same tag finds this sheet.
     */
    override fun invoke() {
        ElmeRoFragment().show(
            activity.supportFragmentManager,
            ElmeRoFragment::class.java.simpleName,
        )
    }
}
