package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.drabetia.prod.databinding.LayoutFullScreenLoaderBinding as ToggleLayoutBinding
import app.text.hide
import app.text.show
import com.drabetia.prod.R

/**
 * The loader view is added to container, not to this FrameLayout. It starts GONE.
 */
class LoaderView(context: Context, container: ViewGroup) : FrameLayout(context) {
    /**
     * Tracks visibility so repeated show or hide calls do nothing.
     */
    private var isShown = false
    private val binding: ToggleLayoutBinding = ToggleLayoutBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_full_screen_loader, null, false)).apply {
        container.addView(root)
        root.visibility = View.GONE
    }

    fun show() {
        if (!isShown) {
            binding.root.show()
            isShown = true
        }
    }

    fun hide() {
        if (isShown) {
            binding.root.hide()
            isShown = false
        }
    }
}
