package coil.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope.Companion.DefaultFilterQuality

/**
 * Loads [model] with the image loader from [LocalImageLoader] and draws the result.
 *
 * @param model The data to load.
 * @param contentDescription Text used by accessibility services to describe what this image
 *  represents.
 * @param modifier Modifier used to adjust the layout algorithm or draw decoration content.
 * @param placeholder A [Painter] that is displayed while the image is loading.
 * @param error A [Painter] that is displayed when the request fails.
 * @param fallback A [Painter] that is displayed when the request fails; defaults to [error].
 * @param onLoading Called with the loading state.
 * @param onSuccess Called with the success state.
 * @param onError Called with the error state.
 * @param alignment Optional alignment parameter used to place the [Painter] in the given
 *  bounds defined by the width and height.
 * @param contentScale Optional scale parameter used to determine the aspect ratio scaling to be
 *  used if the bounds are a different size from the intrinsic size of the [Painter].
 * @param alpha Optional opacity to be applied to the [Painter] when it is rendered onscreen
 *  the default renders the [Painter] completely opaque
 * @param colorFilter Optional [ColorFilter] to apply for the [Painter] when it is rendered
 *  onscreen
 * @param filterQuality Sampling algorithm applied to a bitmap when it is scaled and drawn into
 *  the destination.
 */
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncPainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncPainter.State.Success) -> Unit)? = null,
    onError: ((AsyncPainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DefaultFilterQuality,
) = AsyncImageWithLoader(
    model = model,
    contentDescription = contentDescription,
    imageLoader = LocalImageLoader.current,
    modifier = modifier,
    placeholder = placeholder,
    error = error,
    fallback = fallback,
    onLoading = onLoading,
    onSuccess = onSuccess,
    onError = onError,
    alignment = alignment,
    contentScale = contentScale,
    alpha = alpha,
    colorFilter = colorFilter,
    filterQuality = filterQuality,
)

/**
 * Loads [model] with the image loader from [LocalImageLoader] and draws the result.
 *
 * @param model The data to load.
 * @param contentDescription Text used by accessibility services to describe what this image
 *  represents.
 * @param modifier Modifier used to adjust the layout algorithm or draw decoration content.
 * @param transform Maps each new state before it is drawn.
 * @param onState Called with each new state.
 * @param alignment Optional alignment parameter used to place the image in the given
 *  bounds defined by the width and height.
 * @param contentScale Optional scale parameter used to determine the aspect ratio scaling to be
 *  used if the bounds are a different size from the intrinsic size of the image.
 * @param alpha Optional opacity to be applied to the image when it is rendered onscreen
 *  the default renders the image completely opaque
 * @param colorFilter Optional [ColorFilter] to apply for the image when it is rendered
 *  onscreen
 * @param filterQuality Sampling algorithm applied to a bitmap when it is scaled and drawn into
 *  the destination.
 */
@Composable
fun TransformingAsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    transform: (AsyncPainter.State) -> AsyncPainter.State = AsyncPainter.DefaultTransform,
    onState: ((AsyncPainter.State) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DefaultFilterQuality,
) = TransformingAsyncImageWithLoader(
    model = model,
    contentDescription = contentDescription,
    imageLoader = LocalImageLoader.current,
    modifier = modifier,
    transform = transform,
    onState = onState,
    alignment = alignment,
    contentScale = contentScale,
    alpha = alpha,
    colorFilter = colorFilter,
    filterQuality = filterQuality,
)
