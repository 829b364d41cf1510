/*
 * Adjusts a bottom sheet once its dialog is shown, according to kind. For kind 0 it finds the
 * sheet's design_bottom_sheet view and attaches a callback that lets the MelraFenFragment rotate
 * its arrow as the sheet moves. For other kinds it stretches that view to its parent's height and
 * expands the sheet.
 */
package app.melrafen.hilt;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.drabetia.melrafen.ui.MelraFenFragment;
import com.cashfree.pg.core.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetShowListener implements DialogInterface.OnShowListener {
  // 0: poll place sheet; any other value: a sheet expanded to full height
  public final int kind;
  public final com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet;

  public SheetShowListener(com.google.android.material.bottomsheet.BottomSheetDialogFragment bottomSheet, int kind) {
    this.kind = kind;
    sheet = bottomSheet;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    switch (kind) {
      case 0:
      {
        MelraFenFragment fragment = (MelraFenFragment) sheet;
        View content = null;
        androidx.appcompat.app.AppCompatDialog dialog;
        // Any other dialog type leaves content null, so no callback is added.
        if (dialogInterface instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
          dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface;
        } else {
          dialog = null;
        }
        if (dialog != null) {
          content = dialog.findViewById(R.id.design_bottom_sheet);
        }

        // Without the sheet view there is nothing to pass to BottomSheetBehavior.from, so the
        // callback is skipped.
        if (content != null) {
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(content);
        behavior.addBottomSheetCallback(new MelraFenFragment.ArrowRotationCallback(fragment));
        }
        return;
      }
      default:
      {
        View content = ((com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface)
            .findViewById(R.id.design_bottom_sheet);
        if (content != null) {
          BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(content);
          ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
          if (layoutParams != null) {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the sheet becomes as tall as its
            // parent.
            layoutParams.height = -1;
            content.setLayoutParams(layoutParams);
          }
          // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of stopping
          // at its peek height.
          behavior.setState(3);
        }
        return;
      }
    }
  }
}
