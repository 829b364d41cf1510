/*
 * Dispatches a click to one of five handlers picked by kind, casting target and argument to the
 * types that handler needs. Kind 0 opens the opinion sheet with parsed last-trade prices, kind 1
 * restyles the yes/no buttons and passes the item to notifyOptionClicked, kind 2 shows a bounded
 * date picker, and kind 3 validates and submits the edit-profile form. Every other value starts a
 * UPI intent payment for the chosen app. Apart from its three final fields the listener keeps no
 * state, so a mismatched target or argument fails only at click time, with a ClassCastException.
 */
package app.ui.handlers;

import android.app.DatePickerDialog;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatEditText;

import com.drabetia.prod.databinding.LayoutEditProfileDialogBinding;
import app.account.EditProfileRequestBody;
import app.dialog.SingleActionDialogView;
import app.events.ui.ButtonsViewHolder;
import app.opinion2.OpinionAction;
import app.profile.ui.ProfileEditDialog;
import app.profile.ui.ProfileEventListener;
import app.text.ViewUtils;
import com.drabetia.common.ui.spinner_text.SpinnerTextView;
import com.drabetia.events.details.EventsDetailsActivity;
import com.drabetia.events.model.EventDetailsUiModelTwo;
import com.drabetia.payments.ui.KYCDetailsActivity;
import com.drabetia.prod.R;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.upi.CFUPI;
import com.cashfree.pg.core.api.upi.CFUPIPayment;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;

import id.wallet.EditProfileFormStatus;
import id.wallet.ValidationError;
import java.util.Calendar;
import java.util.Objects;
import belreza.c_2;
import kotlin.jvm.internal.Intrinsics;
import app.payments.inject.n1_2;
import polls.EventsUiModel;
import kotlin.text.StringsKt;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 3 have their own cases, and any other value,
     * negative included, runs the payment branch.
     */
    public final int kind;
    /**
     * The object the handler acts on: an activity, view holder, dialog or app selector, with the
     * required class fixed by kind.
     */
    public final Object target;
    /**
     * Extra input for the handler: event details, list item, date listener, profile callback or
     * chosen UPI app, again fixed by kind.
     */
    public final Object argument;

    /**
     * The parameter order (target, argument, kind) differs from the field order, so callers must
     * pass kind last.
     */
    public MultiClickListener(final Object target, final Object argument, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(final View source) {
        switch (kind) {
            case 0: {
                final EventsDetailsActivity context = (EventsDetailsActivity) target;
                final EventDetailsUiModelTwo eventsDetails = (EventDetailsUiModelTwo) argument;

                Intrinsics.checkNotNullParameter(context, "this$0");
                Intrinsics.checkNotNullParameter(eventsDetails, "$eventsDetails");
                // Tracking is recorded before any price parsing, so the click is logged even if a
                // later step throws.
                context.trackOpinionNavigation(OpinionAction.PLACE_YOUR_OPINION_CLICKED);
                // Prices come from the activity's current eventDetails rather than the
                // eventsDetails captured in argument; the captured one supplies only the
                // applicable value source.
                EventDetailsUiModelTwo event = context.eventDetails;

                // Falls back to 5.0 when the last trade value is absent or not a number
                String lastTradeYesText;
                Double parsedLastTradeYes;
                final double lastTradeYes;
                if (event != null && (lastTradeYesText = event.getLastTradeYes()) != null
                        && (parsedLastTradeYes = StringsKt.toDoubleOrNull(lastTradeYesText)) != null) {
                    lastTradeYes = parsedLastTradeYes;
                } else {
                    lastTradeYes = 5.0;
                }
                // eventDetails is read again for the no price, and each side applies its fallback
                // on its own, so a missing yes price does not affect the no price.
                event = context.eventDetails;
                String lastTradeNoText;
                Double parsedLastTradeNo;
                final double lastTradeNo;
                if (event != null && (lastTradeNoText = event.getLastTradeNo()) != null
                        && (parsedLastTradeNo = StringsKt.toDoubleOrNull(lastTradeNoText)) != null) {
                    lastTradeNo = parsedLastTradeNo;
                } else {
                    lastTradeNo = 5.0;
                }

                String applicableValueSource = eventsDetails.getApplicableValueSource();
                // A null source becomes an empty string, so the sheet always receives a non-null
                // value.
                if (applicableValueSource == null) {
                    applicableValueSource = "";
                }
                // The first argument is always 1 in this branch; the activity's eventCode is
                // passed alongside both prices.
                context.showOpinionBottomSheet(1, lastTradeYes, lastTradeNo, applicableValueSource, context.eventCode);
                break;
            }
            case 1: {
                final ButtonsViewHolder context = (ButtonsViewHolder) target;
                final EventsUiModel item = (EventsUiModel) argument;

                Intrinsics.checkNotNullParameter(context, "this$0");
                Intrinsics.checkNotNullParameter(item, "$event");
                // checkNotNullExpressionValue throws if the binding's yes button is null, naming
                // the expression in the error.
                Button button = context.itemBinding.upperCustomYesNoTab.btnYes;
                Intrinsics.checkNotNullExpressionValue(button, "itemBinding.upperCustomYesNoTab.btnYes");
                Button view = context.itemBinding.upperCustomYesNoTab.btnNo;
                Intrinsics.checkNotNullExpressionValue(view, "itemBinding.upperCustomYesNoTab.btnNo");
                // Yes is passed before no, and the buttons are styled before the item listener is
                // notified.
                context.styleChoiceButtons(button, view);
                context.notifyOptionClicked(context.itemClickListener, item, 1);
                break;
            }
            case 2: {
                final KYCDetailsActivity kycDetailsActivity = (KYCDetailsActivity) target;
                final DatePickerDialog.OnDateSetListener dateSetListener = (DatePickerDialog.OnDateSetListener) argument;

                Intrinsics.checkNotNullParameter(kycDetailsActivity, "this$0");
                Intrinsics.checkNotNullParameter(dateSetListener, "$date");
                // Calendar.get with 1, 2 and 5 reads YEAR, MONTH and DAY_OF_MONTH from the
                // activity's calendar, so the picker opens on that date. MONTH is zero-based, the
                // same convention DatePickerDialog expects.
                final DatePickerDialog createDatePickerDialog = new DatePickerDialog(kycDetailsActivity, dateSetListener, kycDetailsActivity.calendar.get(1), kycDetailsActivity.calendar.get(2), kycDetailsActivity.calendar.get(5));
                final DatePicker getDatePicker = createDatePickerDialog.getDatePicker();
                final Calendar instance = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                // The max date is whatever instant ViewUtils.subtractEighteenYears leaves in a
                // fresh calendar for now, so later dates cannot be picked.
                ViewUtils.subtractEighteenYears(instance);
                getDatePicker.setMaxDate(instance.getTimeInMillis());
                final DatePicker getDatePicker2 = createDatePickerDialog.getDatePicker();
                final Calendar instance2 = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance2, "getInstance()");
                // The min date likewise comes from a second fresh calendar adjusted by
                // ViewUtils.subtractHundredYears; separate instances keep the two adjustments from
                // compounding.
                ViewUtils.subtractHundredYears(instance2);
                getDatePicker2.setMinDate(instance2.getTimeInMillis());
                // Both bounds are applied before show, and the chosen date is delivered to the
                // listener passed in argument.
                createDatePickerDialog.show();
                break;
            }
            case 3: {
                final ProfileEditDialog profileEditDialog = (ProfileEditDialog) target;
                final ProfileEventListener profileEventListener = (ProfileEventListener) argument;

                Intrinsics.checkNotNullParameter(profileEditDialog, "this$0");
                Intrinsics.checkNotNullParameter(profileEventListener, "$editProfileCallback");
                // All four fields are reset to the normal background before validating, so an
                // error outline left by an earlier failed submit disappears once that field is
                // fixed. A null binding raises Kotlin's uninitialized-property exception, and the
                // throw null after it is never reached.
                LayoutEditProfileDialogBinding binding = profileEditDialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatEditText) binding.editName).setBackgroundResource(R.drawable.bg_rounded_both);
                ((AppCompatEditText) binding.editEmail).setBackgroundResource(R.drawable.bg_rounded_both);
                ((AppCompatEditText) binding.editDob).setBackgroundResource(R.drawable.bg_rounded_both);
                ((SpinnerTextView) binding.editState).setBackgroundResource(R.drawable.bg_rounded_both);

                // Every read re-fetches binding and repeats the null check. Trimming makes
                // whitespace-only input count as empty, so a name of three spaces fails as
                // NameMissing.
                LayoutEditProfileDialogBinding tradeFeedItemBinding = profileEditDialog.binding;
                if (tradeFeedItemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final String name = StringsKt.trim(String.valueOf(((AppCompatEditText) tradeFeedItemBinding.editName).getText())).toString();

                LayoutEditProfileDialogBinding tradeFeedItemBinding2 = profileEditDialog.binding;
                if (tradeFeedItemBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final String email = StringsKt.trim(String.valueOf(((AppCompatEditText) tradeFeedItemBinding2.editEmail).getText())).toString();

                LayoutEditProfileDialogBinding tradeFeedItemBinding3 = profileEditDialog.binding;
                if (tradeFeedItemBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final String dob = StringsKt.trim(String.valueOf(((AppCompatEditText) tradeFeedItemBinding3.editDob).getText())).toString();

                LayoutEditProfileDialogBinding tradeFeedItemBinding4 = profileEditDialog.binding;
                if (tradeFeedItemBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The state comes from the SpinnerTextView's text rather than an EditText, but is
                // trimmed and checked the same way.
                final String state = StringsKt.trim(((SpinnerTextView) tradeFeedItemBinding4.editState).getText().toString()).toString();

                // The first failing check decides which field is reported
                final EditProfileFormStatus isFormValid;
                if (name.length() == 0) {
                    isFormValid = new EditProfileFormStatus(false, ValidationError.NameMissing);
                } else if (email.length() == 0) {
                    isFormValid = new EditProfileFormStatus(false, ValidationError.EmailMissing);
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    isFormValid = new EditProfileFormStatus(false, ValidationError.InvalidEmail);
                } else if (dob.length() == 0) {
                    isFormValid = new EditProfileFormStatus(false, ValidationError.DobMissing);
                } else if (state.length() == 0) {
                    isFormValid = new EditProfileFormStatus(false, ValidationError.StateMissing);
                } else {
                    // The status is valid only when all five checks pass, and then no error is
                    // attached.
                    isFormValid = new EditProfileFormStatus(true, null);
                }

                if (isFormValid.isValidationSuccess()) {
                    // phone is not part of the form and is taken unchanged from the dialog.
                    final String phone = profileEditDialog.phone;

                    LayoutEditProfileDialogBinding tradeFeedItemBinding5 = profileEditDialog.binding;
                    if (tradeFeedItemBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // Field values are read and trimmed a second time here rather than reusing the
                    // name, email, dob and state strings from above.
                    final String requestName = StringsKt.trim(String.valueOf(((AppCompatEditText) tradeFeedItemBinding5.editName).getText())).toString();

                    LayoutEditProfileDialogBinding tradeFeedItemBinding6 = profileEditDialog.binding;
                    if (tradeFeedItemBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    final String requestEmail = StringsKt.trim(String.valueOf(((AppCompatEditText) tradeFeedItemBinding6.editEmail).getText())).toString();

                    LayoutEditProfileDialogBinding binding5 = profileEditDialog.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    final String requestDob = StringsKt.trim(String.valueOf(((AppCompatEditText) binding5.editDob).getText())).toString();

                    LayoutEditProfileDialogBinding binding6 = profileEditDialog.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // EditProfileRequestBody takes state before date of birth, unlike the order
                    // the fields were read. The callback is told first and the sheet is dismissed
                    // afterwards.
                    profileEventListener.onEvent(new EditProfileRequestBody(phone, requestName, requestEmail, StringsKt.trim(((SpinnerTextView) binding6.editState).getText().toString()).toString(), requestDob));
                    final androidx.appcompat.app.AppCompatDialog bottomSheetDialog = profileEditDialog.bottomSheetDialog;
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.dismiss();
                        break;
                    }
                    // Reached only when bottomSheetDialog is null, after the callback has already
                    // received the request.
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                else {
                    // A null error on an invalid status would show nothing, but every failing
                    // check above sets one.
                    final ValidationError error = isFormValid.getError();
                    if (error != null) {
                        // Title and base message come from string resources, and the branch below
                        // appends an English field word; for example, DobMissing gives the base
                        // text plus " date of birth".
                        final String title = profileEditDialog.getContext().getString(R.string.required_info_missing);
                        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.required_info_missing)");
                        String message = profileEditDialog.getContext().getString(R.string.valid_info_check);
                        Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.valid_info_check)");

                        switch (error) {
                            case NameMissing: {
                                message = message + " name";
                                final LayoutEditProfileDialogBinding binding2 = profileEditDialog.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((AppCompatEditText) binding2.editName).setBackgroundResource(R.drawable.bg_rounded_both_error);
                                break;
                            }
                            case EmailMissing: {
                                message = message + " email";
                                final LayoutEditProfileDialogBinding binding3 = profileEditDialog.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((AppCompatEditText) binding3.editEmail).setBackgroundResource(R.drawable.bg_rounded_both_error);
                                break;
                            }
                            case InvalidEmail: {
                                message = message + " email";
                                final LayoutEditProfileDialogBinding binding4 = profileEditDialog.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((AppCompatEditText) binding4.editEmail).setBackgroundResource(R.drawable.bg_rounded_both_error);
                                break;
                            }
                            case DobMissing: {
                                message = message + " date of birth";
                                final LayoutEditProfileDialogBinding binding5 = profileEditDialog.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((AppCompatEditText) binding5.editDob).setBackgroundResource(R.drawable.bg_rounded_both_error);
                                break;
                            }
                            case StateMissing: {
                                message = message + " state";
                                final LayoutEditProfileDialogBinding binding6 = profileEditDialog.binding;
                                if (binding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((SpinnerTextView) binding6.editState).setBackgroundResource(R.drawable.bg_rounded_both_error);
                                break;
                            }
                            // Any other ValidationError constant leaves the message and the field
                            // outlines unchanged.
                            default:
                                break;
                        }
                        // getViewModel supplies the SingleActionDialogView. The dialog gets an
                        // empty first string, the error_bulb icon, the got_it label and two
                        // callbacks that only return Unit.
                        final SingleActionDialogView singleActionDialogCard = profileEditDialog.getViewModel();
                        if (singleActionDialogCard != null) {
                            singleActionDialogCard.show("", R.drawable.error_bulb, title, message, profileEditDialog.getContext().getString(R.string.got_it), true, () -> kotlin.Unit.INSTANCE, () -> kotlin.Unit.INSTANCE);
                            break;
                        }
                        // Reached only when getViewModel returns null.
                        Intrinsics.throwUninitializedPropertyAccessException("singleActionDialogCard");
                        throw null;
                    }
                }
                break;
            }
            default: {
                // Any kind outside 0 to 3 lands here, with target cast to gj.a_2.i_2 and argument
                // cast to the chosen CFUPIApp.
                final gj.a_2.i_2 upiAppSelector = (gj.a_2.i_2) target;
                final CFUPIApp upiApp = (CFUPIApp) argument;
                final gj.a_2.d_2 host = upiAppSelector.G;
                final String appId = upiApp.getAppId();
                final String base64Icon = upiApp.getBase64Icon();
                final String displayName = upiApp.getDisplayName();
                final ij.a_2 paymentHost = (ij.a_2) host;
                final ij.e_2 upiAppsDialog = paymentHost.l;
                // requireNonNull throws NullPointerException at once if this reference is missing,
                // before any payment data is built.
                Objects.requireNonNull(upiAppsDialog);
                // The selected app's display name, app id and base64 icon are copied into
                // initiation data tagged as UPI intent mode.
                final PaymentInitiationData data = new PaymentInitiationData(PaymentMode.UPI_INTENT);
                data.setName(displayName);
                data.setId(appId);
                data.setImageRawData(base64Icon);
                final c_2 viewModel = ((CFDropSeamlessActivity) upiAppsDialog.m).m;
                Objects.requireNonNull(viewModel);
                // The data is stored in the CFPersistence singleton before the payment is built,
                // so it stays set even if building fails below.
                CFPersistence.getInstance().setPaymentInitiationData(data);
                try {
                    // The app id doubles as the UPI id in INTENT mode. build may throw
                    // CFInvalidArgumentException, which the catch below handles.
                    final CFUPI cfUpi = new CFUPI.CFUPIBuilder()
                            .setMode(CFUPI.Mode.INTENT)
                            .setUPIID(data.getId())
                            .build();
                    // The session comes from viewModel.p, which also supplies the framework and
                    // flavour copied onto the payment next.
                    final CFPayment payment = new CFUPIPayment.CFUPIPaymentBuilder()
                            .setSession(viewModel.p.getCfSession())
                            .setCfUPI(cfUpi)
                            .build();
                    payment.setCfsdkFramework(viewModel.p.getCfsdkFramework());
                    payment.setCfSDKFlavour(viewModel.p.getCfSDKFlavour());
                    final CFDropSeamlessActivity activity = (CFDropSeamlessActivity) viewModel.o;
                    Objects.requireNonNull(activity);
                    // The activity and payment go into an n1_2 with a fixed 6, which is handed to
                    // ThreadUtil.runOnUIThread.
                    final n1_2 startPayment = new n1_2(activity, payment, 6);
                    ThreadUtil.runOnUIThread(startPayment);
                }
                catch (final CFInvalidArgumentException exception) {
                    // The invalid-argument error is caught and its message is passed on with a tag
                    // string, so control still reaches the dismiss below.
                    xh.a_2.c().b("CFDropSeamlessViewModel", exception.getMessage());
                }
                // upiAppsDialog is dismissed whether the payment was handed off or building it
                // failed.
                upiAppsDialog.dismiss();
                break;
            }
        }
    }
}
