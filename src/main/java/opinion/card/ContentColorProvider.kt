package opinion.card

import r0.r_2
import s0.h_2
import app.theme.ColorTokens

internal object ContentColorProvider : r_2 {
    override fun b(composer: h_2): Long {
        composer.e(1710521746)
        val result = ColorTokens.background
        composer.M()
        return result
    }

    /**
     * When u_2.z is true, the result is always r0.s_2.d. Otherwise the result depends on whether
     * i1.x_2.f of i1.v_2.c is above 0.5.
     */
    override fun a(composer: h_2): r0.h_2 {
        composer.e(-1455719443)
        val contentColor = i1.v_2.c
        val result = when {
            !androidx.activity.u_2.z(composer) -> {
                // A value of exactly 0.5 picks r0.s_2.c.
                if (i1.x_2.f(contentColor) > 0.5) r0.s_2.b else r0.s_2.c
            }
            else -> r0.s_2.d
        }
        composer.M()
        return result
    }

}
