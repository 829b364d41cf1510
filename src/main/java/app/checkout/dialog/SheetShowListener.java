/*
 * Finishes setting up a bottom sheet once it is shown, choosing the work by variant. Variant 0
 * serves UpiSheet. It inflates a footer holding the pay button into the sheet's container, then
 * binds and wires that button. It also builds the UPI app adapter over the sheet's app list and
 * expands the sheet. Every other variant treats the dialog as a PaymentBaseFragment, expands it
 * and registers a SheetStateCallback on its behaviour.
 */
package app.checkout.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import app.callbacks.CallbackAdapter;

import app.tasks2.PostedTask;

import ui.PayButtonBinder;

import app.home3.ClickRouter;

import sheets.PaymentBaseFragment;

import sheets.SheetStateCallback;

public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;

    public SheetShowListener(BottomSheetDialog dialog, int i) {
        this.variant = i;
        this.dialog = dialog;
    }

    public final int variant;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.variant) {
            case 0:
                UpiSheet upiSheet = (UpiSheet) this.dialog;
                BottomSheetDialog shownDialog = (BottomSheetDialog) dialogInterface;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) shownDialog.findViewById(R.id.coordinator);
                FrameLayout frameLayout = (FrameLayout) upiSheet.findViewById(R.id.container);
                View buttonLayout = shownDialog.getLayoutInflater().inflate(com.drabetia.prod.R.layout.cf_dialog_layout_button, null);
                // Full width, height wrapping its content, pinned to the bottom of the container
                // frame.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                layoutParams.gravity = 80;
                buttonLayout.setLayoutParams(layoutParams);
                frameLayout.addView(buttonLayout);
                // post queues the task to run on the UI thread after the footer has been attached
                // to the container; it receives the coordinator, the footer and the container.
                buttonLayout.post(new PostedTask(coordinatorLayout, buttonLayout, frameLayout, 2));
                MaterialButton materialButton = (MaterialButton) buttonLayout.findViewById(com.drabetia.prod.R.id.btn_pay);
                // Only assigned here, so UpiSheet.payButton stays null until the sheet has been
                // shown.
                upiSheet.payButton = materialButton;
                PayButtonBinder.bind(materialButton, upiSheet.orderDetails, upiSheet.theme);
                // CallbackAdapter wraps the sheet; SelectionClickListener casts its target back to
                // UpiSheet, so this wrapper type must be kept.
                UpiSheet.UpiAppAdapter upiAppAdapter = new UpiSheet.UpiAppAdapter(upiSheet.theme, new CallbackAdapter(upiSheet, 8));
                upiSheet.payButton.setOnClickListener(new ClickRouter(upiSheet, 10));
                // Shares the sheet's list object rather than a copy, so the rows show whatever
                // that list holds.
                upiAppAdapter.upiApps = upiSheet.upiApps;
                upiAppAdapter.notifyDataSetChanged();
                ((RecyclerView) upiSheet.findViewById(com.drabetia.prod.R.id.upi_rv)).setAdapter(upiAppAdapter);
                // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead
                // of at its peek height.
                BottomSheetBehavior.from((FrameLayout) shownDialog.findViewById(R.id.design_bottom_sheet)).setState(3);
                return;
            default:
                BottomSheetDialog shownSheet = (BottomSheetDialog) dialogInterface;
                // Any non-zero variant requires the dialog to be a PaymentBaseFragment, or this
                // cast fails.
                PaymentBaseFragment paymentBaseFragment = (PaymentBaseFragment) this.dialog;
                FrameLayout frameLayout2 = (FrameLayout) shownSheet.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(frameLayout2).setState(3);
                BottomSheetBehavior.from(frameLayout2).addBottomSheetCallback(new SheetStateCallback(paymentBaseFragment));
                return;
        }

    }
}
