package app.createteam.ui

import s0.h_2

internal object ComposableSingletonsItems {
	/**
	 * Header and footer have identical bodies with a 36f element each. Change both together to
	 * keep the list's start and end matching.
	 */
	internal val `headerItemComposable`: z0.b_2 = z0.b_2(-508317258, false).apply {
		g(object : Function3<f0.g_2, h_2, Int, Unit> {
			public override fun invoke(p1: f0.g_2, p2: h_2, p3: Int) {
				if ((p3 and 81) == 16 && p2.x()) {
					p2.C()
				} else {
					androidx.activity.u_2.i(e0.x1_2.l(d1.g_2.a_2.l, 36f), p2, 6)
				}
			}
		})
	}

	internal val `footerItemComposable`: z0.b_2 = z0.b_2(-1707924499, false).apply {
		g(object : Function3<f0.g_2, h_2, Int, Unit> {
			public override fun invoke(p1: f0.g_2, p2: h_2, p3: Int) {
				if ((p3 and 81) == 16 && p2.x()) {
					p2.C()
				} else {
					androidx.activity.u_2.i(e0.x1_2.l(d1.g_2.a_2.l, 36f), p2, 6)
				}
			}
		})
	}
}
