/*
 * Turns one View click into one action, chosen by the integer type fixed at construction. Each
 * case from 0 to 15 casts the stored target to a single class, and any other value treats it as a
 * PaymentBaseFragment, so the pair must match or onClick throws ClassCastException. Most branches
 * dismiss a sheet, finish an activity, toggle a view or log an analytics event. Cases 10 to 15
 * read card, wallet, pay-later or UPI input, build Cashfree payment objects and pass them to the
 * CashfreeNativeCheckoutActivity behind the target's listener. Apart from the two final fields,
 * each branch reads and changes only its target's state.
 */
package app.di;

import analytics.AnalyticsEvent;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import app.analytics2.EventTracker;
import app.checkout.dialog.QuickCheckoutSheet;
import app.checkout.dialog.SavedCardDeleteSheet;
import app.dialog.LoaderView;
import app.intent4.IntentProvider;

import bindings.LoginBinding;
import bindings.VerifyOtpLayoutBinding;

import callback.CheckoutCallback;

import checkout.paymentmodes.CardPaymentFragment;
import checkout.paymentmodes.NetBankingFragment;
import checkout.paymentmodes.PayLaterView;
import checkout.paymentmodes.PaymentMethodEvent;
import checkout.paymentmodes.UpiPaymentModeView;
import checkout.paymentmodes.WalletFragment;

import com.drabetia.MainActivity;
import com.drabetia.events.details.FindingMatchBottomSheet;
import com.drabetia.home.bottom_tab_live_events.LiveEventsContainerFragment;
import com.drabetia.home.bottom_tab_more.FaqWebViewActivity;
import com.drabetia.home.bottom_tab_opinion.v2.OpinionEventDetailActivity;
import com.drabetia.onboarding.login.LoginActivity;
import com.drabetia.onboarding.registration.RegistrationActivity;
import com.cashfree.pg.core.api.card.CFCard;
import com.cashfree.pg.core.api.card.CFCardPayment;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.core.hidden.utils.ValidationUtil;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import imageurls.PaymentUrlResolver;
import imageurls.WalletUrlResolver;

import kotlin.jvm.internal.Intrinsics;

import belreza.CardEvent;
import belreza.CardPaymentParams;
import belreza.PaymentController;

import paymentbase.PaymentBaseFragment;

import savedcards.SavedCardActionHandler;
import savedcards.SavedCardsAdapter;
import savedcards.SavedCardsListener;

import strings.StringBlankCheck;

import topup.RelationTableBinding;

public final class ClickRouterA implements View.OnClickListener {

    /**
     * The object a branch acts on. Its runtime class must be the class the chosen case casts to;
     * nothing checks this before the cast.
     */
    public final Object target;
    /**
     * Switch selector read on every click. Because it is final, one instance repeats the same
     * action for every view it is attached to.
     */
    public final int type;

    public ClickRouterA(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: { // MainActivity
                MainActivity act = (MainActivity) target;
                act.getViewModel().onActionClick();
                break;
            }

            case 1: { // FindingMatchBottomSheet
                FindingMatchBottomSheet sheet = (FindingMatchBottomSheet) target;
                // The dialog is dismissed before onCancelClick runs. The null check covers a sheet
                // whose dialog is not present.
                Dialog dialog = sheet.getDialog();
                if (dialog != null) dialog.dismiss();
                sheet.onCancelClick.invoke();
                break;
            }

            case 2: { // LiveEventsContainerFragment: profile icon
                LiveEventsContainerFragment frag = (LiveEventsContainerFragment) target;

                IntentProvider intentProvider = frag.profileFinder;
                // If profileFinder has not been assigned, Intrinsics throws an
                // UninitializedPropertyAccessException naming it, and no screen opens or event is
                // tracked.
                if (intentProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("profileFinder");
                    throw null;
                }
                // The profile screen is started first and the click is tracked afterwards, under
                // the literal event name "ProfileIconClicked" rather than an AnalyticsEvent enum
                // name.
                frag.startActivity(intentProvider.createIntent(frag.requireContext()));

                EventTracker.DefaultImpls.trackScreenDefaults(
                        frag.getViewModel().eventTracker,
                        "ProfileIconClicked",
                        null, 2, null
                );
                break;
            }

            case 3: { // FaqWebViewActivity: close
                FaqWebViewActivity act = (FaqWebViewActivity) target;
                act.finish();
                break;
            }

            case 4: { // OpinionEventDetailActivity: close
                OpinionEventDetailActivity act = (OpinionEventDetailActivity) target;
                act.closeScreen();
                break;
            }

            case 5: { // LoginActivity: resend OTP
                LoginActivity act = (LoginActivity) target;

                // The resend is logged before the new OTP request, so a failure inside sendOtp
                // still leaves the click recorded.
                EventTracker.DefaultImpls.trackScreenDefaults(
                        act.getViewModel().eventTracker,
                        AnalyticsEvent.ResendOTPClicked.name(),
                        null, 2, null
                );

                act.getViewModel().sendOtp(act.phoneInput);

                LoginBinding binding = act.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatTextView resendOtp =
                        (AppCompatTextView) ((VerifyOtpLayoutBinding) binding.verifyOtpLayout).resendOtp;
                // 8 is View.GONE: the resend link is hidden while the countdown runs. Below, 0
                // (View.VISIBLE) shows the timer text in its place.
                resendOtp.setVisibility(8);

                // The cancel runs before the start on every resend, so repeated taps do not stack
                // timers started by this branch.
                act.cancelResendTimer();
                act.startResendTimer();

                // The binding is read and checked again rather than reusing the earlier local.
                // This costs only a second null check.
                LoginBinding binding2 = act.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View resendTimer = ((VerifyOtpLayoutBinding) binding2.verifyOtpLayout).resendTimerTextView;
                resendTimer.setVisibility(0);
                break;
            }

            case 6: { // RegistrationActivity: skip referral
                RegistrationActivity act = (RegistrationActivity) target;

                EventTracker.DefaultImpls.trackScreenDefaults(
                        act.getViewModel().eventTracker,
                        AnalyticsEvent.ReferralIdSkipped.name(),
                        null, 2, null
                );

                LoaderView loader = act.fullScreenLoader;
                if (loader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fullScreenLoader");
                    throw null;
                }
                // The full-screen loader is shown before submitReferralCode is called with a null
                // code. An unassigned loader throws first, so nothing is submitted then.
                loader.show();

                act.getViewModel().submitReferralCode(null);
                break;
            }

            case 7: { // RelationTableBinding: toggle
                RelationTableBinding binding = (RelationTableBinding) target;

                View ivToggle = binding.ivToggle;
                View clTable = binding.clRelationTable;

                // The test is "not VISIBLE", so INVISIBLE (4) and GONE (8) both open the table.
                // For example, a visible table becomes GONE with the arrow at 0°, and a GONE table
                // becomes VISIBLE with the arrow at 90°.
                if (clTable.getVisibility() != 0) {
                    View clTable2 = binding.clRelationTable;
                    clTable2.setVisibility(0);
                    ivToggle.setRotation(90.0f);
                } else {
                    View clTable3 = binding.clRelationTable;
                    clTable3.setVisibility(8);
                    ivToggle.setRotation(0.0f);
                }
                break;
            }

            case 8: { // QuickCheckoutSheet: dismiss
                QuickCheckoutSheet sheet = (QuickCheckoutSheet) target;
                sheet.dismiss();
                break;
            }

            case 9: { // SavedCardDeleteSheet: dismiss
                SavedCardDeleteSheet sheet = (SavedCardDeleteSheet) target;
                sheet.dismiss();
                break;
            }

            case 10: { // CardPaymentFragment: pay
                CardPaymentFragment frag = (CardPaymentFragment) target;
                // The fragment's listener must be the CashfreeNativeCheckoutActivity, and it is
                // cast to that class below. Its controller supplies the session and the callback
                // host.
                CardPaymentFragment.CardPaymentListener listener = frag.listener;

                CardPaymentFragment.CardFormData form = frag.cardForm;
                String ownerName = form.holderName;
                String number = form.cardNumber;
                String month = form.expiryMonth;
                String year = form.expiryYear;
                String cvv = form.cvv;

                // The checkbox state becomes the save-card flag on the payment. It is read before
                // validation and has no effect if the card builder throws.
                boolean saveCard = frag.saveCardCheckBox.isChecked();

                CashfreeNativeCheckoutActivity activity = (CashfreeNativeCheckoutActivity) listener;
                PaymentController controller = activity.m;

                CardEvent cardEvent = new CardEvent();
                // The pay event is added before any validation, so it is logged even when the card
                // data is rejected. The started event below comes only after both builders
                // succeed.
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, cardEvent);

                try {
                    // Either build() call can throw CFInvalidArgumentException, which the catch
                    // below handles. In that case no payment reaches the host.
                    CFCard card = new CFCard.CFCardBuilder()
                            .setCardHolderName(ownerName)
                            .setCardNumber(number)
                            .setCardExpiryMonth(month)
                            .setCardExpiryYear(year)
                            .setCVV(cvv)
                            .build();

                    CFCardPayment payment = new CFCardPayment.CFCardPaymentBuilder()
                            .setSession(controller.session)
                            .setCard(card)
                            .setSaveCardDetail(saveCard)
                            .build();

                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, cardEvent);

                    CheckoutCallback host = controller.host;
                    // The payment and its PaymentInitiationData, tagged PaymentMode.CARD, are
                    // passed together to the host activity.
                    PaymentInitiationData data = new PaymentInitiationData(PaymentMode.CARD);
                    ((CashfreeNativeCheckoutActivity) host).F0(payment, data);

                } catch (CFInvalidArgumentException e) {
                    // On invalid card data the exception is printed and the user is shown an
                    // error message.
                    e.printStackTrace();
                    // The Toast uses the clicked view's context, not the fragment's.
                    Toast.makeText(view.getContext(), "Please Enter valid card details", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case 11: { // NetBankingFragment: toggle view mode
                NetBankingFragment frag = (NetBankingFragment) target;
                // The selected bank is reset to -1 on every click, whether the list is collapsing
                // or expanding.
                frag.setSelectedBank(-1);

                // When expanded, this collapses: the bank list is hidden, the flag is cleared, the
                // adapter selection is dropped, and then the checkout activity is notified.
                // Otherwise expand() handles the opening.
                if (frag.expanded) {
                    frag.bankListView.setVisibility(8);
                    frag.expanded = false;
                    frag.bankAdapter.clearSelection();

                    NetBankingFragment.NetBankingListener listener = frag.listener;
                    PaymentMode mode = PaymentMode.NET_BANKING;
                    ((CashfreeNativeCheckoutActivity) listener).E0();
                } else {
                    frag.expand();
                }
                break;
            }

            case 12: { // PayLaterView: item click
                PayLaterView view2 = (PayLaterView) target;

                // The clicked view's tag must hold the PaymentOption it represents. One listener
                // serves every pay-later option, and the tag tells them apart.
                PaymentOption option = (PaymentOption) view.getTag();
                AnalyticsUtil.addEvent(
                        UserEvents.cfevent_payment_method_select,
                        new PaymentMethodEvent(option)
                );

                String phone = "";
                // A null text only shows an error on the phone layout. An empty but non-null text
                // still starts the payment with "" as the phone number.
                if (view2.phoneInput.getText() != null) {
                    phone = view2.phoneInput.getText().toString();
                    String imageUrl = PaymentUrlResolver.getUrlFromKey(option.getNick());

                    PaymentInitiationData data = new PaymentInitiationData(PaymentMode.PAY_LATER);
                    data.setId(option.getNick());
                    // The pay-later name comes from getSanitizedName, while the wallet branch uses
                    // getDisplay. Both use the nick as the id and as the image-URL key.
                    data.setName(option.getSanitizedName());
                    data.setPhoneNo(phone);
                    data.setCode(option.getCode());
                    data.setImageURL(imageUrl);
                    // Whether to save the method follows view2.active at the time of the click.
                    data.setSaveMethod(view2.active);

                    ((CashfreeNativeCheckoutActivity) view2.listener).m.initiatePayLater(data);
                } else {
                    view2.phoneLayout.setError("Please Enter a valid phone no.");
                    view2.phoneLayout.setErrorEnabled(true);
                }
                break;
            }

            case 13: { // UpiPaymentModeView: start upi payment
                UpiPaymentModeView view3 = (UpiPaymentModeView) target;

                // The tag must be an UpiPaymentData built for this button.
                UpiPaymentModeView.UpiPaymentData data = (UpiPaymentModeView.UpiPaymentData) view.getTag();

                // Only UPI_COLLECT checks the VPA. For example, UPI_COLLECT with a blank or
                // malformed VPA shows the error, while any other UPI mode starts the payment
                // without looking at the VPA.
                if (data.paymentMode == PaymentMode.UPI_COLLECT &&
                        (StringBlankCheck.isBlank(data.vpa) || !ValidationUtil.isUpiVpaValid(data.vpa))) {
                    view3.showVpaError();
                } else {
                    view3.startPayment(data);
                }
                break;
            }

            case 14: { // WalletFragment: start wallet payment
                WalletFragment frag = (WalletFragment) target;

                PaymentOption option = (PaymentOption) view.getTag();
                String phone = "";

                // As in the pay-later branch, a null text shows the error, and empty text is sent
                // as the phone number "".
                if (frag.phoneInput.getText() != null) {
                    phone = frag.phoneInput.getText().toString();
                    String imageUrl = WalletUrlResolver.getUrlFromKey(option.getNick());

                    PaymentInitiationData data = new PaymentInitiationData(PaymentMode.WALLET);
                    data.setName(option.getDisplay());
                    data.setImageURL(imageUrl);
                    data.setPhoneNo(phone);
                    data.setCode(option.getCode());
                    data.setId(option.getNick());
                    // Here the save flag comes from frag.saveMethod and the image from
                    // WalletUrlResolver, not PaymentUrlResolver.
                    data.setSaveMethod(frag.saveMethod);

                    ((CashfreeNativeCheckoutActivity) frag.listener).m.initiateWallet(data);
                } else {
                    frag.phoneLayout.setError("Please Enter a valid phone no.");
                    frag.phoneLayout.setErrorEnabled(true);
                }
                break;
            }

            case 15: { // SavedCardsAdapter holder: pay with saved card
                SavedCardsAdapter.SavedCardsHolderHost host = (SavedCardsAdapter.SavedCardsHolderHost) target;
                SavedCardsAdapter adapter = host.adapter;

                SavedCardsListener listener = adapter.listener;
                // The card is looked up in adapter.savedCards by the index host.g() returns, and
                // the listener must be a SavedCardActionHandler.
                SavedCardsResponse.SavedCards selectedCard = adapter.savedCards.get(host.g());

                String cvv = host.cvvInput.getText().toString();

                // The controller is reached through the handler's parent.checkoutListener, which
                // must be the CashfreeNativeCheckoutActivity.
                PaymentController controller = ((CashfreeNativeCheckoutActivity)
                        ((SavedCardActionHandler) listener).parent.checkoutListener).m;

                String instrumentId = selectedCard.getInstrumentID();

                CardPaymentParams params = new CardPaymentParams();
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, params);

                try {
                    // A saved card is described only by its instrument id and the entered CVV. No
                    // save-card flag is set, unlike case 10.
                    CFCard card = new CFCard.CFCardBuilder()
                            .setInstrumentId(instrumentId)
                            .setCVV(cvv)
                            .build();

                    CFCardPayment payment = new CFCardPayment.CFCardPaymentBuilder()
                            .setSession(controller.session)
                            .setCard(card)
                            .build();

                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, params);

                    CheckoutCallback checkout = controller.host;
                    PaymentInitiationData data = new PaymentInitiationData(PaymentMode.CARD);
                    ((CashfreeNativeCheckoutActivity) checkout).F0(payment, data);

                } catch (CFInvalidArgumentException e) {
                    e.printStackTrace();
                    // The message mentions only the CVV, because the instrument id comes from the
                    // stored card list.
                    Toast.makeText(view.getContext(), "Please Enter a valid CVV", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // Any type outside 0 to 15 lands here, so a wrong type on a non-PaymentBaseFragment
            // target fails at this cast.
            default: { // PaymentBaseFragment: toggle overlay
                PaymentBaseFragment frag = (PaymentBaseFragment) target;

                // When the overlay is VISIBLE (0), animateOverlay receives 0.0f. In every other
                // state it receives 1.0f, so repeated clicks alternate between the two.
                if (frag.overlay.getVisibility() == 0) {
                    frag.animateOverlay(0.0f);
                } else {
                    frag.animateOverlay(1.0f);
                }
                break;
            }
        }
    }
}
