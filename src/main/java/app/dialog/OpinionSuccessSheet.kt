package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ShapeableImageLayoutBinding
import androidx.core.content.res.ResourcesCompat
import app.text.ViewUtils
import androidx.viewbinding.ViewBindings as ViewLookup
import com.airbnb.lottie.LottieAnimationView
import com.drabetia.common.model.SubCategoryModel
import com.drabetia.prod.R
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView

/**
 * Full-screen success sheet. Arguments come from newInstance, and a caller swaps the callback
 * properties to react to taps and dismissal.
 */
class OpinionSuccessSheet : BottomSheetDialogFragment() {
    /**
     * Assigned only in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ShapeableImageLayoutBinding
    /**
     * One listener instance is shared by all four views wired in onViewCreated.
     */
    val clickListener: android.view.View.OnClickListener = android.view.View.OnClickListener { view ->
        // ClickRouterB's success-sheet case (kind 1). Confirm sets isSubmitted before the
        // dismiss; the two category rows open subCategories[0] and [1] by name.
        when (view) {
            binding.confirmButton -> {
                isSubmitted = true
                dialog?.dismiss()
                onContinueClick.invoke()
            }
            binding.cancelButton -> dialog?.dismiss()
            binding.contentLayout -> {
                dialog?.dismiss()
                onSubCategoryClick.invoke(subCategories[0].categoryName ?: "")
            }
            binding.footerLayout -> {
                dialog?.dismiss()
                onSubCategoryClick.invoke(subCategories[1].categoryName ?: "")
            }
        }
    }
    var subCategories = arrayListOf<SubCategoryModel>()

    /**
     * The defaults are no-op objects, so invoking a callback before a caller assigns one does
     * nothing.
     */
    var onContinueClick: () -> Unit = DefaultContinueAction

    var onSubCategoryClick: (String) -> Unit = DefaultSubCategoryAction

    var onDismissCallback: () -> Unit = DefaultDismissAction

    /**
     * While true, onDismiss skips onDismissCallback.
     */
    var isSubmitted = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        val view = inflater.inflate(R.layout.fragment_opinion_success, container, false)
        // Holds the id of the view being looked up, so a missing one can be reported by name
        var id = R.id.btn_continue_trading
        // Any missing view leaves this block through return@bind and falls through to the throw.
        // Only a complete lookup returns.
        run bind@{
            val btnContinueTrading = ViewLookup.findChildViewById<Button>(view, id) ?: return@bind
            id = R.id.btn_opinion_history
            val btnOpinionHistory = ViewLookup.findChildViewById<Button>(view, id) ?: return@bind
            id = R.id.cl_sub_cat
            val clSubCat = ViewLookup.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.cl_sub_cat_2
            val clSubCat2 = ViewLookup.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.img_category
            val imgCategory = ViewLookup.findChildViewById<ShapeableImageView>(view, id) ?: return@bind
            id = R.id.img_category_2
            val imgCategory2 = ViewLookup.findChildViewById<ShapeableImageView>(view, id) ?: return@bind
            id = R.id.iv_celebration
            // Looked up only to require its presence. It is not passed to the binding.
            ViewLookup.findChildViewById<LottieAnimationView>(view, id) ?: return@bind
            id = R.id.ll_sub_category
            ViewLookup.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.tv_category_title
            val tvCategoryTitle = ViewLookup.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tv_category_title_2
            val tvCategoryTitle2 = ViewLookup.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tv_opinion_placed_title
            val tvOpinionPlacedTitle = ViewLookup.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tv_opinion_placed_title_subtitle
            val tvOpinionPlacedTitleSubtitle =
                ViewLookup.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tv_related_categories
            val tvRelatedCategories = ViewLookup.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            // The inflated root must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            binding = ShapeableImageLayoutBinding(
                view as ConstraintLayout, btnContinueTrading, btnOpinionHistory, clSubCat, clSubCat2,
                imgCategory, imgCategory2, tvRelatedCategories, tvOpinionPlacedTitle,
                tvOpinionPlacedTitleSubtitle, tvCategoryTitle2, tvCategoryTitle
            )
            return binding.root
        }
        // Reached only when a lookup returned null. id still holds that view's resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onStart() {
        super.onStart()
        // Null when the dialog is not a BottomSheetDialog or the view is absent. In that case the
        // state is not set.
        val win = (dialog as? BottomSheetDialog)?.findViewById<android.view.View>(com.google.android.material.R.id.design_bottom_sheet)
        win?.let {
            BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        binding.confirmButton.setOnClickListener(clickListener)
        binding.cancelButton.setOnClickListener(clickListener)
        binding.contentLayout.setOnClickListener(clickListener)
        binding.footerLayout.setOnClickListener(clickListener)

        // When arguments are null, no text or visibility is touched and the layout defaults stay.
        arguments?.let { bundle ->
            if (bundle.getString("title", "").isNotEmpty()) {
                binding.bodyText.text = bundle.getString("title")
            }
            if (bundle.getString("desc", "").isNotEmpty()) {
                binding.captionText.text = bundle.getString("desc")
            } else {
                // Without a "desc", the caption alternates plain segments with segments in
                // poppins_medium, each plain part followed by a space.
                binding.captionText.text = binding.captionText.context.getString(R.string.your_opinion_has_been) + " "
                binding.captionText.append(
                    ViewUtils.applyTypeface(
                        binding.captionText.context.getString(R.string.submitted),
                        ResourcesCompat.getFont(binding.captionText.context, R.font.poppins_medium)
                    )
                )
                binding.captionText.append(binding.captionText.context.getString(R.string.check_status) + " ")
                binding.captionText.append(
                    ViewUtils.applyTypeface(
                        binding.captionText.context.getString(R.string.opinion_history),
                        ResourcesCompat.getFont(binding.captionText.context, R.font.poppins_medium)
                    )
                )
            }
            if (bundle.getString("continue_button_text", "").isNotEmpty()) {
                binding.cancelButton.text = bundle.getString("continue_button_text")
            }
            // A missing or empty list hides actionText, contentLayout and footerLayout.
            if (!bundle.getParcelableArrayList<SubCategoryModel>("sub_cat_list").isNullOrEmpty()) {
                subCategories = bundle.getParcelableArrayList("sub_cat_list") ?: arrayListOf()
                if (subCategories.isNotEmpty()) {
                    // Only the first two entries are shown, and entries past index 1 are ignored.
                    // With exactly one entry, footerLayout is hidden.
                    if (subCategories.size > 1) {
                        binding.titleText.text = subCategories[0].title ?: ""
                        Glide.with(this@OpinionSuccessSheet).load(subCategories[0].imageUrl).into(binding.avatarImage)
                        binding.subtitleText.text = subCategories[1].title ?: ""
                        Glide.with(this@OpinionSuccessSheet).load(subCategories[1].imageUrl).into(binding.logoImage)
                    } else {
                        binding.titleText.text = subCategories[0].title
                        Glide.with(this@OpinionSuccessSheet).load(subCategories[0].imageUrl).into(binding.avatarImage)
                        binding.footerLayout.visibility = View.GONE
                    }
                } else {
                    binding.contentLayout.visibility = View.GONE
                    binding.footerLayout.visibility = View.GONE
                }
            } else {
                binding.actionText.visibility = View.GONE
                binding.contentLayout.visibility = View.GONE
                binding.footerLayout.visibility = View.GONE
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback fires on every dismissal unless isSubmitted was set first.
        if (!isSubmitted) {
            this.onDismissCallback.invoke()
        }
    }

    object DefaultContinueAction : () -> Unit {
        override fun invoke() {
        }
    }

    object DefaultSubCategoryAction : (String) -> Unit {
        override fun invoke(p1: String) {
        }
    }

    object DefaultDismissAction : () -> Unit {
        override fun invoke() {
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of this fragment
         * using the provided parameters.
         * @return A new instance of fragment OpinionSuccessSheet.
         */
        fun newInstance(
            subCategories: List<SubCategoryModel>,
            title: String,
            desc: String,
            continueButtonText: String
        ): OpinionSuccessSheet {
            // putParcelableArrayList needs an ArrayList, so any List is copied into one.
            val categories = arrayListOf<SubCategoryModel>().apply {
                addAll(subCategories)
            }
            val bottomSheet = OpinionSuccessSheet()
            val b = Bundle()
            b.putString("title", title)
            b.putString("desc", desc)
            b.putString("continue_button_text", continueButtonText)
            b.putParcelableArrayList("sub_cat_list", categories)
            bottomSheet.arguments = b
            return bottomSheet
        }
    }
}
