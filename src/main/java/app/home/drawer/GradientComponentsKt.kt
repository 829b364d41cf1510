/*
 * Draws an animated skeleton placeholder. GradientScreen animates one diagonal linear-gradient
 * brush and hands that same brush to five placeholder composables, so they shimmer in step. The
 * five are stacked top to bottom in a ConstraintLayout: a grid, a single bar, a weighted row,
 * cards, then tall bars. Each is centred horizontally, and each one after the first hangs from the
 * bottom of the one before it through the constraint lambdas. Because the brush is rebuilt on
 * every animation frame, the whole tree recomposes with it.
 */
package app.home.drawer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.home.Color2

/**
 * Rounded placeholder bar filled with the given brush.
 */
@Composable
fun GradientBox(modifier: Modifier, gradient: Brush) {
    // Padding comes before fillMaxWidth and clip, so the rounded 96dp bar is drawn inset 16dp per
    // side and 8dp below whatever it is anchored to.
    Box(
        modifier =
        modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .height(96.dp)
            .background(gradient),
    )
}

@Composable
fun GradientColumn(
    gradient: Brush,
) {
    Column(
        modifier = Modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 56dp circular dot, with a 36x12dp bar 12dp beneath it, both painted with the shared
        // brush.
        Box(
            modifier = Modifier.size(56.dp).clip(CircleShape).background(gradient),
        )

        Box(
            modifier = Modifier.padding(top = 12.dp).width(36.dp).height(12.dp).background(gradient),
        )
    }
}

@Composable
fun GradientGrid(modifier: Modifier, gradient: Brush) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 8.dp, top = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Only the count is used, since the item values are never read, so exactly five cells are
        // drawn.
        val cells = IntRange(1, 5).toList()
        // GridCells.Fixed(5) splits the width into five equal columns, so five items fill exactly
        // one row of 48dp squares.
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            modifier = Modifier
                .padding(bottom = 16.dp),
        ) {
            items(cells) {
                Box(
                    Modifier
                        .size(48.dp)
                        .background(gradient),
                )
            }
        }
    }
}

@Composable
fun GradientBars(modifier: Modifier, gradient: Brush) {
    Column(
        modifier = modifier.padding(start = 16.dp, end = 16.dp).fillMaxWidth(),
    ) {
        // Padding comes after height(128.dp), so the 16dp top gap is taken out of the 128dp: each
        // painted bar is 112dp tall, with a 16dp gap above it.
        Box(
            modifier =
            Modifier
                .fillMaxWidth()
                .height(128.dp).padding(top = 16.dp).background(gradient),
        )
        Box(
            modifier = Modifier.fillMaxWidth().height(128.dp).padding(top = 16.dp).background(gradient),
        )
        Box(
            modifier = Modifier.fillMaxWidth().height(128.dp).padding(top = 16.dp).background(gradient),
        )
        Box(
            modifier = Modifier.fillMaxWidth().height(128.dp).padding(top = 16.dp).background(gradient),
        )
    }
}

/**
 * Placeholder layout whose gradient sweeps diagonally in an endless loop.
 */
@Composable
fun GradientScreen() {
    // Base, highlight, base, so the bright band sits mid-gradient and both ends fade back to the
    // base colour.
    val colors = listOf(Color2.ShimmerBase, Color2.ShimmerHighlight, Color2.ShimmerBase)
    val transition = rememberInfiniteTransition()
    // Offset runs linearly from 0 to 1200 px in 900ms, then jumps back to 0 because
    // infiniteRepeatable restarts by default.
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1200f,
        animationSpec = infiniteRepeatable(animation = tween(durationMillis = 900, easing = LinearEasing)),
    )
    // The end point moves along the diagonal, with the highlight at its midpoint. At offset 600
    // the highlight is at (300, 300) px, and at 1200 it is at (600, 600). Beyond the end point the
    // last colour, the base, is used.
    val gradient = Brush.linearGradient(
        colors = colors,
        start = Offset.Zero,
        end = Offset(offset, offset),
    )
    ConstraintLayout(
        modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp).fillMaxWidth(),
    ) {
        // The reference named parent is an ordinary sibling reference for the grid. Inside the
        // constraint lambdas, parent means the layout itself.
        val (parent, first, second, third, fourth) = createRefs()

        GradientGrid(
            modifier = Modifier.constrainAs(parent, ParentEdgeConstraints),
            gradient = gradient,
        )

        GradientBox(
            modifier = Modifier.constrainAs(first, remember(parent) { FirstChildConstraints(parent) }),
            gradient = gradient,
        )

        WeightedGradientRow(
            modifier = Modifier.constrainAs(second, remember(first) { SecondChildConstraints(first) }),
            gradient = gradient,
        )

        GradientCards(
            modifier = Modifier.constrainAs(third, remember(second) { ThirdChildConstraints(second) }),
            gradient = gradient,
        )

        GradientBars(
            modifier = Modifier.constrainAs(fourth, remember(third) { FourthChildConstraints(third) }),
            gradient = gradient,
        )
    }
}

@Composable
fun GradientCards(modifier: Modifier, gradient: Brush) {
    Row(
        modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
    ) {
        // The first box takes 45% of the row. The second box's fillMaxWidth then gets the
        // remaining 55%, so its inner 60% bar is about 33% of the row.
        Box(
            modifier = Modifier.fillMaxWidth(fraction = 0.45f),
            contentAlignment = Alignment.TopCenter,
        ) {
            Box(
                modifier =
                Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .height(36.dp)
                    .background(gradient),
            )
        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter,
        ) {
            // BottomStart overrides the outer TopCenter alignment, and since the box wraps to the
            // 36dp bar, the effect is that the bar is start-aligned.
            Box(
                modifier =
                Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth(fraction = 0.6f)
                    .clip(RoundedCornerShape(48.dp))
                    .height(36.dp)
                    .background(gradient),
            )
        }
    }
}

@Composable
fun WeightedGradientRow(modifier: Modifier, gradient: Brush) {
    Row(
        modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Repeats three times, the size of 1..3.
        repeat(IntRange(1, 3).toList().size) {
            // weight(1f) splits the row into three equal cells, which leaves SpaceBetween no spare
            // space. The clip comes before the padding, so the painted area is inset 8dp per side,
            // leaving a 16dp gap between neighbouring bars.
            Box(
                modifier =
                Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(12.dp))
                    .padding(start = 8.dp, end = 8.dp)
                    .height(48.dp)
                    .background(gradient),
            )
        }
    }
}
