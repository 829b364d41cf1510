/*
 * Holds one composable lambda, built once with the object, that renders the R.string.preview text
 * in white at 16.sp through AppText.render as row content.
 */
package app.createteam.ui

import app.ui.widgets.AppText
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsPreview {
	internal val `previewButtonComposable`: ComposableLambdaImpl = ComposableLambdaImpl(694417909, false).apply {
		update(object : Function3<RowScope, Composer, Int, Unit> {
			public override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
				if ((p3 and 81) == 16 && p2.skipping) {
					p2.skipToGroupEnd()
				} else {
					// The string is looked up through the composer on each pass that is not
					// skipped, so it follows the current resources.
					var `value`: String = stringResource(com.drabetia.prod.R.string.preview, p2)

					AppText.render(
							`value`,
							null,
							Color.White,
							16.sp,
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
