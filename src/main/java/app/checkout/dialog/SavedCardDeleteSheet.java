/*
 * Asks the user to confirm deleting one saved card, in a bottom sheet. The constructor only stores
 * the theme, the card and its listener. onCreate inflates the layout, shows the card's instrument
 * display text and colours the two buttons from the theme. It then hands the close, cancel and
 * confirm clicks to click routers built with this sheet. The view fields are null until onCreate
 * has run.
 */
package app.checkout.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drabetia.prod.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import app.di.ClickRouterA;
import app.di.ClickRouterB;

import app.home3.ClickRouter;

import savedcards.SavedCardsPanel;

public final class SavedCardDeleteSheet extends BottomSheetDialog {
   public AppCompatImageView closeButton;
   public MaterialButton cancelButton;
   public MaterialButton confirmButton;
   public final CFTheme theme;
   public final SavedCardsResponse.SavedCards savedCards;
   public final SavedCardsPanel.DeleteCardListener listener;
   public AppCompatTextView maskedNumberView;

   public SavedCardDeleteSheet(Context context, CFTheme theme, SavedCardsResponse.SavedCards savedCards, SavedCardsPanel.DeleteCardListener listener) {
      super(context, R.style.CFBottomSheetDialog);
      this.theme = theme;
      this.savedCards = savedCards;
      this.listener = listener;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.cf_saved_card_delete_dialog);
      this.maskedNumberView = (AppCompatTextView)this.findViewById(R.id.tv_masked_card_number);
      this.closeButton = (AppCompatImageView)this.findViewById(R.id.iv_dialog_close);
      this.cancelButton = (MaterialButton)this.findViewById(R.id.btn_delete_cancel);
      this.confirmButton = (MaterialButton)this.findViewById(R.id.btn_delete_confirm);
      // A state and its negation; ColorStateList uses the first matching row, so the theme colour
      // applies in the first state and the fixed constant in the other.
      final int[][] textStates = new int[][]{{16842910}, {-16842910}};
      // parseColor throws IllegalArgumentException on an unparsable theme string.
      final int enabledBgColor = Color.parseColor(this.theme.getButtonBackgroundColor());
      final int disabledBgColor = -7829368;
      final int enabledTextColor = Color.parseColor(this.theme.getButtonTextColor());
      final int disabledTextColor = -1;
      final int[] bgColors = new int[]{enabledBgColor, disabledBgColor};
      final ColorStateList bgColorStateList = new ColorStateList(textStates, bgColors);
      final int[] textColors = new int[]{enabledTextColor, disabledTextColor};
      final ColorStateList textColorStateList = new ColorStateList(textStates, textColors);
      // Confirm is filled with the button background colour and uses the button text colour;
      // cancel reuses the background list for both its text and its outline.
      this.confirmButton.setBackgroundTintList(bgColorStateList);
      this.confirmButton.setTextColor(textColorStateList);
      this.cancelButton.setTextColor(bgColorStateList);
      this.cancelButton.setStrokeColor(bgColorStateList);
      // Back press and a touch outside the sheet both dismiss it.
      this.setCancelable(true);
      this.setCanceledOnTouchOutside(true);
      // The text is shown exactly as getInstrumentDisplay returns it; this sheet does no masking
      // of its own.
      this.maskedNumberView.setText(this.savedCards.getInstrumentDisplay());
      this.closeButton.setOnClickListener(new ClickRouterB(this, 10));
      this.cancelButton.setOnClickListener(new ClickRouterA(this, 9));
      this.confirmButton.setOnClickListener(new ClickRouter(this, 9));
   }
}
