/*
 * Holds two composable lambdas, built once when the object initializes, for the header and footer
 * list items; each draws only a Spacer of height 36f. Their bodies are identical but separate, so
 * changing one leaves the other untouched.
 */
package app.createteam.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

internal object ComposableSingletonsItems {
	internal val `headerItemComposable`: ComposableLambdaImpl = ComposableLambdaImpl(-508317258, false).apply {
		update(object : Function3<LazyItemScope, Composer, Int, Unit> {
			public override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
				// With p3 = 16 and a skipping composer the spacer is skipped; any p3 whose value
				// and 81 differs from 16 composes it.
				if ((p3 and 81) == 16 && p2.skipping) {
					p2.skipToGroupEnd()
				} else {
					Spacer(Modifier.height(36f), p2, 6)
				}
			}
		})
	}

	internal val `footerItemComposable`: ComposableLambdaImpl = ComposableLambdaImpl(-1707924499, false).apply {
		update(object : Function3<LazyItemScope, Composer, Int, Unit> {
			public override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
				if ((p3 and 81) == 16 && p2.skipping) {
					p2.skipToGroupEnd()
				} else {
					Spacer(Modifier.height(36f), p2, 6)
				}
			}
		})
	}
}
