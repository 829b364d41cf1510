/*
 * Holds typed references for a sell order item rooted at a ConstraintLayout: three buttons, two
 * inner ConstraintLayouts, an image and several text views. The constructor stores its fourteen
 * arguments unchanged, with no lookups or checks, and getRoot returns rootView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SellOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnCancel, btnCancelOrder and btnSell share one type, so the order of the constructor's
   * arguments alone decides which button each field holds.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnCancelOrder;

  @NonNull
  public final AppCompatButton btnSell;

  /**
   * clCancel and clOrderItem are ConstraintLayouts like rootView, but getRoot returns only
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clOrderItem;

  @NonNull
  public final AppCompatImageView clPotentialWin;

  /**
   * clSell and imgPiggyBank are plain TextView, while the remaining text fields are
   * AppCompatTextView.
   */
  @NonNull
  public final TextView clSell;

  @NonNull
  public final TextView imgPiggyBank;

  /**
   * Four AppCompatTextView parameters in a row, from imgPotentialWin to tvChoice, so callers must
   * keep their order when building the binding.
   */
  @NonNull
  public final AppCompatTextView imgPotentialWin;

  @NonNull
  public final AppCompatTextView llPotentialWinAmount;

  @NonNull
  public final AppCompatTextView sellPrice;

  @NonNull
  public final AppCompatTextView sellQuantity;

  @NonNull
  public final AppCompatTextView tvChoice;

  public SellOrderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnCancelOrder, @NonNull AppCompatButton btnSell,
      @NonNull ConstraintLayout clCancel, @NonNull ConstraintLayout clOrderItem,
      @NonNull AppCompatImageView clPotentialWin, @NonNull TextView clSell,
      @NonNull TextView imgPiggyBank, @NonNull AppCompatTextView imgPotentialWin,
      @NonNull AppCompatTextView llPotentialWinAmount, @NonNull AppCompatTextView sellPrice,
      @NonNull AppCompatTextView sellQuantity, @NonNull AppCompatTextView tvChoice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelOrder = btnCancelOrder;
    this.btnSell = btnSell;
    this.clCancel = clCancel;
    this.clOrderItem = clOrderItem;
    this.clPotentialWin = clPotentialWin;
    this.clSell = clSell;
    this.imgPiggyBank = imgPiggyBank;
    this.imgPotentialWin = imgPotentialWin;
    this.llPotentialWinAmount = llPotentialWinAmount;
    this.sellPrice = sellPrice;
    this.sellQuantity = sellQuantity;
    this.tvChoice = tvChoice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
