package com.drabetia.common.ui.spinner_text

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabetia.prod.R
import ui.recycler.BaseItemAdapter

/**
 * A text field that picks its text from a list: a tap opens the adapter's rows in a popup below
 * it. The row's listener sets the text and index, then calls onSelectionChanged.
 */
class SpinnerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var itemIndexSelected = -1
    var shouldResizePopup = true
    lateinit var mAdapter: BaseItemAdapter<*>
    val mPopupWindow = PopupWindow(context).apply {
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.white)))
    }

    init {
        setOnClickListener { mPopupWindow.width = width; mPopupWindow.showAsDropDown(this) }
    }

    fun setAdapter(adapter: BaseItemAdapter<*>) {
        mAdapter = adapter
        mPopupWindow.contentView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    fun onSelectionChanged() {
        mPopupWindow.dismiss()
    }
}
