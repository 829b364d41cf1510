package app.withdraw

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.drabetia.prod.R
import androidx.core.content.ContextCompat

/*WithdrawAmountSelector: updates the withdraw button from the selected amount and passes it on click
 */
class WithdrawAmountSelector(val func: (withdrawAmount: Int)-> Unit): View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {
    /**
     * Must be set before any option is checked, or onCheckedChanged throws.
     */
    lateinit var withdrawButton: Button
    /**
     * Stays 0 until an option is checked, so an earlier click passes 0.
     */
    var selectedAmount = 0
    var layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    /*onCheckedChanged:  stores the checked amount, shows a tenth of it on the withdraw button and enables the button
    * @param radioGroup - group of amount options
    * @param checkedId - id of the checked option
    */
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        val checkedRadioButton = radioGroup?.findViewById<View>(checkedId) as RadioButton? ?: return
        val checkedText = checkedRadioButton.text ?: return
        withdrawButton.text = withdrawButton.context.getString(R.string.withdraw)
        withdrawButton.append(withdrawButton.context.getString(R.string.space))
        withdrawButton.append(withdrawButton.context.getString(R.string.rupees))
        // Option text must be a plain integer, or toInt throws.
        selectedAmount = checkedText.toString().toInt()
        // Integer division: option 505 shows 50 on the button.
        withdrawButton.append((selectedAmount / 10).toString())

        // The background is replaced only when the button first becomes enabled.
        if (!withdrawButton.isEnabled) {
            withdrawButton.isEnabled = true
            withdrawButton.background = ContextCompat.getDrawable(withdrawButton.context,
                R.drawable.primary_button_rounded_corner)
        }
    }

    /*onClick:  onClick listener
     * @param v -View
     */
    override fun onClick(v: View?) {
        v?.let {
            func(selectedAmount)
        }
    }
}
