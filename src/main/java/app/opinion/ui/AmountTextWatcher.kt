package app.opinion.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.drabetia.prod.R

/**
 * Keeps the typed quantity of the opinion sheet within 1 to 300: a value outside is replaced by
 * the nearest bound and the min or max message is shown; a value within hides it.
 */
class AmountTextWatcher(
    private val editText: EditText,
    private val parentFragment: OpinionsFragment,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val quantity = s?.toString()?.toIntOrNull() ?: return
        val maxQuantityText = parentFragment.binding.includeOpinions.tvMaxQty
        when {
            quantity < 1 -> {
                editText.setText("1")
                editText.setSelection(editText.text.length)
                maxQuantityText.text = parentFragment.getString(R.string._min_transaction, "1")
                maxQuantityText.visibility = View.VISIBLE
            }

            quantity > 300 -> {
                editText.setText("300")
                editText.setSelection(editText.text.length)
                maxQuantityText.text = parentFragment.getString(R.string._max_transaction, "300")
                maxQuantityText.visibility = View.VISIBLE
            }

            else -> {
                parentFragment.hideMaxQuantity()
                parentFragment.setQuantity(quantity, true)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
