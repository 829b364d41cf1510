/*
 * Shows a bottom-sheet card with an image, a title, a description and one button. The init block
 * inflates the card layout, builds its binding by hand and creates the dialog. show() fills the
 * views, sets the listeners and opens the sheet. Each instance creates its binding and dialog
 * once, and every show() call reuses them.
 */
package app.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ShadowCardLayoutBinding
import app.text.ViewUtils
import com.drabetia.prod.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.text.HtmlCompat

/**
 * DEFAULT_FLAGS is passed as FrameLayout's defStyleAttr argument, so no default style attribute is
 * applied.
 */
class SingleActionDialogView(context: Context) : FrameLayout(
    context, null, DEFAULT_FLAGS
) {

    lateinit var binding: ShadowCardLayoutBinding
    lateinit var bottomSheetDialog: BottomSheetDialog

    init {
        val inflater = LayoutInflater.from(context)
        // The card is inflated without a parent, so it is not added to this FrameLayout. Its root
        // later becomes the dialog's content.
        val view = inflater.inflate(R.layout.layout_single_action_dialog_card, null, false)
        // Each required child is looked up in turn, and the next lookup runs only if the previous
        // view was found. The first missing view therefore ends the chain and falls through to the
        // throw below.
        binding = run bind@{
            // missingId tracks the view being looked up, for the error message
            var missingId = R.id.dialog_button
            val button = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.dialog_button) as Button?
            if (button != null) {
                missingId = R.id.dialog_description
                val descriptionView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.dialog_description) as TextView?
                if (descriptionView != null) {
                    missingId = R.id.dialog_imageview
                    val imageView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.dialog_imageview) as ImageView?
                    if (imageView != null) {
                        missingId = R.id.dialog_title
                        val titleView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.dialog_title) as TextView?
                        if (titleView != null) {
                            missingId = R.id.dialog_title_oops
                            val titleOopsView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.dialog_title_oops) as TextView?
                            if (titleOopsView != null) {
                                return@bind ShadowCardLayoutBinding(
                                    view as ConstraintLayout,
                                    button,
                                    descriptionView,
                                    imageView,
                                    titleView,
                                    titleOopsView
                                )
                            }
                        }
                    }
                }
            }
            // missingId still holds the ID whose lookup failed. For example, if the button and
            // description exist but the image view does not, the message names dialog_imageview.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        bottomSheetDialog = BottomSheetDialog(context)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    fun show(
        websiteURL: String? = "",
        errorCardRes: Int = R.drawable.error_bulb,
        title: String = context.getString(R.string.something_went_wrong),
        description: String = context.getString(R.string.working_on_it),
        buttonText: String = context.getString(R.string.got_it),
        cancellable: Boolean = true,
        onCardDismissed: () -> Unit = {},
        buttonOnClick: () -> Unit = {}
    ) {
        // Every call reuses the same root and dialog, and the listeners set below replace those
        // from any earlier call on this instance.
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener2(cancellable))
        bottomSheetDialog.setOnDismissListener { onCardDismissed() }
        (binding.accessoryView as ImageView).setImageDrawable(
            androidx.core.content.ContextCompat.getDrawable(
                context,
                errorCardRes
            )
        )
        binding.valueText.text = title
        // A description that contains "website" in any letter case is rendered as HTML with a link
        // built from websiteURL. The fallback URL applies only when websiteURL is null; the
        // default empty string is passed through unchanged.
        if (description.contains("website", true)) {
            binding.amountText.text = HtmlCompat.fromHtml(
                ViewUtils.wrapWebsiteLink(
                    description,
                    websiteURL ?: "https://helpdesk.example/help"
                ),
                63
            )
            // Without a link movement method, the link spans would show but would not respond to
            // taps.
            binding.amountText.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.amountText.text = description
        }
        (binding.mainView as Button).text = buttonText
        (binding.mainView as Button).setOnClickListener {
            // The callback runs before dismissal, and dismiss() then fires the dismiss listener. A
            // button tap therefore calls buttonOnClick first and onCardDismissed second.
            buttonOnClick()
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

}
