/*
 * Handles clicks for bottom-sheet dialogs and list screens, choosing one of six handlers by the
 * action number. Cases 0 and 1 run a button callback and then dismiss the owning sheet. Case 2
 * opens the opinion sheet with prices taken from the event details, and case 3 restyles yes/no
 * buttons before reporting the event. Case 4 flips a list item's expanded flag. Any other number
 * toggles a fragment's bottom sheet between collapsed and expanded and turns its arrow to match.
 * Target and argument must match the types each case casts them to.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;

import com.drabetia.events.details.EventsDetailsActivity;
import com.drabetia.events.model.EventDetailsUiModelTwo;
import com.drabetia.melrafen.ui.MelraFenFragment;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Collection;

import app.events.ui.ButtonsViewHolder;
import app.opinion2.OpinionAction;
import app.zenverio.ZenveRioViewHolder2;
import opinion.adapters.OpinionHeaderAdapter;
import polls.EventsUiModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens; {@code action} selects which handler runs.
 */
public final class SheetClickListener
implements View.OnClickListener {
    /**
     * Any value outside 0 to 4 falls into the bottom-sheet toggle branch.
     */
    public final int action;
    /**
     * Second object of the chosen case, such as the dialog card, the label or the arrow view.
     */
    public final Object argument;
    /**
     * Owner object of the chosen case, or the button callback for cases 0 and 1.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Stays null unless the default branch finds the sheet's container view.
        View bottomSheet = null;
        switch (this.action) {
            case 0: {
                kotlin.jvm.functions.Function0 primaryButtonOnClick = (kotlin.jvm.functions.Function0)this.target;
                ActionDialogCard actionDialogCard = (ActionDialogCard)this.argument;
                Intrinsics.checkNotNullParameter(primaryButtonOnClick, "$primarybuttonOnClick");
                Intrinsics.checkNotNullParameter(actionDialogCard, "this$0");
                // The callback runs before the sheet is dismissed; if it throws, the sheet stays
                // open.
                primaryButtonOnClick.invoke();
                androidx.appcompat.app.AppCompatDialog bottomSheetDialog = actionDialogCard.bottomSheetDialog;
                // A null sheet throws UninitializedPropertyAccessException, so the throw after it
                // is never reached.
                if (bottomSheetDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                bottomSheetDialog.dismiss();
                return;
            }
            case 1: {
                kotlin.jvm.functions.Function0 buttonOnClick = (kotlin.jvm.functions.Function0)this.target;
                SingleActionDialogView singleActionDialogView = (SingleActionDialogView)this.argument;
                Intrinsics.checkNotNullParameter(buttonOnClick, "$buttonOnClick");
                Intrinsics.checkNotNullParameter(singleActionDialogView, "this$0");
                buttonOnClick.invoke();
                // Same order as case 0, applied to the single-button dialog view.
                androidx.appcompat.app.AppCompatDialog bottomSheetDialog = singleActionDialogView.bottomSheetDialog;
                if (bottomSheetDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                bottomSheetDialog.dismiss();
                return;
            }
            case 2: {
                EventsDetailsActivity eventsDetailsActivity = (EventsDetailsActivity)this.target;
                String label = (String)this.argument;
                Intrinsics.checkNotNullParameter(eventsDetailsActivity, "this$0");
                eventsDetailsActivity.styleYesNoButtons();
                eventsDetailsActivity.trackOpinionNavigation(OpinionAction.YES_OR_NO_CLICKED);
                // Prices fall back to 5.0 when missing or not numeric
                EventDetailsUiModelTwo eventDetails = eventsDetailsActivity.eventDetails;
                String yesPriceText;
                Double yesPriceValue;
                double yesPrice;
                // Example: "12" gives 12.0, while a blank or non-numeric price, a null string or a
                // null eventDetails gives 5.0.
                if (eventDetails != null && (yesPriceText = eventDetails.getYesPrice()) != null && (yesPriceValue = kotlin.text.StringsKt.toDoubleOrNull(yesPriceText)) != null) {
                    yesPrice = yesPriceValue;
                } else {
                    yesPrice = 5.0;
                }
                EventDetailsUiModelTwo eventDetails2 = eventsDetailsActivity.eventDetails;
                String noPriceText;
                Double noPriceValue;
                double noPrice;
                if (eventDetails2 != null && (noPriceText = eventDetails2.getNoPrice()) != null && (noPriceValue = kotlin.text.StringsKt.toDoubleOrNull(noPriceText)) != null) {
                    noPrice = noPriceValue;
                } else {
                    noPrice = 5.0;
                }
                // Passes 1 as the first argument, where the matching ActionClickListener branch
                // passes 2; a null label becomes "".
                eventsDetailsActivity.showOpinionBottomSheet(1, yesPrice, noPrice, label == null ? "" : label, eventsDetailsActivity.eventCode);
                return;
            }
            case 3: {
                ButtonsViewHolder buttonsViewHolder = (ButtonsViewHolder)this.target;
                EventsUiModel event = (EventsUiModel)this.argument;
                Intrinsics.checkNotNullParameter(buttonsViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                Button yesButton = buttonsViewHolder.binding.upperCustomYesNoTab.btnYes;
                Intrinsics.checkNotNullExpressionValue(yesButton, "itemBinding.upperCustomYesNoTab.btnYes");
                Button noButton = buttonsViewHolder.binding.upperCustomYesNoTab.btnNo;
                Intrinsics.checkNotNullExpressionValue(noButton, "itemBinding.upperCustomYesNoTab.btnNo");
                buttonsViewHolder.styleChoiceButtons(yesButton, noButton);
                // Reports with null as the last argument, where ActionClickListener's case 4
                // passes 2.
                buttonsViewHolder.reportEvent(buttonsViewHolder.itemClickListener, event, null);
                return;
            }
            case 4: {
                ZenveRioViewHolder2 zenveRioViewHolder2 = (ZenveRioViewHolder2)this.target;
                OpinionHeaderAdapter opinionHeaderAdapter = (OpinionHeaderAdapter)this.argument;
                Intrinsics.checkNotNullParameter(zenveRioViewHolder2, "$holder");
                Intrinsics.checkNotNullParameter(opinionHeaderAdapter, "this$0");
                // A position of -1 or an empty list leaves every item untouched.
                int position = zenveRioViewHolder2.h();
                if (position != -1) {
                    Collection currentList = opinionHeaderAdapter.getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
                    if (!currentList.isEmpty()) {
                        // Toggle the item's expanded state and redraw it
                        opinionHeaderAdapter.getCurrentList().get(position).expanded ^= true;
                        opinionHeaderAdapter.j(position);
                    }
                }
                return;
            }
            default: {
                MelraFenFragment melraFenFragment = (MelraFenFragment)this.target;
                View arrowView = (AppCompatImageView)this.argument;
                Intrinsics.checkNotNullParameter(melraFenFragment, "this$0");
                Intrinsics.checkNotNullParameter(arrowView, "$this_with");
                Dialog dialog = melraFenFragment.getDialog();
                androidx.appcompat.app.AppCompatDialog sheetDialog;
                // A missing dialog or one that is not a BottomSheetDialog leaves sheetDialog null,
                // and the click then does nothing.
                if (dialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
                    sheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog)dialog;
                } else {
                    sheetDialog = null;
                }
                if (sheetDialog != null) {
                    // design_bottom_sheet is the Material container view that carries the
                    // BottomSheetBehavior.
                    bottomSheet = sheetDialog.findViewById(R.id.design_bottom_sheet);
                }
                if (bottomSheet != null) {
                    // Switch between collapsed (4) and expanded (3), turning the arrow to match
                    if (BottomSheetBehavior.from(bottomSheet).getState() == 4) {
                        BottomSheetBehavior.from(bottomSheet).setState(3);
                        arrowView.setRotation(180.0F);
                    } else {
                        BottomSheetBehavior.from(bottomSheet).setState(4);
                        arrowView.setRotation(0.0F);
                    }
                }
                return;
            }
        }
    }

    /**
     * Parameters come in the order target, argument, action, unlike the field order.
     */
    public SheetClickListener(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }
}
