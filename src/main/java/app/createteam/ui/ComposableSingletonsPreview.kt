package app.createteam.ui

import components.AppText
import s0.h_2

internal object ComposableSingletonsPreview {
	/**
	 * Kept in an object, so this label lambda is built once and shared.
	 */
	internal val `previewButtonComposable`: z0.b_2 = z0.b_2(694417909, false).apply {
		g(object : Function3<e0.s1_2, h_2, Int, Unit> {
			public override fun invoke(p1: e0.s1_2, p2: h_2, p3: Int) {
				// Skips only when the flags masked by 81 equal 16 and p2.x() holds. Otherwise it
				// renders the label at size 16.
				if ((p3 and 81) == 16 && p2.x()) {
					p2.C()
				} else {
					var `value`: String = androidx.activity.u_2.J(com.drabetia.prod.R.string.preview, p2)

					AppText.render(
							`value`,
							null,
							i1.v_2.e,
							a2.e_2.m(16),
							null,
							i2.b0_2.v,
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
							200064,
							0,
							32722
					)
				}
			}
		})
	}
}
