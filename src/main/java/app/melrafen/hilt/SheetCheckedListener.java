/*
 * Routes a checkbox change to one of two targets, chosen by kind. For kind 0 the sheet is a
 * MelraFenFragment. Checking the box applies the primary submit-button style, but only when the
 * quantity field holds a number within range. Unchecking always applies the disabled style. For
 * other kinds the sheet is a UpiPaymentModeView, whose checked field mirrors the state.
 */
package app.melrafen.hilt;

import android.text.Editable;
import android.widget.Button;
import android.widget.CompoundButton;

import app.binding.TradeQuantityBinding;
import app.text.ViewUtils;

import checkout.paymentmodes.UpiPaymentModeView;

import com.drabetia.melrafen.ui.MelraFenFragment;

public final class SheetCheckedListener implements CompoundButton.OnCheckedChangeListener {
  // 0: poll place quantity check; any other value: stores the state on a payment mode view
  public final int kind;
  public final Object sheet;

  public SheetCheckedListener(Object bottomSheet, int kind) {
    this.kind = kind;
    sheet = bottomSheet;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    switch (kind) {
      case 0:
      {
        MelraFenFragment fragment = (MelraFenFragment) sheet;
        if (isChecked) {
          TradeQuantityBinding tradeQuantityBinding = (TradeQuantityBinding) fragment.binding.quantityBinding;

          Editable quantityText = tradeQuantityBinding.quantityInput.getText();

          // A blank quantity leaves the button as it was.
          if (!ViewUtils.isNotBlank(quantityText)) {
            return;
          }

          // Premium users get a limit of 30, others 300; for example, 50 is in range for a
          // non-premium user but not for a premium one.
          int maxLimit = fragment.getViewModel().isPremiumUser() ? 30 : 300;

          boolean quantityInRange = 1 <= Integer.parseInt(quantityText.toString()) && Integer.parseInt(quantityText.toString()) <= maxLimit;

          // An out-of-range value also leaves the button untouched rather than disabling it.
          if (quantityInRange) {
            Button button = (Button) fragment.binding.btnSubmit;
            ViewUtils.applyPrimaryButton(button);
          }
        }
        else {
        Button button = (Button) fragment.binding.btnSubmit;
        ViewUtils.applyDisabledButton(button);
        }
        return;
      }
      default:
        ((UpiPaymentModeView) sheet).checked = isChecked;
        return;
    }
  }
}
