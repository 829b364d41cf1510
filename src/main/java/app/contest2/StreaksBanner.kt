/*
 * Draws a daily-task banner: a background image, up to seven task icons alternating between an
 * upper and a lower row joined by a wave path, and a white dot over the ongoing task. StreakBanner
 * measures its own width into canvasWidth and passes the same list and width to animateBlinkRow
 * and drawStreaks. While drawing, drawStreaks writes each task's tap rectangle into rectMap and
 * publishes the ongoing icon's centre through setOffset. animateBlinkRow places the dot from
 * whatever blinkOffSetPair emits. Taps are resolved against rectMap and turned back into a
 * BannerSubItem for onStreaksClicked.
 */
package app.contest2

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.VectorDrawable
import android.util.Log
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Rect as GeometryRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import coil.compose.rememberAsyncImagePainter
import com.drabetia.common.model.BannerResponse
import com.drabetia.common.model.BannerSubItem
import com.drabetia.prod.R
import kotlinx.coroutines.flow.StateFlow
import app.theme.ColorTokens.labelColor as LabelColor
import app.ui.widgets.AppText
import app.text.ViewUtils.getScreenWidth

@Composable
fun animateBlinkRow(
    blinkOffSetPair: StateFlow<Pair<Float, Float>>,
    canvasWidth: MutableState<Int>,
    list: List<BannerSubItem?>
) {
    val localConfig = LocalConfiguration.current
    val screenWidth = localConfig.screenWidthDp
    val infiniteTransition = rememberInfiniteTransition()
    infiniteTransition.animateFloat(
        initialValue = 20f,
        targetValue = 6f,
        animationSpec = infiniteRepeatable(
            animation = tween(1500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    val blinkOffSetState = blinkOffSetPair.collectAsState()

    // Both coordinates must exceed 1, so a (0, 0) pair draws no dot.
    if (blinkOffSetState.value.first > 1f && blinkOffSetState.value.second > 1f) {
        // Uses the same width formula as drawStreaks, so the two canvases share pixel coordinates
        // and the dot lands on the icon whose centre was published.
        val cords = if (list.size <= 7) {
            canvasWidth.value
        } else {
            // Integer dp division: with screenWidthDp 360 and 9 tasks, 360 / 7 = 51, so the width
            // grows by 2 × 51 = 102 dp.
            val appendCoord = (((list.size) - 7) * (screenWidth / 7))
            canvasWidth.value + appendCoord
        }
        val xOff = blinkOffSetState.value.first
        val yOff = blinkOffSetState.value.second
        Canvas(Modifier.width(cords.dp).fillMaxHeight(1f)) {
            // The radius is 16 px, centred on the ongoing icon's centre.
            drawCircle(Color.White, 16f, Offset(xOff, yOff))
        }
    }
}

@Composable
fun drawStreaks(
    context: Context,
    rectText: Rect,
    path: Path,
    paintTitle: Paint,
    rectMap: HashMap<Int, GeometryRect>,
    list: List<BannerSubItem?>,
    canvasWidth: MutableState<Int>,
    onStreaksClicked: (Int) -> Unit,
    setOffset: (Pair<Float, Float>) -> Unit
) {
    val localConfig = LocalConfiguration.current
    val screenWidth = localConfig.screenWidthDp
    val streaksStartingText = context.getColor(android.R.color.white)
    val streaksHeight = getScreenWidth(context)
    val poppits =
        ResourcesCompat.getFont(context, R.font.poppins_semi_bold)
    // Mutates the caller's Paint in place; measureText below depends on this typeface.
    with(paintTitle) {
        color = streaksStartingText
        typeface = poppits
    }
    // The cast throws if the resource does not inflate to a VectorDrawable. Every icon is
    // rasterized to 48 × 48 px, and the fixed offsets below (24, 64, 72) are laid out around that
    // size.
    val completedDrawable =
        ResourcesCompat.getDrawable(context.resources, R.drawable.ic_streak_completed, null) as VectorDrawable
    val completedStreakBitmap = completedDrawable.toBitmap(48, 48)

    val lockDrawable =
        ResourcesCompat.getDrawable(context.resources, R.drawable.ic_streak_lock, null) as VectorDrawable
    val lockStreakBitmap = lockDrawable.toBitmap(48, 48)

    val inProgressStreakDrawable =
        ResourcesCompat.getDrawable(context.resources, R.drawable.ic_inprogress_streak, null) as VectorDrawable
    val inProgressStreakBitmap = inProgressStreakDrawable.toBitmap(48, 48)

    val streakWaveColor = colorResource(R.color._streak_wave)
    val streakRectColor = colorResource(R.color._streak_rect)
    val streakTextColor = colorResource(R.color.main_color)
    // The step between task centres is 0.9 × 13.33 %, which is 12 % of getScreenWidth's result, so
    // 1080 gives 129.6 px.
    val space = (streaksHeight * 0.9f * 13.333333333333334 / 100).toFloat()
    val internalSpace = screenWidth / 7
    // This is negative below seven tasks but is only read in the longer case.
    val appendCoord = (list.size - 7) * internalSpace

    val cords = if (list.size <= 7) {
        canvasWidth.value * 1f
    } else {
        appendCoord + canvasWidth.value.toFloat()
    }
    // Even tasks are drawn on the upper row, odd tasks on the lower row, joined by a wave.
    val streakCanvasDraw: (DrawScope) -> Unit = { drawContext ->
        val canWidth2 = drawContext.size.height / 2
        val halfSpace = drawContext.size.height / 4 + drawContext.size.height / 2
        path.reset()
        path.moveTo(0f, drawContext.size.height / 2)
        val maxIndex = if (list.size <= 6) list.size - 1 else 6
        for (index in 0..maxIndex) {
            // Centres sit at (index + 0.4) × space, so with space 129.6, index 0 is at 51.84 and
            // index 1 at 181.44. The upper row lies at half the height and the lower row at three
            // quarters. An empty list gives maxIndex −1 and draws nothing, while longer lists draw
            // only indices 0 to 6.
            val position = index + 0.4f

            Log.d("Streaks Banner", "Streaks - ${index * space} :: Calculated Value - ${space * position}")

            if (index % 2 == 0) {
                val xPosition = space * position
                // Null items and unknown statuses get the lock icon. An ONGOING task publishes its
                // centre on every draw pass; if several are ONGOING, the last one drawn wins.
                val iconImageBitmap =
                    when (list[index]?.status) {
                        "UPCOMING" -> lockStreakBitmap.asImageBitmap()
                        "COMPLETED" -> completedStreakBitmap.asImageBitmap()
                        "ONGOING" -> {
                            setOffset(Pair(xPosition, canWidth2))
                            inProgressStreakBitmap.asImageBitmap()
                        }
                        else -> {
                            lockStreakBitmap.asImageBitmap()
                        }
                    }

                drawContext.drawImage(
                    iconImageBitmap,
                    Offset(
                        xPosition - iconImageBitmap.width / 2,
                        canWidth2 - iconImageBitmap.height / 2,
                    ),
                )
                // The 4 × 24 stem hangs from the icon's bottom edge, starting at centre x.
                drawContext.drawRect(
                    streakRectColor,
                    Offset(
                        xPosition,
                        canWidth2 + iconImageBitmap.height / 2
                    ),
                    Size(4f, 24f),
                )
                // A missing item or sequence gives the label Task-1. getTextBounds supplies the
                // height, and measureText supplies the width used for centring.
                val sequence = list[index]?.sequence ?: 1
                val text = "Task-$sequence"
                paintTitle.getTextBounds(text, 0, text.length, rectText)
                val widthText = paintTitle.measureText(text)
                val heightText = rectText.height()
                // The baseline sits 64 px below the row, 40 px under the icon. The tap rectangle
                // recorded next is as wide as this label, not the icon, and reaches 8 px below the
                // baseline.
                drawContext.drawContext.canvas.nativeCanvas.drawText(
                    text,
                    xPosition - widthText / 2,
                    canWidth2 + 64 + heightText,
                    paintTitle
                )
                // Each draw records the rectangle at the icon's current position.
                rectMap[index] =
                    GeometryRect(
                        Offset(xPosition - widthText / 2, canWidth2 - iconImageBitmap.height / 2),
                        Offset(xPosition + widthText / 2, canWidth2 + 72 + heightText),
                    )
                // moveTo opens a new subpath, so the icon and stem gap stays unstroked.
                path.moveTo(
                    xPosition + iconImageBitmap.width / 2,
                    canWidth2
                )
                // Both control points share x = (position + 0.5) × space, giving an S-curve to the
                // next icon's left edge, e.g. 181.44 − 24 = 157.44 after index 0.
                path.cubicTo(
                    ((position + 0.5f) * space),
                    canWidth2,
                    ((position + 0.5f) * space),
                    halfSpace,
                    ((position + 1f) * space - iconImageBitmap.width / 2),
                    halfSpace
                )
                // The path is not reset inside the loop, so each call strokes every segment added
                // so far.
                drawContext.drawPath(
                    path,
                    streakWaveColor,
                    style = Stroke(width = 4f)
                )

            } else {

                // Mirrors the even case on the lower row, with the stem and label above the icon
                // and the wave climbing back up.
                val xPosition = space * position
                val iconImageBitmap =
                    when (list[index]?.status) {
                        "UPCOMING" -> lockStreakBitmap.asImageBitmap()
                        "COMPLETED" -> completedStreakBitmap.asImageBitmap()
                        "ONGOING" -> {
                            setOffset(Pair(xPosition, halfSpace))
                            inProgressStreakBitmap.asImageBitmap()
                        }
                        else -> {
                            lockStreakBitmap.asImageBitmap()
                        }
                    }
                drawContext.drawImage(
                    iconImageBitmap,
                    Offset(
                        xPosition - iconImageBitmap.width / 2,
                        halfSpace - iconImageBitmap.height / 2,
                    ),
                )
                drawContext.drawRect(
                    streakRectColor,
                    Offset(
                        xPosition,
                        halfSpace - iconImageBitmap.height / 2 - 24,
                    ),
                    Size(4f, 24f),
                )
                val sequence = list[index]?.sequence ?: 1
                val text = "Task-$sequence"
                paintTitle.getTextBounds(text, 0, text.length, rectText)
                val widthText = paintTitle.measureText(text)
                val heightText = rectText.height()
                // The baseline sits 64 px above the row. The tap rectangle starts 8 px above the
                // text's top and ends at the icon's bottom.
                drawContext.drawContext.canvas.nativeCanvas.drawText(
                    text,
                    xPosition - widthText / 2,
                    halfSpace - 64,
                    paintTitle
                )
                rectMap[index] =
                    GeometryRect(
                        Offset(xPosition - widthText / 2, halfSpace - 72 - heightText),
                        Offset(widthText / 2 + xPosition, iconImageBitmap.height / 2 + halfSpace),
                    )
                Log.d("StreaksBanner", "The Index & RectMap is - $index ${rectMap.toString()}")
                path.moveTo(
                    xPosition + iconImageBitmap.width / 2,
                    halfSpace,
                )
                path.cubicTo(
                    ((position + 0.5f) * space),
                    halfSpace,
                    ((position + 0.5f) * space),
                    canWidth2,
                    ((position + 1) * space - iconImageBitmap.width / 2),
                    canWidth2
                )
                drawContext.drawPath(
                    path,
                    streakWaveColor,
                    style = Stroke(
                        width = 4f,
                    )
                )
            }
        }

    }

    // Keyed on the list and callback, the tap detector restarts whenever either changes.
    Canvas(
        modifier = Modifier
            .pointerInput(list, onStreaksClicked) {
                // The listener reads rectMap when a tap arrives, so it sees the last draw pass.
                // Keys left over from an earlier, longer list are not removed here; StreakBanner's
                // wrapper drops indices past the current list.
                detectTapGestures(onTap = StreakTapListener(rectMap, onStreaksClicked, list))
            }
            .width(cords.toInt().dp)
            .fillMaxHeight(1f),
        onDraw = streakCanvasDraw
    )
}

/**
 * Box stacks its children in call order, so the dot canvas, the streak canvas and the label each
 * draw over what came before.
 */
@Composable
fun StreakBanner(
    blinkOffSetPair: StateFlow<Pair<Float, Float>>,
    rectMap: HashMap<Int, GeometryRect>,
    bannersResponseItem: BannerResponse,
    onStreaksClicked: (BannerSubItem) -> Unit,
    setOffSetPair: (Pair<Float, Float>) -> Unit
) {
    val context = LocalContext.current
    // Starts at 1 dp until the first layout pass. Each write recomposes and resizes both canvases.
    val canvasWidth = remember { mutableStateOf(1) }
    with(context) {
        // Converts pixels to dp and truncates, so 1080 px at density 2.75 gives 392.
        Box(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    canvasWidth.value = (coordinates.size.width.toFloat() / resources.displayMetrics.density).toInt()
                }
                .fillMaxWidth(1f)
                .wrapContentHeight()
        ) {
            Image(
                painter = rememberAsyncImagePainter(bannersResponseItem.bannerImageUrl),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight(1f)
                    .fillMaxWidth()
                    .clickable(onClick = NoopCallback),
                alignment = Alignment.CenterEnd,
                contentScale = ContentScale.FillBounds
            )

            val bannersList = bannersResponseItem.dataItemList
            // A null dataItemList becomes an empty list, so no tasks are drawn.
            val listState = bannersList ?: emptyList()
            animateBlinkRow(blinkOffSetPair, canvasWidth, listState)
            // Paint, Path and Rect are not remembered, so every recomposition hands drawStreaks
            // fresh objects.
            val streaksStartingText = Paint().apply {
                textSize = context.resources.getDimensionPixelSize(R.dimen.dimen_10_sp).toFloat()
            }
            val path = Path()
            path.reset()
            val rectText = Rect()
            drawStreaks(
                context,
                rectText,
                path,
                streaksStartingText,
                rectMap,
                listState,
                canvasWidth,
                { streaksId ->
                    if (streaksId < listState.size) {
                        // Out-of-range indices and null items never reach onStreaksClicked.
                        listState[streaksId]?.let { onStreaksClicked(it) }
                    }
                },
                { offSetPair -> setOffSetPair(offSetPair) })
            // The title is pinned 8 dp inside the top-left corner.
            AppText(
                stringResource(R.string._daily_task),
                Modifier
                    .padding(start = 8.dp, top = 8.dp)
                    .align(Alignment.TopStart),
                LabelColor,
                12.sp
            )
        }
    }
}
