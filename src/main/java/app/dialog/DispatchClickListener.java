/*
 * Dispatches one View click to one of seven handlers picked by the action number, casting target
 * and argument for each case. Case 5 works on a view from package bj and can end in the Cashfree
 * checkout activity, case 4 submits the login OTP, case 3 forwards an unmatched item, case 2 opens
 * the app-update screen, case 1 reports a poll event and case 0 forwards a dialog's negative
 * button. Any other number hands the click to the video player controller through
 * handleDefaultClick. A mismatched target or argument type throws ClassCastException at click
 * time.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.drabetia.common.model.VersionModel;
import com.drabetia.home.bottom_tab_live_events.LiveEventsContainerFragment;
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel;
import com.drabetia.onboarding.login.LoginActivity;
import com.drabetia.prod.R;
import com.drabetia.updateapp.UpdateAppActivity;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.exoplayer2.ExoPlayer;

import analytics.AnalyticsEvent;
import app.analytics2.EventTracker;
import app.events.EventKind;
import app.events.ui.EventViewHolder;
import app.text.ViewUtils;
import databinding.LoginBinding;
import databinding.VerifyOtpLayoutBinding;
import opinion.adapters.ZenveRioAdapter;
import player.VideoPlayerController;
import polls.EventsUiModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens; {@code action} selects which handler runs.
 */
public final class DispatchClickListener
implements View.OnClickListener {
    /**
     * Any value outside 0 to 5, including negatives, reaches handleDefaultClick.
     */
    public final int action;
    public final Object argument;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int selectedAction = this.action;
        // Set to 1 only when the OTP input is empty; only case 4 reads it.
        int otpEmpty = 0;
        switch (selectedAction) {
            case 5: {
                bj.q_2 upiView = (bj.q_2)this.target;
                bj.q_2.c_2 upiListener = (bj.q_2.c_2)this.argument;
                upiView.W("");
                // 8 is View.GONE, so the view is hidden and takes no layout space.
                upiView.x.setVisibility(8);
                // When A is false the branch calls Y and stops; otherwise A is cleared first, so
                // the next click takes the Y path.
                if (!upiView.A) {
                    upiView.Y();
                    return;
                }
                upiView.A = false;
                upiView.m.setVisibility(8);
                upiView.r.a();
                PaymentMode paymentMode = PaymentMode.UPI_INTENT;
                ((CashfreeNativeCheckoutActivity)upiListener).E0();
                return;
            }
            case 4: {
                LoginActivity loginActivity = (LoginActivity)this.target;
                LoginBinding loginBinding = (LoginBinding)this.argument;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(loginBinding, "$this_with");
                // The verify click is logged before validation, so empty submissions are tracked
                // too.
                EventTracker.EventTrackerDefaults.trackScreenDefaults$default(loginActivity.getViewModel().eventTracker, AnalyticsEvent.VerifyButtonClicked.name(), null, 2, null);
                LoginBinding binding = loginActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText = (EditText)((VerifyOtpLayoutBinding)binding.verifyOtpLayout).otpValue6;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.verifyOtpLayout.otpValue6");
                ViewUtils.hideKeyboard(editText);
                // Only an input of length 0 shows the empty-OTP failure dialog; any non-empty
                // input goes to verifyOtp unchanged.
                if (loginActivity.otpInput.length() == 0) {
                    otpEmpty = 1;
                }
                if (otpEmpty != 0) {
                    String string = loginActivity.getString(R.string.otp_verification_empty_otp);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.otp_verification_empty_otp)");
                    LoginActivity.showOtpFailureDialog(loginActivity, string, 1);
                } else {
                    loginActivity.verifyOtp(loginActivity.otpInput);
                }
                // The keyboard is hidden once more through the captured binding, whichever outcome
                // ran above.
                EditText editText2 = (EditText)((VerifyOtpLayoutBinding)loginBinding.verifyOtpLayout).otpValue6;
                Intrinsics.checkNotNullExpressionValue(editText2, "verifyOtpLayout.otpValue6");
                ViewUtils.hideKeyboard(editText2);
                return;
            }
            case 3: {
                ZenveRioAdapter zenveRioAdapter = (ZenveRioAdapter)this.target;
                ZenveRioModel.UnMatchedModel item = (ZenveRioModel.UnMatchedModel)this.argument;
                Intrinsics.checkNotNullParameter(zenveRioAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                zenveRioAdapter.onUnmatchedClick.invoke(item);
                return;
            }
            case 2: {
                VersionModel versionModel = (VersionModel)this.target;
                LiveEventsContainerFragment fragment = (LiveEventsContainerFragment)this.argument;
                Intrinsics.checkNotNullParameter(versionModel, "$versionModel");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Without APK details the click does nothing, and no update screen opens.
                if (versionModel.getLatestApkDetails() == null) {
                    return;
                }
                Context context = fragment.getContext();
                // A null context, as when the fragment is not attached, also ends the click
                // silently.
                if (context == null) {
                    return;
                }
                Intent intent = new Intent(context, UpdateAppActivity.class);
                // Three extras carry the APK details plus the title and subtitle of the update
                // screen details, keyed by these literal strings.
                intent.putExtra("LATEST_APK_DETAILS", versionModel.getLatestApkDetails());
                intent.putExtra("Update_App_Title", versionModel.getUpdateAppScreenDetails().getTitle());
                intent.putExtra("Update_App_SubTitle", versionModel.getUpdateAppScreenDetails().getSubTitle());
                context.startActivity(intent);
                return;
            }
            case 1: {
                EventViewHolder eventViewHolder = (EventViewHolder)this.target;
                EventsUiModel event = (EventsUiModel)this.argument;
                Intrinsics.checkNotNullParameter(eventViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                // Same poll navigation as case 3 of ActionClickListener.
                eventViewHolder.clickListener.onEventClick(event.id, event.title, event.categoryId, EventKind.Poll, null);
                return;
            }
            case 0: {
                DialogListener listener = (DialogListener)this.target;
                Dialog dialog = (Dialog)this.argument;
                Intrinsics.checkNotNullParameter(listener, "$positiveButtonClickListener");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Calls onNegativeClick with the dialog; whether it is dismissed is left to the
                // listener.
                listener.onNegativeClick(dialog);
                return;
            }
            default: {
                this.handleDefaultClick(view);
                return;
            }
        }
    }

    /**
     * Parameters come in the order target, argument, action, unlike the field order.
     */
    public DispatchClickListener(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    /**
     * target must be the VideoPlayerController and argument its ExoPlayer; the clicked view is
     * passed along as well.
     */
    private final void handleDefaultClick(View view) {
        VideoPlayerController.onVideoClick((VideoPlayerController)this.target, (ExoPlayer)this.argument, view);
    }
}
