/*
 * TextView that draws its text turned a quarter-turn so it reads bottom to top. onMeasure keeps
 * the unrotated size and reports it swapped, and onDraw uses the kept size to place and centre the
 * rotated text.
 */
package com.drabetia.tube11.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {
    private var measuredWidth = 0
    private var measuredHeight = 0
    private val textBounds = Rect()
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // With the swapped size, this origin is the view's bottom-right corner; after rotate(270)
        // the text's x axis points up the view.
        canvas.translate(measuredHeight.toFloat(), measuredWidth.toFloat())
        canvas.rotate(270.0f)
        val textPaint = paint
        textPaint.color = currentTextColor
        val viewText = viewText
        textPaint.getTextBounds(viewText, 0, viewText.length, textBounds)
        canvas.drawText(
            viewText,
            compoundPaddingLeft.toFloat(),
            ((textBounds.height() - measuredHeight) / 2).toFloat(),
            textPaint
        )
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth = getMeasuredWidth()
        measuredHeight = getMeasuredHeight()
        // Swap the dimensions so the text fits once drawn rotated
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    private val viewText: String
        get() = super.getText().toString()
}
