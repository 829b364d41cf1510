/*
 * Applies a pick from the state spinner's list: it stores the index, shows the text, moves the
 * adapter's selection and may resize the popup.
 */
package app.profile.ui

import com.drabetia.common.ui.spinner_text.SpinnerTextView
import ui.recycler.BaseItemAdapter as SpinnerTextAdapter

class SpinnerSelectionListener(val dialog: ProfileEditDialog) : SpinnerTextAdapter.ItemActionListener {
    override fun onItemAction(item: Any?, s: String, position: Int) {
        val spinnerTextView = dialog.binding.editState as SpinnerTextView
        spinnerTextView.itemIndexSelected = position
        spinnerTextView.setText(s)
        spinnerTextView.onSelectionChanged()
        val adapter = spinnerTextView.mAdapter
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        // The flag is cleared before the height is set, so the popup gets 300 px only once each
        // time the flag is raised.
        if (spinnerTextView.shouldResizePopup) {
            spinnerTextView.shouldResizePopup = false
            spinnerTextView.mAdapter
            spinnerTextView.mPopupWindow.height = 300
        }
    }
}
