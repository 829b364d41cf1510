/*
 * Wraps View-based loaders and an information dialog card as composables through AndroidView. Both
 * full-screen loaders inflate an XML layout and check that it has the spinner before returning its
 * root, but only the first sets a z index. The toggle loader shows or hides a view the caller
 * supplies. The dialog builds its card from remembered arguments.
 */
package app.ui.widgets

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.drabetia.prod.R
import app.binding.LoaderBinding as LayoutLoaderBinding
import app.dialog.InformationDialogCard as InfoView
import app.dialog.LoaderView as ToggleView

@Composable
fun FullScreenLoader() {
    // zIndex 4 draws this loader above siblings in the same parent that have a lower z index.
    AndroidView(
        factory = { context ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.compose_full_screen_loader, null, false)
            // The layout must contain the spinner view
            if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lav_full_screen_spinner) == null) {
                // getResourceName turns the numeric ID into a readable name for the message, so a
                // layout without the spinner fails on first composition with a clear error.
                val resourceName = view.resources.getResourceName(R.id.lav_full_screen_spinner)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            view as ConstraintLayout
        },
        modifier = Modifier
            .fillMaxSize(1f)
            .zIndex(4f),
    )
}

/**
 * Visibility is applied on creation and again whenever isShown changes.
 */
@Composable
fun ToggleLoadingView(
    view: ToggleView,
    isShown: Boolean,
) {
    // The view comes from the caller, so the same instance keeps whatever state the caller gives
    // it between compositions.
    AndroidView(
        factory = {
            if (isShown) view.show() else view.hide()
            view
        },
        update = { if (isShown) it.show() else it.hide() })
}

@Composable
fun LoaderWithoutBackground() {
    // This is the same inflate-and-check as FullScreenLoader with another layout, but without
    // zIndex it stacks in normal order.
    AndroidView(
        factory = { context ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.compose_full_screen_loader_without_bg, null, false)
            // The layout must contain the spinner view
            if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lav_full_screen_spinner) == null) {
                val resourceName = view.resources.getResourceName(R.id.lav_full_screen_spinner)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            view as ConstraintLayout
        },
        modifier = Modifier.fillMaxSize(1f),
    )
}

@Composable
fun LayoutLoader() {
    // bind wraps the inflated layout in its binding and returns the root, and wrapContentSize
    // sizes it to the layout rather than the screen.
    AndroidView(
        factory = { context ->
            LayoutLoaderBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.layout_loader, null, false)
            ).root
        },
        modifier = Modifier.wrapContentSize(),
    )
}

@Composable
fun InfoDialog(
    title: String,
    description: String,
    isCancelable: Boolean = true,
    btnText: String? = null,
    onDismiss: (() -> Unit)? = {},
    onButtonClick: () -> Unit,
) {
    // The factory is remembered with every argument as a key, so it stays the same lambda until
    // any key changes. A null btnText falls back to the got_it string.
    val factory = remember(btnText, title, description, isCancelable, onDismiss, onButtonClick) {
        { context: Context ->
            InfoView(context).apply {
                bind(
                    title = title,
                    message = description,
                    buttonTitle = btnText ?: getContext().getString(R.string.got_it),
                    isCancelable = isCancelable,
                    onDismiss = onDismiss,
                    onButtonClick = onButtonClick,
                )
            }
        }
    }
    // There is no update block, so the card is bound only inside the factory.
    AndroidView(
        factory = factory,
    )
}
