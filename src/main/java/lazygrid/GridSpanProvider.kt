package lazygrid

import un.p0_2

// Limits the target to one step around the start index, then to the valid item range.
val GridSpanProvider: (nt.i_2, Int, Int) -> Int =
    { layoutInfo, indent, span ->
        val firstIndex = indent - 1
        val endIndex = indent + 1
        p0_2.j(p0_2.j(span, firstIndex, endIndex), 0, layoutInfo.g() - 1)
    }
