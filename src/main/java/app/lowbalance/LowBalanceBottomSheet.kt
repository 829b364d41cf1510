/*
 * A bottom sheet that inflates a layout holding a ComposeView and renders the low-balance screen
 * into it from its arguments. onCreateView must build the binding before onViewCreated reads it to
 * set the content. Each button runs the action the host supplied and then dismisses the sheet.
 */
package app.lowbalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintWithViewBinding
import com.drabetia.prod.R
import com.drabetia.uicomponents.lowbalance.model.InsufficientBalanceError

class LowBalanceBottomSheet : HiltBottomSheetFragment() {

    lateinit var binding: ConstraintWithViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_low_balance_bottom_sheet, container, false)
        // If the compose view is missing, this fails fast and names the resource.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.compose)
            )
        binding = ConstraintWithViewBinding(view as ConstraintLayout, composeView, 2)
        return binding.layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.content as ComposeView).setContent {
            // If the BALANCE argument is absent, the cast throws, and if the IS_ONBOARDING_L1 flag
            // is absent, it is treated as false.
            LowBalanceScreen(
                insufficientBalanceError = arguments?.get("BALANCE") as InsufficientBalanceError,
                showLuckyDrawButton = arguments?.getBoolean("IS_ONBOARDING_L1") ?: false,
                onButtonClicked = {
                    onPrimaryAction.invoke()
                    dismiss()
                },
                onLuckyDrawButtonClicked = {
                    onSecondaryAction.invoke()
                    dismiss()
                }
            )
        }
    }

    /**
     * These are read only at tap time, so a host may assign them at any point before then, and
     * they default to doing nothing.
     */
    var onPrimaryAction: () -> Unit = {}
    var onSecondaryAction: () -> Unit = {}
}
