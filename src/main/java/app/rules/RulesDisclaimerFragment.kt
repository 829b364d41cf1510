/*
 * Shows a bottom sheet listing the numbered rules for one category, with an arrow whose opacity
 * follows the sheet's drag. onCreateView inflates the layout and builds the binding, then
 * onViewCreated puts Compose content into the bound ComposeView. That content keeps an alpha state
 * that the sheet's slide callback writes into, and RulesContent reads it to fade the arrow. The
 * category comes from the fragment arguments under "RULES_DISCLAIMER_CATEGORY" and selects a list
 * from DisclaimerLists.disclaimerByCategory.
 */
package app.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.drabetia.prod.R
import app.binding.ScrollableGroupBinding
import app.composables.BaseBottomSheetFragment
import app.theme.AppTheme
import app.theme.ColorTokens.textPrimary as ColorTextPrimary
import app.ui.widgets.AppText

class RulesDisclaimerFragment : BaseBottomSheetFragment() {

    /**
     * Assigned only in onCreateView, so reading it earlier, as onViewCreated does after it, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScrollableGroupBinding

    companion object {
        @JvmField
        val DEFAULT_ARG = 0
    }

    // One numbered rule line followed by a small gap
    @Composable
    fun RuleItem(index: String, rule: String) {
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            Row {
                AppText(text = "$index. ", color = ColorTextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal)
                AppText(text = rule, color = ColorTextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal)
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    @Composable
    fun RulesContent(alpha: Float, fragment: RulesDisclaimerFragment) {
        AppTheme {
            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // The arrow sits above the rules; its alpha starts at 0, so it stays invisible until
            // the sheet reports a slide.
            drawDoubleUpArrow(modifier = Modifier, alpha = alpha)
                // The rules of the category the row was tapped on, numbered from 1.
                val category = fragment.arguments?.getString("RULES_DISCLAIMER_CATEGORY").orEmpty()
                // A missing argument or an unknown category gives an empty list, leaving only the
                // arrow; a two-rule list renders "1. " and "2. ".
                DisclaimerLists.disclaimerByCategory[category].orEmpty().forEachIndexed { index, rule ->
                    RuleItem(index = "${index + 1}", rule = rule)
                }
            }
        }
    }

    @Composable
    fun drawDoubleUpArrow(modifier: Modifier, alpha: Float) {
        val context = LocalContext.current
        val drawable = ContextCompat.getDrawable(context, R.drawable.avd_double_up_arrow)
        // The factory runs once when the ImageView is created, while alpha is applied through the
        // modifier, so opacity changes without rebuilding the view.
        AndroidView(
            factory = { ImageView(it).apply { setImageDrawable(drawable) } },
            modifier = modifier.alpha(alpha)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, saveInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.rules_disclaimer, group, false)
        // Fails fast with the resource name if the inflated layout lacks the ComposeView id.
        val compViewRulesDisclaimer = ViewBindings.findChildViewById<ComposeView>(view, R.id.comp_view_rules_disclaimer)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.comp_view_rules_disclaimer)}")

        // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
        binding = ScrollableGroupBinding(view as NestedScrollView, compViewRulesDisclaimer, 1)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.content as ComposeView).apply {
            setContent {
                // Starts fully transparent and is updated only through setAlpha.
                val (alpha, setAlpha) = remember { mutableFloatStateOf(0f) }
                // Remembered so the callback below holds the same lambda across recompositions.
                val onSlide = remember<(Float) -> Unit> { { setAlpha(it) } }

                // Follow the bottom sheet's movement to drive the arrow's alpha
                val bottomSheetDialog = dialog as? BottomSheetDialog
                // If the dialog is absent or not a BottomSheetDialog, bottomSheet is null, no
                // callback is registered and alpha stays 0.
                val bottomSheet = bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                // Keyed on bottomSheet, so a different sheet view disposes the old callback before
                // registering a new one.
                DisposableEffect(bottomSheet) {
                    val callback = BottomSheetStateCallback(onSlide)
                    val behavior = bottomSheet?.let { sheet -> BottomSheetBehavior.from(sheet) }
                    behavior?.addBottomSheetCallback(callback)
                    // Removing the callback on disposal stops the behavior from writing into state
                    // of a composition that is gone.
                    onDispose { behavior?.removeBottomSheetCallback(callback) }
                }
                RulesContent(alpha, this@RulesDisclaimerFragment)
            }
        }
    }
}
