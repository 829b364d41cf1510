/*
 * Draws a showcase over the whole window and routes taps to a ShowcaseListener. Each draw pass
 * builds a ShowcaseOverlay from the builder. It fills the overlay bitmap with the dim colour,
 * clears a circle at the target's centre, draws the highlight, the text and a hand-measured
 * tooltip, and stores the overlay. onTouch then uses that stored overlay to decide which of four
 * cases a finger-up touched: the circle, a poll option, the other target or the background. It
 * removes the touched view from the activity's decor view and reports the result.
 */
package app.showcase

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import app.binding.TooltipBinding
import com.drabetia.common.ui.PollProgressBar

/**
 * A View that highlights part of the screen and deliver touch events to an [[ShowcaseListener]]. It is configured
 * through a [[ShowcaseView.ShowcaseBuilder]].
 */
class ShowcaseView(context: Context, private val builder: ShowcaseBuilder ) : FrameLayout(context),
    View.OnTouchListener {

    /**
     * Stays null until a draw pass runs with a target view. Until then, onTouch consumes touches
     * without acting on them.
     */
    private var overlay: ShowcaseOverlay? = null
    /**
     * Starts true and turns false the first time dismissView runs. Outside code can only read it.
     */
    var switchButtonAnimation: Boolean = true
        private set

    /**
     * Removes the view that received the touch from the decor view, which is cast to ViewGroup.
     */
    private fun dismissView(view: View) {
        val rootView = builder.activity.window.decorView
        (rootView as ViewGroup).removeView(view)
        switchButtonAnimation = false
    }

    /**
     * Rebuilds the overlay, including a fresh bitmap, on every pass. When the builder has no
     * target view, nothing is drawn here, but the touch listener is still set and the children are
     * still drawn.
     */
    override fun dispatchDraw(canvas: Canvas) {
        Log.d(ShowcaseView::class.simpleName, "Dispatch Draw ---- ")
        if (canvas != null && builder.targetView != null) {
            val overlay = ShowcaseOverlay(builder.width, builder.height)
            overlay.targetView = builder.targetView!!
            overlay.pollBars = builder.pollBars
            overlay.showCircle = builder.showCircle

            if (builder.otherTargetView != null)
                overlay.otherTargetView = builder.otherTargetView
            // This must be assigned here because the overlay's circleColor throws if it is read
            // while unset.
            overlay.circleColor = builder.circleColor
            overlay.circleSize = builder.circleSize
            // With no poll bars this is false, findTouchedOption returns no option and the other
            // target is hit-tested as a square around its centre.
            overlay.listTouchMode = builder.pollBars.isNotEmpty()
            overlay.circleAlpha = builder.circleAlpha
            overlay.textSize = builder.textSize
            overlay.strokeWidth = builder.strokeWidth
            overlay.text = builder.text
            overlay.textColor = builder.textColor
            overlay.toolTipText = builder.toolTipText

            val activity: Activity = builder.activity
            val arrowDirection: ArrowDirection = builder.arrowDirection
            // The tooltip layout is inflated on every pass with no parent. It is never added to
            // the hierarchy, so it is measured, laid out and drawn onto the canvas by hand below.
            val binding:TooltipBinding = TooltipBinding.inflate(LayoutInflater.from(activity), null, false)
            // An empty toolTipText leaves the text that the layout already carries.
            if (overlay.toolTipText.isNotEmpty()){
                binding.tvTooltip.text = overlay.toolTipText
            }

            // Picks which arrow images stay visible. Both centre cases hide the arrow groups and
            // show one over-text image. The up group is INVISIBLE, which keeps its space, while
            // the down group is GONE, which removes its space. The other cases hide single images.
            if (arrowDirection ==  ArrowDirection.UpwardCenter){

                binding.clUpArrows.visibility = View.INVISIBLE
                binding.clDownArrows.visibility = View.GONE
                binding.imgDownOverText.visibility = View.GONE
                binding.imgUpLeftOverText.visibility = View.VISIBLE
            }
            else if (arrowDirection ==  ArrowDirection.DownwardCenter){

                binding.clUpArrows.visibility = View.GONE
                binding.clDownArrows.visibility = View.INVISIBLE
                binding.imgUpLeftOverText.visibility = View.GONE
                binding.imgDownOverText.visibility = View.VISIBLE
            }
            else if (arrowDirection ==  ArrowDirection.DownwardLeft){
                binding.imgUp.visibility = View.GONE
                binding.imgUpLeftArrow.visibility = View.GONE
                binding.imgDown.visibility = View.GONE
            }
            else if (arrowDirection == ArrowDirection.UpwardLeft){
                binding.imgUp.visibility = View.GONE
                binding.imgDown.visibility = View.GONE
                binding.imgDownLeft.visibility = View.GONE
            }
            else if (arrowDirection ==  ArrowDirection.Downward) {
                binding.imgUp.visibility = View.GONE
                binding.imgUpLeftArrow.visibility = View.GONE
                binding.imgDownLeft.visibility = View.GONE
            }
            else {
                binding.imgUpLeftArrow.visibility = View.GONE
                binding.imgDown.visibility = View.GONE
                binding.imgDownLeft.visibility = View.GONE
            }

            var mRect = Rect()
            Log.d("RoundShowCaseView", "MeasureTooltip" +" - "+binding.root.measuredWidth +" " +binding.root.measuredHeight)

            // EXACTLY specs from the overlay size force the tooltip root to span the full overlay
            // width and height.
            mRect.set(0, 0, overlay.width, overlay.height)
            val widthMeasureSpec =  MeasureSpec.makeMeasureSpec(mRect.width() , MeasureSpec.EXACTLY)
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(mRect.height(), MeasureSpec.EXACTLY)


            Log.d("RoundShowCaseView", "Measure"+" --- "+widthMeasureSpec +" " +heightMeasureSpec)
            //noinspection WrongCall
            binding.root.measure(widthMeasureSpec, heightMeasureSpec)

            val overlayColor = builder.overlayColor
            val overlayAlpha = builder.overlayAlpha


            val canvas1 = overlay.overlayCanvas
            val mPaint = overlay.paint

            // The colour is set before the alpha because setting a colour also sets the paint's
            // alpha. overlayAlpha therefore replaces whatever alpha overlayColor carried.
            mPaint.color = overlayColor
            mPaint.alpha = overlayAlpha

            canvas1.drawRect(overlay.rect, overlay.paint)

            // For a CheckBox, the centre sits Small.size / 4 = 25 px right of and below the view's
            // window origin. For any other view, it is the measured midpoint: a 200x80 view at
            // (40, 300) gives the centre (140, 340). The other target's centre is computed only in
            // the second branch, so with a CheckBox target it stays (0, 0).
            when (val tv = overlay.targetView!!) {
                is CheckBox -> {
                    val pos = IntArray(2)
                    tv.getLocationInWindow(pos)
                    overlay.centerX = TooltipSize.Small.size / 4 + pos[0]
                    overlay.centerY = TooltipSize.Small.size / 4 + pos[1]
                }
                else -> {
                    val viewWidth = overlay.targetView!!.measuredWidth
                    val viewHeight = overlay.targetView!!.measuredHeight

                    val pos = IntArray(2)
                    overlay.targetView!!.getLocationInWindow(pos)

                    overlay.centerX = viewWidth /2 + pos[0]
                    overlay.centerY = viewHeight /2 + pos[1]

                    if (overlay.otherTargetView != null) {
                        val pos2 = IntArray(2)
                        overlay.otherTargetView!!.getLocationInWindow(pos2)

                        overlay.otherCenterX = (overlay.otherTargetView!!.measuredWidth / 2) + pos2[0]
                        overlay.otherCenterY = (overlay.otherTargetView!!.measuredHeight / 2) + pos2[1]
                    }
                }
            }

            // Falls back to Small when no size was set. This size drives the tap square and the
            // tooltip offset, not the drawn radius.
            val circleSize: TooltipSize = overlay.circleSize?: TooltipSize.Small

            overlay.circleSize = circleSize



            Log.d("Centre", " --- Centre --- ${overlay.centerX} ${overlay.centerY} ${circleSize.size} ${overlay.circleColor}" )


            // The radius is the target's measured width divided by 2.5, capped at Small.size. A
            // width of 200 gives 80, and a width of 400 gives 160, which is capped to 100.
            val radius : Float = if (overlay.targetView!!.measuredWidth / 2.5 < TooltipSize.Small.size )
                ((overlay.targetView!!.measuredWidth / 2.5)).toFloat()
            else
                TooltipSize.Small.size.toFloat()

            // The circle is cleared in the bitmap first, and then the fill and border go straight
            // onto the view canvas. The bitmap is drawn on top later, so its cleared hole is what
            // leaves the highlight undimmed.
            if (overlay.showCircle) {

                overlay.overlayCanvas?.drawCircle(
                    overlay.centerX.toFloat(), overlay.centerY.toFloat(),
                    radius, overlay.clearPaint
                )

                // draw highlighted target
                canvas.drawCircle(
                    overlay.centerX.toFloat(),
                    overlay.centerY.toFloat(),
                    radius,
                    Paint().apply {
                        color = overlay.circleColor
                        style = Paint.Style.FILL
                        alpha = overlay.circleAlpha
                    })

                // draw highlight border around target
                canvas.drawCircle(
                    overlay.centerX.toFloat(),
                    overlay.centerY.toFloat(),
                    radius,
                    Paint().apply {
                        color = Color.argb(150, 160, 228, 190)
                        // Falls back to the overlay's 10 px default when the builder's stroke
                        // width is null.
                        strokeWidth = overlay.strokeWidth ?: overlay.defaultStrokeWidth
                        style = Paint.Style.STROKE
                    }
                )
            }

            // Centres the text on the circle. x moves left by half the text width, and the
            // baseline moves down by half its height. For the centre (140, 340) and 60x20 bounds,
            // the text is drawn at (110, 350).
            overlay.text?.let {
                if (it.isNotEmpty()) {
                    val textPaint = Paint().apply {
                        textSize = overlay.textSize
                        color = overlay.textColor
                    }

                    val textBounds = Rect()
                    textPaint.getTextBounds(it, 0, it.length, textBounds)

                    val textWidth = textBounds.width()
                    val textHeight = textBounds.height()

                    canvas.drawText(
                        it,
                        overlay.centerX - textWidth / 2.0F,
                        overlay.centerY + textHeight / 2.0F,
                        textPaint
                    )
                }
            }

            val bitmap = overlay.overlayBitmap
            // Drawn after the circle and text, so everything drawn so far on this canvas is seen
            // through the overlay colour, except inside the cleared circle.
            canvas.drawBitmap(bitmap, 0.toFloat(), 0.toFloat(), Paint())

            val toolView = binding.root

            Log.d("RoundSHowCase", "$"+" --- "+toolView.measuredHeight+" "+toolView.measuredWidth)

            val circleSizeForText = overlay.circleSize
            if (circleSizeForText != null) {
                // Places the tooltip at the origin with its measured size. Only the vertical
                // translate below moves it.
                toolView.layout(0, 0, toolView.measuredWidth, toolView.measuredHeight)

                canvas.save()

                // Picks the tooltip's top edge relative to the centre. With Small and centerY 340,
                // DownwardLeft puts it at 90, Downward at -60, and every other direction at 440.
                if (arrowDirection == ArrowDirection.DownwardLeft){
                    canvas.translate(0F, (overlay.centerY - (circleSizeForText.size * 2.5F).toFloat()))
                }else if (arrowDirection == ArrowDirection.Downward){
                    canvas.translate(0F, (overlay.centerY - (circleSizeForText.size * 4).toFloat()))
                }else{
                    canvas.translate(0F, (overlay.centerY + circleSizeForText.size.toFloat()))
                }
                toolView.draw(canvas)
                // Restoring the canvas keeps the translation from shifting the children that
                // super.dispatchDraw draws.
                canvas.restore()

            }
            // Stored so onTouch tests taps against what this pass drew.
            this.overlay = overlay
            isClickable = true
        }
        // Runs on every pass, even when no target view is set.
        setOnTouchListener(this)
        super.dispatchDraw(canvas)
    }

    /**
     * Acts only on ACTION_UP once an overlay exists. Every event is reported as consumed.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        val overlay = this.overlay
        if (event != null && event.action == MotionEvent.ACTION_UP && overlay != null) {
            val tx = event.x.toInt()
            val ty = event.y.toInt()
            var isCircleTapped = false
            // The circle hit area is a square with a half-side of circleSize.size, not the drawn
            // radius. With Small and the centre (140, 340), x must fall in 40..240 and y in
            // 240..440.
            val size = overlay.circleSize?.size
            val sizeValue : Int
            if (size != null){
                sizeValue = size
                val circleX = overlay.centerX
                val circleY = overlay.centerY
                Log.d("Circle Coordinates", "$circleX $circleY $sizeValue")
                if (tx >= (circleX - sizeValue) && tx <= (circleX + sizeValue) && ty >= (circleY - sizeValue) && ty <= (circleY + sizeValue))
                    isCircleTapped = true

            }

            when {
                // The order of these branches sets priority: the circle first, then a poll option,
                // then the other target, and last a background dismiss.
                isCircleTapped -> {
                    // v is the view this listener was set on, which dispatchDraw sets to this
                    // view.
                    dismissView(v!!);val listener = builder.listener
                    listener?.onCircleTapped()
                }
                overlay.findTouchedOption(event.x.toInt(), event.y.toInt()).second -> {
                    dismissView(v!!)
                    // Runs the same hit test again with the same coordinates, this time to read
                    // the index.
                    val option = overlay.findTouchedOption(event.x.toInt(), event.y.toInt()).first
                    builder.listener?.onOptionSelected(option)
                }
                overlay.otherTargetView != null -> {
                    // View other target
                    var tappedOnOtherTarget = false
                    val cx = event.x.toInt()
                    val cy = event.y.toInt()
                    val otherTargetView = overlay.otherTargetView

                    // In list mode, the other target counts as hit at or right of its left edge
                    // and within its vertical span. No right edge is tested.
                    if (overlay.listTouchMode) {
                        val otherviewPos = IntArray(2)
                        otherTargetView!!.getLocationInWindow(otherviewPos)

                        if (cx >= otherviewPos[0] && cy >= otherviewPos[1] && cy <= otherviewPos[1] + otherTargetView.measuredHeight) {
                            tappedOnOtherTarget = true
                        }
                    } else {
                        val otherviewPos = IntArray(2)
                        otherTargetView!!.getLocationInWindow(otherviewPos)

                        // Outside list mode, the hit area is a square with a half-side of half the
                        // measured width around the centre from the last draw. A width of 120
                        // centred at (300, 500) accepts x 240..360 and y 440..560.
                        val otherRadius = otherTargetView.measuredWidth / 2
                        Log.d("Co-ord Other Target", " $cx $cy ${overlay.otherCenterX} ${overlay.otherCenterY} ${otherRadius} ${otherviewPos[0]} && ${otherviewPos[1]} Measured height ${otherTargetView.measuredHeight}")

                        if (cx >= (overlay.otherCenterX - otherRadius) && cx <= (overlay.otherCenterX + otherRadius) && cy >= (overlay.otherCenterY - otherRadius)
                            && cy <= (overlay.otherCenterY + otherRadius)
                        )
                            tappedOnOtherTarget = true
                    }

                    when {
                        tappedOnOtherTarget -> {
                            dismissView(v!!);val listener = builder.listener; listener?.onOtherTargetTapped()
                        }
                        // A tap that misses the other target dismisses the view only when the
                        // builder allows it. Otherwise the showcase stays.
                        builder.dismissible -> { dismissView(v!!); val listener = builder.listener;listener?.onDismissed() }
                        else -> {
                            /* no op */
                        }
                    }
                }// The other target view is not null
                // Reached only when nothing was hit and there is no other target.
                builder.dismissible -> { dismissView(v!!); val listener = builder.listener;listener?.onDismissed() }
                else -> {
                    /* no op */
                }
            }
        }
        return true
    }

    /**
     * Mutable settings that each draw pass and touch reads afresh, so a change takes effect on the
     * next pass.
     */
    class ShowcaseBuilder(val activity: Activity) {

        var targetView: View? = null
        var otherTargetView : View? = null
        /**
         * The default of 0 makes the dim layer fully transparent. circleAlpha's default of 0 does
         * the same for the circle fill.
         */
        var overlayAlpha: Int = 0
        var listener: ShowcaseListener? = null
        /**
         * The defaults of 32767 set both the bitmap size and the tooltip's exact measure.
         */
        var width: Int = Short.MAX_VALUE.toInt()
        var height: Int = Short.MAX_VALUE.toInt()
        var overlayColor: Int = Color.LTGRAY
        var circleColor: Int = 0
        var textColor: Int = Color.GRAY
        var arrowDirection: ArrowDirection = ArrowDirection.Upward
        var circleAlpha: Int = 0
        var circleSize: TooltipSize = TooltipSize.Small

        var textSize: Float = 38f
        var strokeWidth: Float? = 10f
        var text: String = ""
        /**
         * When false, taps outside every target leave the showcase in place.
         */
        var dismissible: Boolean = true
        var showCircle: Boolean = true
        var pollBars : List<PollProgressBar> = listOf()
        var toolTipText = ""
    }
}
