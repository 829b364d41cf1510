package lazygrid

import dev.chrisbanes.snapper.SnapperLayoutInfo

// Limits the target to one step around the start index, then to the valid item range.
@OptIn(dev.chrisbanes.snapper.ExperimentalSnapperApi::class)
val GridSpanProvider: (SnapperLayoutInfo, Int, Int) -> Int =
    { layoutInfo, indent, span ->
        val firstIndex = indent - 1
        val endIndex = indent + 1
        span.coerceIn(firstIndex, endIndex).coerceIn(0, layoutInfo.totalItemsCount - 1)
    }
