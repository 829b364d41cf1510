/*
 * Routes one View click to one of seven handlers chosen by the action number fixed at
 * construction, casting target and argument to the types that handler expects. Cases 0 and 1
 * forward to a dialog listener or a callback, and case 1 then dismisses the card's bottom sheet.
 * Cases 2 to 5 drive the event detail screen, event list holders and a matched-item adapter. Any
 * other number runs the login step that requests an OTP for the typed mobile number. Callers must
 * pair each action with objects of the matching types, or the cast throws ClassCastException when
 * the click arrives.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.drabetia.events.details.EventsDetailsActivity;
import com.drabetia.events.model.EventDetailsUiModelTwo;
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel;
import com.drabetia.onboarding.login.LoginActivity;
import com.google.android.material.textfield.TextInputEditText;

import analytics.AnalyticsEvent;
import app.analytics2.EventTracker;
import app.events.EventKind;
import app.events.ui.ButtonsViewHolder;
import app.events.ui.EventViewHolder;
import app.opinion2.OpinionAction;
import app.text.ViewUtils;
import databinding.LoginBinding;
import databinding.VerifyOtpLayoutBinding;
import mobilebinding.EnterMobileLayoutBinding;
import opinion.adapters.ZenveRioAdapter;
import polls.EventsUiModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens; {@code action} selects which handler runs.
 */
public final class ActionClickListener
implements View.OnClickListener {
    /**
     * Selects the switch branch; any value other than 0 to 5, negatives included, falls into the
     * login branch rather than being rejected.
     */
    public final int action;
    /**
     * Second object of the chosen case, such as the Dialog for case 0 or the String label for case
     * 2; its type depends on action.
     */
    public final Object argument;
    /**
     * Owner object of the chosen case, usually the screen, holder or adapter whose members the
     * branch reads.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                DialogListener listener = (DialogListener)this.target;
                Dialog dialog = (Dialog)this.argument;
                // checkNotNullParameter throws NullPointerException if either object is null,
                // before the listener is reached.
                Intrinsics.checkNotNullParameter(listener, "$negativeButtonCLickListener");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Passes the dialog itself, so closing it is left to the listener; nothing in this
                // branch dismisses it.
                listener.onPositiveClick(dialog);
                return;
            }
            case 1: {
                kotlin.jvm.functions.Function0 ghostButtonOnClick = (kotlin.jvm.functions.Function0)this.target;
                ActionDialogCard actionDialogCard = (ActionDialogCard)this.argument;
                Intrinsics.checkNotNullParameter(ghostButtonOnClick, "$ghostbuttonOnClick");
                Intrinsics.checkNotNullParameter(actionDialogCard, "this$0");
                // The callback runs before the dismissal, so it still sees the sheet open; if the
                // callback throws, the sheet stays open.
                ghostButtonOnClick.invoke();
                androidx.appcompat.app.AppCompatDialog bottomSheetDialog = actionDialogCard.bottomSheetDialog;
                // A null sheet makes the call throw UninitializedPropertyAccessException, so the
                // throw on the next line is never reached.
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
                // Example: a yes price of "7.5" gives 7.5, while "abc" or a null string gives 5.0;
                // a null eventDetails gives 5.0 for both prices.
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
                // A null label becomes an empty string; the first argument here is 2, while the
                // matching branch in SheetClickListener passes 1.
                eventsDetailsActivity.showOpinionBottomSheet(2, yesPrice, noPrice, label == null ? "" : label, eventsDetailsActivity.eventCode);
                return;
            }
            case 3: {
                EventViewHolder eventViewHolder = (EventViewHolder)this.target;
                EventsUiModel event = (EventsUiModel)this.argument;
                Intrinsics.checkNotNullParameter(eventViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                // Reports the click as a Poll using the event's id, title and category, with null
                // as the last argument.
                eventViewHolder.clickListener.onEventClick(event.id, event.title, event.categoryId, EventKind.Poll, null);
                return;
            }
            case 4: {
                ButtonsViewHolder buttonsViewHolder = (ButtonsViewHolder)this.target;
                EventsUiModel event = (EventsUiModel)this.argument;
                Intrinsics.checkNotNullParameter(buttonsViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                Button yesButton = buttonsViewHolder.binding.upperCustomYesNoTab.btnYes;
                Intrinsics.checkNotNullExpressionValue(yesButton, "itemBinding.upperCustomYesNoTab.btnYes");
                Button noButton = buttonsViewHolder.binding.upperCustomYesNoTab.btnNo;
                Intrinsics.checkNotNullExpressionValue(noButton, "itemBinding.upperCustomYesNoTab.btnNo");
                // Both buttons are restyled before the report, which passes 2 as its last argument
                // where the SheetClickListener counterpart passes null.
                buttonsViewHolder.styleChoiceButtons(yesButton, noButton);
                buttonsViewHolder.reportEvent(buttonsViewHolder.itemClickListener, event, 2);
                return;
            }
            case 5: {
                ZenveRioAdapter zenveRioAdapter = (ZenveRioAdapter)this.target;
                ZenveRioModel.MatchedModel item = (ZenveRioModel.MatchedModel)this.argument;
                Intrinsics.checkNotNullParameter(zenveRioAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Hands the matched item to the adapter's callback; the adapter's own state is not
                // touched here.
                zenveRioAdapter.onMatchedClick.invoke(item);
                return;
            }
            default: {
                LoginActivity loginActivity = (LoginActivity)this.target;
                LoginBinding loginBinding = (LoginBinding)this.argument;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(loginBinding, "$this_with");
                // The login click is recorded with the tracker's default arguments before any UI
                // work.
                EventTracker.EventTrackerDefaults.trackScreenDefaults$default(loginActivity.getViewModel().eventTracker, AnalyticsEvent.LoginButtonClicked.name(), null, 2, null);
                LoginBinding binding = loginActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The binding is read again from the activity, so an unset binding throws here
                // rather than using the captured one.
                EditText otpField = (EditText)((VerifyOtpLayoutBinding)binding.verifyOtpLayout).otpValue6;
                Intrinsics.checkNotNullExpressionValue(otpField, "binding.verifyOtpLayout.otpValue6");
                ViewUtils.hideKeyboard(otpField);
                FullScreenLoader fullScreenLoader = loginActivity.fullScreenLoader;
                if (fullScreenLoader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fullScreenLoader");
                    throw null;
                }
                // The loader is shown before the request goes out; this branch does not hide it
                // again.
                fullScreenLoader.show();
                LoginBinding binding2 = loginActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The trimmed number is stored first because requestOtp is given the stored field;
                // " 12345 " becomes "12345", an empty field gives "", and String.valueOf turns a
                // null Editable into "null".
                loginActivity.mobileNumber = kotlin.text.StringsKt.trim(String.valueOf(((EnterMobileLayoutBinding)binding2.enterMobileLayout).mobileNumberEditText.getText())).toString();
                loginActivity.getViewModel().requestOtp(loginActivity.mobileNumber);
                // This second keyboard hide uses the binding captured when the listener was built,
                // not the activity's field.
                TextInputEditText mobileField = ((EnterMobileLayoutBinding)loginBinding.enterMobileLayout).mobileNumberEditText;
                Intrinsics.checkNotNullExpressionValue(mobileField, "enterMobileLayout.mobileNumberEditText");
                ViewUtils.hideKeyboard(mobileField);
                return;
            }
        }
    }

    /**
     * Parameters come in the order target, argument, action, unlike the field order.
     */
    public ActionClickListener(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }
}
