/*
 * Draws a six-slice prize wheel and a button that spins it to a preselected result. showSpinWheel
 * builds the paints, colours and equal slice angles, and finds the first option flagged as the
 * outcome. It then animates a rotation angle that is passed to drawWheel through a rotate
 * modifier, so drawWheel only paints the wheel at rest. The button flips a RotationState from end
 * to start, which changes the animation target; when the animation finishes, rotationCompleted is
 * called. drawWheel indexes colours, angleList and spinWheelList with the same loop index, so the
 * other two lists need at least as many entries as angleList.
 */
package app.rewards

import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import app.theme.ColorTokens
import com.drabetia.common.model.SpinWheelOptions
import com.drabetia.prod.R

/**
 * Draws one filled arc, one outline arc and two text lines per slice, then two outer rings, all
 * inside a Canvas whose rotation is set by the caller's modifier.
 */
@Composable
fun drawWheel(
    modifier: Modifier,
    colours: List<Color>,
    paintTitle: Paint,
    paintDesc: Paint,
    angleList: List<Float>,
    rectText: Rect,
    spinWheelList: List<SpinWheelOptions>,
) {
    Canvas(modifier = modifier.background(Color.Transparent)) {
        // The first 60-degree slice spans -30 to 30 degrees, so it is centred on the rightward
        // horizontal axis, where the labels are drawn before rotation. swipeAngle2 is the label
        // rotation for slice i, equal to the sum of the earlier sweeps, for example 120 for the
        // third slice.
        var swipeAngle = -30f
        var swipeAngle2 = 0f
        for (i in angleList.indices) {
            drawArc(
                color = colours[i],
                startAngle = swipeAngle,
                sweepAngle = angleList[i],
                useCenter = true,
                topLeft = Offset.Zero,
                size = Size(size.width, size.height)
            )
            drawArc(
                color = ColorTokens.primaryColor,
                startAngle = swipeAngle,
                sweepAngle = angleList[i],
                useCenter = true,
                topLeft = Offset.Zero,
                size = Size(size.width, size.height),
                style = Stroke(width = 8f)
            )
            swipeAngle += angleList[i]
            val centerX = size.width / 2
            val centerY = size.height / 2

            // A null title or subtitle is drawn as an empty string.
            val title = spinWheelList[i].title ?: ""
            val subTitle = spinWheelList[i].subtitle ?: ""
            // Only the title is measured into the shared rectText, and its height places both
            // lines.
            paintTitle.getTextBounds(title, 0, title.length, rectText)
            val textHeight = rectText.height()


            // Text goes through the native canvas because it uses android.graphics.Paint. It
            // starts width/8 to the right of centre, with the title just above the centre line and
            // the subtitle one title-height below it.
            val drawPart: () -> Unit = {
                this.drawContext.canvas.nativeCanvas.drawText(
                    title,
                    centerX + size.width / 8,
                    centerY - textHeight / 3,
                    paintTitle
                )
                this.drawContext.canvas.nativeCanvas.drawText(
                    subTitle,
                    centerX + size.width / 8,
                    centerY + textHeight,
                    paintDesc
                )
            }

            // Labels after the first are turned about the centre by the cumulative angle. The
            // third slice's arc runs from 90 to 150 degrees, and its label, rotated 120, sits in
            // the middle of that arc.
            if (swipeAngle2 != 0f) {
                withTransform({
                    rotate(swipeAngle2, Offset(centerX, centerY))
                }) {
                    drawPart()
                }
            } else {
                drawPart()
            }
            swipeAngle2 += angleList[i]
        }
        // The centre uses width for both coordinates, which fits because the caller gives the
        // canvas equal width and height. The second ring lies 16 px outside the radius, with a
        // thicker stroke.
        drawCircle(
            color = ColorTokens.wheelColor2,
            radius = size.width / 2f,
            center = Offset(size.width / 2f, size.width / 2f),
            style = Stroke(width = 8f)
        )
        drawCircle(
            color = ColorTokens.wheelColor5,
            radius = size.width / 2f + 16f,
            center = Offset(size.width / 2f, size.width / 2f),
            style = Stroke(width = 24f)
        )
    }
}

@Composable
fun showSpinWheel(
    spinWheelList: List<SpinWheelOptions>,
    onClick: () -> Unit = {},
    rotationCompleted: () -> Unit,
    isSmallScreen: Boolean = false
) {
    val mContext = LocalContext.current
    val fontPoppinsMedium = ResourcesCompat.getFont(mContext, R.font.poppins_medium)
    val fontPoppinsRegular = ResourcesCompat.getFont(mContext, R.font.poppins_regular)
    val colours = listOf<Color>(
        ColorTokens.wheelColor1,
        ColorTokens.wheelColor2,
        ColorTokens.wheelColor3,
        ColorTokens.wheelColor4,
        ColorTokens.wheelColor5,
        ColorTokens.wheelColor6
    )
    // Six 60-degree slices make a full circle, one for each colour.
    val angleList = listOf<Float>(60f, 60f, 60f, 60f, 60f, 60f)
    val fontColor = mContext.getColor(android.R.color.white)
    val rectText = Rect()
    val paintTitle = Paint().apply {
        this.textSize = if (isSmallScreen) 32f else 36f
        this.color = fontColor
        this.typeface = fontPoppinsMedium
    }
    val paintDesc = Paint().apply {
        this.textSize = if (isSmallScreen) 18f else 24f
        this.color = fontColor
        this.typeface = fontPoppinsRegular
    }
    // Holds the screen width in dp, not a flag, and sizes both the wheel and the column.
    val isTablet = LocalConfiguration.current.screenWidthDp
    var rotationState: RotationState by remember { mutableStateOf(RotationState.RotationEnd) }
    var buttonEnableState by remember { mutableStateOf(true) }

    // If no option is flagged, indexOf returns -1, and the target becomes 1080 + 420 = 1500.
    val outCome = spinWheelList.firstOrNull { data ->
        data.isOutcome == true
    }
    val finalProduct = spinWheelList.indexOf(outCome)
    Log.d("Spinning Wheel", "Index - $finalProduct ::: 360 - 60")
    // The target is three full turns plus 360 - 60 × index. For index 2 this is 1080 + 240 = 1320,
    // which brings that slice's centre (120 degrees) to 360, the rightward position. The animation
    // runs 5000 ms after a 100 ms delay, and the listener runs each time an animation reaches its
    // target, including the return to 0.
    val rotateValue by animateIntAsState(
        targetValue = if (rotationState == RotationState.RotationStart) 360 * 3 + (360 - (60f * finalProduct)).toInt() else 0,
        animationSpec = tween(5000, 100), label = "IntAnimation",
        finishedListener = {
            rotationCompleted()
        }
    )
    // With a screen 420 dp wide, the wheel is 300 dp normally, or 280 dp on small screens.
    val wheelSize = (isTablet / if (isSmallScreen) 1.5 else 1.4).toFloat()
    // On larger screens the column is as tall as the screen is wide; on small screens it wraps its
    // content.
    Column(
        modifier = Modifier
            .padding(top = 28.dp)
            .then(
                // the chosen height modifier is chained
                if (isSmallScreen) Modifier.wrapContentHeight() else Modifier.height(isTablet.dp)
            )
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {

            drawWheel(
                colours = colours,
                paintTitle = paintTitle,
                paintDesc = paintDesc,
                angleList = angleList,
                rectText = rectText,
                modifier = Modifier
                    .width(wheelSize.dp)
                    .height(wheelSize.dp)
                    .rotate(rotateValue.toFloat())
                    .align(Alignment.Center),
                spinWheelList = spinWheelList
            )

            // The logo sits outside the rotated drawWheel, so it stays upright while the wheel
            // turns.
            Image(
                painter = painterResource(id = R.drawable.ic_centre_logo),
                contentDescription = "", modifier = Modifier
                    .size(64.dp)
                    .align(Alignment.Center)
            )
        }
        // Starting a spin disables the button and sets the start state, which starts the
        // animation. The other branch sets the state back to end, which animates the wheel to 0.
        // onClick runs after either change.
        Button(
            onClick = {
                when (rotationState) {
                    RotationState.RotationEnd -> {
                        buttonEnableState = false
                        rotationState = RotationState.RotationStart
                    }

                    RotationState.RotationStart -> {
                        rotationState = RotationState.RotationEnd
                    }
                }
                onClick()
            },
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 16.dp)
                .fillMaxWidth()
                .height(48.dp), enabled = buttonEnableState,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ColorTokens.primaryColor,
                disabledBackgroundColor = ColorTokens.disabledColor
            )
        ) {
            // The button's content is supplied by SpinWheelLambdas.spinWheelButton with the
            // button's row scope.
            SpinWheelLambdas.spinWheelButton(this)
        }
    }
}
