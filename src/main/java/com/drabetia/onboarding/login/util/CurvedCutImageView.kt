/*
 * Draws the image, then covers a curved strip along the bottom edge with grey. On every onDraw
 * pass the curve is rebuilt from the current width and height, so it follows any resize. The area
 * between the bottom edge and a shallow upward arc is first drawn with a clearing paint, then
 * filled with the grey fill colour.
 */
package com.drabetia.onboarding.login.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.drabetia.prod.R

class CurvedCutImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : AppCompatImageView(context, attributeSet) {

    private val path = Path()

    private val clearPaint = Paint().apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val fillPaint = Paint().apply {
        color = context.getColor(R.color.grey_fill)
        style = Paint.Style.FILL
    }

    private fun buildCurvePath() {
        path.rewind()
        path.moveTo(0f, height.toFloat()) // Bottom-left
        // The control point sits at mid-width and 80% of the height, which puts the curve's
        // midpoint at 90% of the height. For a view 200px tall the band is 20px deep at the centre
        // and zero at both corners. Filling this open path closes it along the bottom edge.
        path.quadTo((width / 2).toFloat(), height * 0.8f, width.toFloat(), height.toFloat()) // Curve up from the left edge to the right edge
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        buildCurvePath()

        canvas?.save()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            canvas?.clipPath(path, Region.Op.DIFFERENCE)
        } else {
            canvas?.clipOutPath(path)
        }

        canvas?.restore()

        canvas?.drawPath(path, clearPaint)

        buildCurvePath()

        canvas?.drawPath(path, fillPaint)
    }
}
