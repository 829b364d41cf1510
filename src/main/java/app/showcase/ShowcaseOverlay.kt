/*
 * Holds the state for one showcase drawing pass and its hit tests. ShowcaseView.dispatchDraw fills
 * these fields from its builder, draws the dimmed layer into overlayBitmap through overlayCanvas,
 * and then keeps the object so onTouch can test taps against the centres and poll bars stored
 * here. clearPaint uses the CLEAR transfer mode, so a shape drawn with it punches a transparent
 * hole in the bitmap.
 */
package app.showcase

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.Log
import android.view.View
import com.drabetia.common.ui.PollProgressBar
import kotlin.properties.Delegates
import z4.BaseOverlay

internal class ShowcaseOverlay(overlayWidth: Int, overlayHeight: Int)
    : BaseOverlay(overlayWidth, overlayHeight)
{
    /**
     * A not-null delegate. Reading circleColor before it is assigned throws IllegalStateException,
     * so the caller must set it first.
     */
    private val circleColorDelegate = Delegates.notNull<Int>()
    var circleColor : Int by circleColorDelegate

    var pollBars : List<PollProgressBar> = listOf()
    var otherCenterX : Int = 0
    var otherCenterY : Int = 0
    var textColor : Int = Color.GRAY
    var width = overlayWidth
    var height = overlayHeight
    lateinit var targetView : View
    var otherTargetView : View? = null
    var listTouchMode: Boolean = false
    var centerX : Int = 0
    var centerY : Int = 0
    var showCircle : Boolean = true
    var circleAlpha : Int = 0
    var circleSize: TooltipSize? = null
    var text: String? = null
    var textSize: Float = 0f
    var strokeWidth: Float? = 10f
    var defaultStrokeWidth = 10f

    var clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.FILL
    }
    var toolTipText = ""

    /**
     * Created once, at construction, from the constructor sizes. Assigning width or height later
     * does not resize it.
     */
    val overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val overlayCanvas = Canvas(overlayBitmap)

    /**
     * Returns the index of the last bar examined and whether the tap fell inside it. With three
     * bars and a hit on bar 1, the result is (1, true). With no hit, it is (2, false). With no
     * bars, or when not in list mode, it is (-1, false).
     */
    fun findTouchedOption(tx : Int, ty : Int) : Pair<Int, Boolean> {
        var touchedPollItem = -1

        return if (listTouchMode) {
            var insideView = false
            for (idx in 0 until pollBars.size) {
                // Left on the last index when no option was hit
                touchedPollItem = idx
                val pollItemPos = IntArray(2)
                // tx and ty are compared unchanged against these window coordinates.
                pollBars[idx].getLocationInWindow(pollItemPos)
                val xPos = pollItemPos[0]
                val yPos = pollItemPos[1]

                val measureHeight = pollBars[idx].height
                Log.d(
                    "Poll Coordinates",
                    "Index: ${idx}, CodX: ${tx}, CodY: ${ty}, XPos: ${xPos}, YPos: ${yPos}, Measure height: ${measureHeight} "
                )

                // Tests the bar's left and right edges and its top-to-bottom span in window
                // coordinates. Example: a bar at y 400 with measuredHeight 60 accepts ty
                // 400..460.
                if (tx >= pollItemPos[0] && tx <= pollItemPos[0] + pollBars[idx].measuredWidth && ty >= pollItemPos[1] && ty <= pollItemPos[1] + pollBars[idx].measuredHeight) {
                    insideView = true
                    break
                }
            }

            return Pair(touchedPollItem, insideView)
        } else {
            Pair(-1, false)
        }
    }
}
