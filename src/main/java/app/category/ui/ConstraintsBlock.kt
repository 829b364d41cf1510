package app.category.ui

import app.category2.CategoryEventModel
import kotlin.jvm.internal.Lambda

class ConstraintsBlock(
    private val aboveRef: v2.f_2,
    private val bottomAnchor: v2.g_2.a_2,
    private val event: CategoryEventModel,
    private val imageRef: v2.f_2,
) : Lambda<Unit>(1), (v2.c_2) -> Unit {
    override fun invoke(scope: v2.c_2) {
        val top = scope.d_4
        val topAnchor = aboveRef.e
        // The same 8 is used for top, bottom and the image-side start.
        val margin = 8f
        top.a(topAnchor, margin)
        scope.f_4.a(bottomAnchor, margin)
        val start = scope.g_4
        // Without an image the block starts at the parent edge, otherwise next to the image
        val startAnchor = if (event.image.isNullOrBlank()) scope.c_5.e else imageRef.b
        // With no image the start margin is 24 from the parent edge; with an image it is the
        // shared 8 margin.
        start.a(startAnchor, if (event.image.isNullOrBlank()) 24f else margin)
        scope.d(v2.b0_2(v2.z_2.m))
    }
}
