package app.createteam.ui

import components.AppText
import s0.h_2

/**
 * text must be non-null by the time the label composes. The !! throws NullPointerException
 * otherwise.
 */
internal class ButtonLabelContent(private val text: String?) : Function3<e0.s1_2, h_2, Int, Unit> {
    public override operator fun invoke(p1: e0.s1_2, p2: h_2, p3: Int) {
        // Skips only when the flags masked by 81 equal 16 and p2.x() holds.
        if ((p3 and 81) == 16 && p2.x()) {
            p2.C()
        } else {
            AppText.render(
                    text!!,
                    null,
                    0L,
                    a2.e_2.m(16),
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    p2,
                    3072,
                    0,
                    32758
            )
        }
    }
}
