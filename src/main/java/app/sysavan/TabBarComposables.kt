package app.sysavan

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import e0.x1_2
import n0.y7_2

internal object TabBarComposables {
    /**
     * Built once and held, so every composition reuses the same lambda instance.
     */
    var spacerContent: z0.b_2 = z0.b_2(1827680972, false).apply { g(SpacerContent) }

    var dividerContent: z0.b_2 = z0.b_2(-1840655989, false).apply { g(DividerContent) }

    object SpacerContent : Function2<Composer?, Int, Unit> {
        override fun invoke(composer: Composer?, i: Int) {
            // Skips only when the composer reports that nothing it depends on changed.
            if ((i and 0xb) == 0x2 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                y7_2.a_5.a(x1_2.j(Modifier, 1.0f), 0.0f, 0L, composer, 6, 6)
            }
        }
    }

    object DividerContent : Function2<Composer?, Int, Unit> {
        override fun invoke(composer: Composer?, i: Int) {
            // Same skip rule as the spacer; without it, every recomposition would redraw this
            // body.
            if ((i and 0xb) == 0x2 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                y7_2.a_5.a(x1_2.j(Modifier, 1.0f), 0.0f, 0L, composer, 6, 6)
            }
        }
    }
}
