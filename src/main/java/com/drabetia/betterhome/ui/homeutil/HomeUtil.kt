/*
 * Compose helpers for the home screen: two draw the shared tooltip layout through view binding and
 * switch its arrow views by highlight option or arrow direction, and one wires create, start and
 * stop callbacks to a LifecycleOwner. The callbacks are kept in State holders, so the observer
 * added for an owner reads the newest lambdas on each event.
 */
package com.drabetia.betterhome.ui.homeutil

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.widgets.AndroidViewBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.TooltipBinding as LayoutTooltipBinding
import app.home.drawer.LifecycleObserverDisposable
import app.home.HighlightOption
import app.showcase.ArrowDirection
import app.text.hide
import app.text.make_invisible as makeInvisible
import app.text.show

@Composable
fun showArrowHighlight(widthInPx: Int, highlight: HighlightOption) {
    val scale = LocalContext.current.resources.displayMetrics.density
    // Pixels divided by density give dp, e.g. 540 px at density 3.0 is 180 dp.
    val widthInDP = (widthInPx / scale)
    dpToPx(LocalConfiguration.current.screenWidthDp)
    val setWidth = Modifier.width(widthInDP.dp)

    AndroidViewBinding(
        LayoutTooltipBinding::inflate,
        setWidth
    ) {
        // The down arrows are hidden in every case here; only the choice between the two up arrows
        // depends on the highlight.
        hide(clDownArrows)
        when (highlight) {
            // HighlightNo uses the left-placed up arrow; every other option uses the plain up
            // arrow.
            HighlightOption.HighlightNo -> {
                hide(imgUp)
                show(imgUpLeftArrow)
            }
            else -> {
                show(imgUp)
                hide(imgUpLeftArrow)
            }
        }
    }

}

@Composable
fun showTooltip(width:Int,toolTipText:String,direction: ArrowDirection) {
    // Unlike showArrowHighlight, this width is taken as dp, not pixels.
    val setWidth = Modifier.width(width.dp)
    AndroidViewBinding(
        LayoutTooltipBinding::inflate,
        setWidth
    ) {
        tvTooltip.text = toolTipText
        when(direction) {
            ArrowDirection.UpwardCenter -> {
                makeInvisible(clUpArrows)
                hide(clDownArrows)
                hide(imgDownOverText)
                show(imgUpLeftOverText)
            }
            ArrowDirection.DownwardCenter -> {
                hide(clUpArrows)
                makeInvisible(clDownArrows)
                hide(imgUpLeftOverText)
                show(imgDownOverText)
            }
            // Downward leaves clDownArrows as inflated and picks the plain down arrow over the
            // left one.
            ArrowDirection.Downward -> {
                hide(clUpArrows)
                show(imgDown)
                hide(imgDownLeft)
            }
            else -> {
                hide(clDownArrows)
                show(imgUp)
                hide(imgUpLeftArrow)
            }
        }

    }
}


@Composable
fun LifeCycleScreenStateObservable(
    lifecycleOwner: LifecycleOwner,
    onCreate: () -> Unit,
    onStart: () -> Unit,
    onStop: () -> Unit
) {
    // rememberUpdatedState lets the effect, keyed only on the owner, reach new lambdas without
    // restarting.
    val currentOnStart = rememberUpdatedState(onStart)
    val currentOnStop = rememberUpdatedState(onStop)
    val currentOnCreate = rememberUpdatedState(onCreate)
    DisposableEffect(lifecycleOwner) {
        val lifecycleEventObserver =
            LifecycleStateObserver(
                onStart = currentOnStart, onCreate = currentOnCreate, onStop = currentOnStop
            )
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
        // Returned as the effect's dispose result, which runs when the owner changes or this
        // leaves composition.
        LifecycleObserverDisposable(lifecycleOwner, lifecycleEventObserver)
    }
}

@Composable
fun dpToPx(dp: Int): Float {
    // Converts dp to pixels with the current density, e.g. 100 dp at density 2.5 gives 250f.
    return LocalDensity.current.run { dp.dp.toPx() }
}
