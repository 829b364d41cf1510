/*
 * Builds the view-statistics chart for one video info response: each call inflates the chart
 * layout, writes both axis captions, configures the line chart, turns the y values into entries
 * keyed by index, styles one data set and attaches it. The x strings never place points; they only
 * feed the axis formatter, so both lists line up by position. No state is kept between calls, and
 * each call starts its own animators and its own viewport move.
 */
package app.videoinfo

import analytics2.AxisLabelFormatter
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.drabetia.prod.R
import com.drabetia.tube11.components.VerticalTextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import androidx.core.content.ContextCompat

class ChartSectionFactory(private val info: VideoInfoResponse): (Context) -> View {
    override fun invoke(ctx: Context): View {
        val inflater = LayoutInflater.from(ctx)
        // With a null root, the layout's own layout_ attributes are not resolved against a parent
        // and the view comes back unattached, so the caller of invoke must add it to a container.
        val chartView = inflater.inflate(R.layout.chartsection, null, false).apply {
            // Safe calls mean a layout lacking one of these ids just skips that step instead of
            // throwing.
            findViewById<TextView?>(R.id.tvLabelHorizontal)?.text = info.viewStats.xAxis.label
            findViewById<VerticalTextView?>(R.id.tvLabelVertical)?.text = info.viewStats.yAxis.label
            findViewById<LineChart?>(R.id.line_chart)?.apply {
                setBackgroundColor(Color.WHITE)
                description.isEnabled = false
                setDragEnabled(true)
                legend.isEnabled = false
                axisRight.isEnabled = false
                xAxis.q = false
                axisLeft.isEnabled = true
                setNoDataTextColor(Color.WHITE)
                setTouchEnabled(true)
                setDrawGridBackground(false)
                setScaleEnabled(true)
                setNoDataText("")
                setExtraLeftOffset(0f)
                setExtraTopOffset(0f)
                setExtraRightOffset(0f)
                setExtraBottomOffset(6f)

                // Animate both phases over two seconds; only the Y animator triggers redraws
                val easing: TimeInterpolator = ol.b_2.a
                val chartAnimator = F
                // ObjectAnimator looks up phaseX and phaseY by name at runtime, so the target must
                // keep matching setters; both animators share duration and easing and finish
                // together.
                val animatorX = ObjectAnimator.ofFloat(chartAnimator, "phaseX", 0f, 1f)
                animatorX.setInterpolator(easing)
                animatorX.setDuration(2000L)
                val animatorY = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0f, 1f)
                animatorY.setInterpolator(easing)
                animatorY.setDuration(2000L)
                animatorY.addUpdateListener(chartAnimator.a)
                animatorX.start()
                animatorY.start()

                xAxis.position = ql.h_2.a_2.BOTTOM
                val dataPoints = info.viewStats.xAxis.values
                val pointsList = info.viewStats.yAxis.values
                val entries: ArrayList<Entry> = ArrayList()
                // Each y value becomes a point at its index: values [5, 12, 7] give (0, 5), (1,
                // 12), (2, 7). A null list leaves entries empty.
                pointsList?.indices?.forEach { entries.add(Entry(it.toFloat(), pointsList[it].toFloat())) }
                val lineDataSet: rl.g_2 = rl.g_2(entries)
                lineDataSet.l = false

                // This overrides setScaleEnabled(true) above; with pinch zoom also off, dragging
                // is the only gesture left for moving along the x range.
                setScaleEnabled(false)
                setPinchZoom(false)
                setAutoScaleMinMaxEnabled(false)

                xAxis.apply {
                    textColor = resources.getColor(R.color.gray_cheetah)
                    u = true
                    valueFormatter = AxisLabelFormatter(dataPoints)
                    labelRotationAngle = -45f
                    // Points sit at whole-number indexes, so a granularity of 1 keeps axis labels
                    // from falling between them.
                    granularity = 1f
                    setAvoidFirstLastClipping(true)
                }
                lineDataSet.g0(0f)
                lineDataSet.C = zl.f_2.c(1F)
                lineDataSet.g0(3f)
                lineDataSet.d = ql.i_2.a_2.RIGHT
                lineDataSet.i = 1f
                lineDataSet.j = DashPathEffect(floatArrayOf(10f, 5f), 0f)
                lineDataSet.h = 15f
                lineDataSet.n = zl.f_2.c(9f)
                lineDataSet.x = zl.f_2.c(1f)

                // Single line color
                val lineColor = resources.getColor(R.color.purple_500)
                // The null check, clear and add leave exactly one color in the list, whatever it
                // held before.
                if (lineDataSet.a == null) {
                    lineDataSet.a = ArrayList()
                }
                lineDataSet.a.clear()
                lineDataSet.a.add(lineColor)

                // Single circle color
                val circleColor = resources.getColor(R.color.transparent)
                // Same pattern as the line color: the list ends up holding only the one circle
                // color.
                if (lineDataSet.F == null) {
                    lineDataSet.F = ArrayList()
                }
                lineDataSet.F.clear()
                lineDataSet.F.add(circleColor)

                lineDataSet.M = false
                lineDataSet.k = false
                lineDataSet.y = DashPathEffect(floatArrayOf(10f, 5f), 0f)
                lineDataSet.D = true
                lineDataSet.A = ContextCompat.getDrawable(context, R.drawable.background_line_chart)
                data = rl.f_2(lineDataSet)
                // At most six x units show at once; points beyond that are reached by dragging. It
                // is set after the data, because the limit is taken from the x range.
                setVisibleXRangeMaximum(6f)

                // Move the viewport to the largest x value, now or once the chart has its size
                val xMax = data.c
                val viewPortHandler = E
                val transformer = a(ql.i_2.a_2.LEFT)
                val moveJob = wl.a_2.s.b() as wl.a_2
                // Every field is set before the job is handed off below, since it runs later with
                // these values.
                moveJob.n = viewPortHandler
                moveJob.o = xMax
                moveJob.p = 0f
                moveJob.q = transformer
                moveJob.r = this
                // View.post puts the job on the main thread's message queue instead of running it
                // inline.
                if (E.d > 0f && E.c > 0f) {
                    post(moveJob)
                } else {
                    P.add(moveJob)
                }
            }
        }
        return chartView
    }
}
