/*
 * Turns one View click into one action, chosen by the integer type fixed at construction. Cases 0
 * to 12 each cast the target to one class, and any other value treats it as a PaymentBaseFragment
 * whose back handling runs. Some targets, such as OpinionSuccessSheet and MelraFenFragment, attach
 * the same listener to several views. Those branches compare the clicked view by identity against
 * fields of the target's binding, and the first match decides the action. Other branches invoke a
 * stored callback, finish an activity, or build Cashfree net-banking data and pass it to the
 * CashfreeNativeCheckoutActivity. A binding or adapter that has not been assigned makes Intrinsics
 * throw UninitializedPropertyAccessException before anything runs.
 */
package app.di;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;

import androidx.core.text.HtmlCompat;

import app.binding.ShapeableImageLayoutBinding;
import app.binding.TradeQuantityBinding;
import app.checkout.dialog.NetBankingBottomSheet;
import app.checkout.dialog.PaymentVerificationDialog;
import app.checkout.dialog.SavedCardDeleteSheet;
import app.dialog.ActionDialogCard;
import app.dialog.CustomDialog;
import app.dialog.OpinionSuccessSheet;
import app.events.TopUpItemViewHolder;
import app.feed.ui.LoadStateAdapter;
import app.feed.ui.PollAdapter;
import app.text.ViewUtils;

import bindings.ExploreViewBinding;

import checkout.paymentmodes.NetBankingFragment;

import com.drabetia.MainActivity;
import com.drabetia.home.bottom_tab_more.ContactUsWebViewActivity;
import com.drabetia.home.bottom_tab_opinion.v2.PollOpinionEventDetailActivity;
import com.drabetia.melrafen.ui.MelraFenFragment;
import com.drabetia.prod.R;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import app.melrafen.hilt.UrlDialogCallbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import paymentbase.PaymentBaseFragment;

import payments.PaymentsFragment;

import sorting.BankComparator;

import vu.q_2;

import java.util.ArrayList;
import java.util.Collections;

public final class ClickRouterB implements View.OnClickListener {

    /**
     * The object the chosen case casts to. A mismatch with type throws ClassCastException inside
     * onClick.
     */
    public final Object target;
    /**
     * Switch selector, fixed for the lifetime of this listener.
     */
    public final int type;

    public ClickRouterB(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: { // MainActivity: show dialog
                MainActivity act = (MainActivity) target;

                ActionDialogCard dialog = new ActionDialogCard(act);
                ActionDialogCard.showDialog(dialog, null, null, null, 127);
                break;
            }

            case 1: { // OpinionSuccessSheet: button clicks
                OpinionSuccessSheet sheet = (OpinionSuccessSheet) target;

                // The binding is read and null-checked again before each comparison below. An
                // unassigned binding therefore throws even when an earlier button would have
                // matched.
                ShapeableImageLayoutBinding b = sheet.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Buttons are checked in order: confirm, cancel, content layout, footer. A view
                // matching none of them does nothing.
                if (Intrinsics.areEqual(view, b.confirmButton)) {
                    // isSubmitted is set only on confirm, and before the dialog closes and
                    // onContinueClick runs.
                    sheet.isSubmitted = true;
                    Dialog dialog = sheet.getDialog();
                    if (dialog != null) dialog.dismiss();
                    sheet.onContinueClick.invoke();
                } else {
                    b = sheet.binding;
                    if (b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    if (Intrinsics.areEqual(view, b.cancelButton)) {
                        Dialog dialog = sheet.getDialog();
                        if (dialog != null) dialog.dismiss();
                    } else {
                        b = sheet.binding;
                        if (b == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        if (Intrinsics.areEqual(view, b.contentLayout)) {
                            Dialog dialog = sheet.getDialog();
                            if (dialog != null) dialog.dismiss();
                            // The content layout sends the first subcategory's name and the footer
                            // sends the second. A null name is replaced with "" before
                            // onSubCategoryClick receives it.
                            Function1<? super String, ?> cb0 = sheet.onSubCategoryClick;
                            String name = sheet.subCategories.get(0).getName();
                            if (name == null) name = "";
                            cb0.invoke(name);
                        } else {
                            b = sheet.binding;
                            if (b == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            if (Intrinsics.areEqual(view, b.footerLayout)) {
                                Dialog dialog = sheet.getDialog();
                                if (dialog != null) dialog.dismiss();
                                Function1<? super String, ?> cb1 = sheet.onSubCategoryClick;
                                String name2 = sheet.subCategories.get(1).getName();
                                if (name2 == null) name2 = "";
                                cb1.invoke(name2);
                            }
                        }
                    }
                }
                break;
            }

            case 2: { // LoadStateAdapter: retry
                LoadStateAdapter adapter = (LoadStateAdapter) target;
                // The retry callback is invoked directly, with no state check in this branch.
                adapter.onRetry.invoke();
                break;
            }

            case 3: { // TopUpItemViewHolder: click
                TopUpItemViewHolder vh = (TopUpItemViewHolder) target;
                vh.onClick.invoke();
                break;
            }

            case 4: { // ContactUsWebViewActivity: close
                ContactUsWebViewActivity act = (ContactUsWebViewActivity) target;
                act.finish();
                break;
            }

            case 5: { // PollOpinionEventDetailActivity: close
                PollOpinionEventDetailActivity act = (PollOpinionEventDetailActivity) target;
                act.finish();
                break;
            }

            // Handles the trade sheet's submit, cancel, fee-info, plus and minus views, which all
            // share this listener.
            case 6: { // MelraFenFragment: submit / cancel / info / quantity buttons
                MelraFenFragment frag = (MelraFenFragment) target;

                ExploreViewBinding b = frag.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                PollAdapter adapter;
                ExploreViewBinding inner;
                String optionName;

                if (Intrinsics.areEqual(view, (Button) b.btnSubmit)) {
                    adapter = frag.pollingAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pollingAdapter");
                        throw null;
                    }

                    // The chosen option is the entry at adapter.selectedPosition in
                    // pollData.options.
                    optionName = adapter.pollData.options.get(adapter.selectedPosition).getName();

                    inner = frag.binding;
                    if (inner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The amount text and the rupee symbol string are both passed to q_2.P, and
                    // the resulting text is parsed as an integer below.
                    String amountPut = ((TradeQuantityBinding) inner.includeOpinions).tvAmountPut.getText().toString();
                    String rupee = frag.getString(R.string._rupee_symbol);
                    String amountClean = q_2.P(amountPut, rupee).toString();

                    inner = frag.binding;
                    if (inner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The potential-win text goes through the same q_2.P call with the rupee
                    // symbol, and the result is parsed as a double.
                    String potentialWin = ((TradeQuantityBinding) inner.includeOpinions).tvPotentialWin.getText().toString();
                    String rupee2 = frag.getString(R.string._rupee_symbol);
                    String potentialClean = q_2.P(potentialWin, rupee2).toString();

                    Function5<? super String, ? super Integer, ? super Integer, ? super Double, ? super Double, ?> pvm =
                            frag.onQuantityChange;
                    ExploreViewBinding inner2 = frag.binding;
                    if (inner2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // Empty or non-integer text gives null, so a blank quantity field or an
                    // amount such as "12.5" ignores the submit before pvm runs.
                    Integer qty = StringsKt.toIntOrNull(
                            ((TradeQuantityBinding) inner2.includeOpinions).quantityInput.getText().toString()
                    );
                    Integer amount = StringsKt.toIntOrNull(amountClean);
                    // break leaves the switch, so the sheet stays open and pvm is not called when
                    // either number is missing.
                    if (qty == null || amount == null) {
                        break;
                    }
                    // An unparsable potential win is sent as 0.0 rather than blocking the submit.
                    // For example, quantity "3", amount "150" and win "270.5" invoke pvm with
                    // (optionName, 3, 150, 270.5, ratio).
                    Double win = StringsKt.toDoubleOrNull(potentialClean);

                    pvm.invoke(
                            optionName,
                            qty,
                            amount,
                            win != null ? win : 0.0,
                            (double) frag.ratio
                    );

                    // Submit sets confirmed to false and cancel sets it to true. In both cases the
                    // dialog is dismissed afterwards.
                    frag.confirmed = false;
                    Dialog dialog = frag.getDialog();
                    if (dialog != null) dialog.dismiss();

                } else {
                    b = frag.binding;
                    if (b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    if (Intrinsics.areEqual(view, b.btnCancel)) {
                        frag.confirmed = true;
                        Dialog dialog = frag.getDialog();
                        if (dialog != null) dialog.dismiss();

                    } else {
                        b = frag.binding;
                        if (b == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        if (Intrinsics.areEqual(view, b.ivPlatformFeeInfo)) {
                            CustomDialog dialogBox = new CustomDialog();
                            Context ctx = frag.requireContext();

                            // The fee is 20.0 when the POLL_PLATFORM_FEES config value is missing
                            // or blank, and otherwise the parsed value. For example, "15" gives
                            // 15.0f, so formatNumber receives "15.0".
                            String feeStr = (String) frag.getViewModel().remoteConfig.get("POLL_PLATFORM_FEES");
                            float fee = 20.0f;
                            if (feeStr != null && !StringsKt.isBlank(feeStr)) {
                                fee = Float.parseFloat(feeStr);
                            }
                            String formattedFee = ViewUtils.formatNumber(String.valueOf(fee));

                            String label = frag.getString(R.string._platform_fees_label_poll, formattedFee);
                            // Mode 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, so markup in the
                            // formatted label string is rendered as styled text.
                            Spanned spanned = HtmlCompat.fromHtml(label, 0);
                            String okText = frag.getString(R.string.okay_got_it);

                            UrlDialogCallbacks callbacks = new UrlDialogCallbacks();

                            CustomDialog.show(
                                    dialogBox,
                                    ctx,
                                    spanned,
                                    okText,
                                    null,
                                    R.dimen.dimen_16_sp,
                                    callbacks,
                                    456
                            );

                        } else {
                            b = frag.binding;
                            if (b == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            if (Intrinsics.areEqual(view, ((TradeQuantityBinding) b.includeOpinions).plusImage)) {
                                // The keyboard is hidden first. If the quantity field holds
                                // non-integer text, such as "" or "2.5", updateQuantity is
                                // skipped.
                                frag.hideKeyboard();

                                ExploreViewBinding q = frag.binding;
                                if (q == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                String qtyStr = ((TradeQuantityBinding) q.includeOpinions).quantityInput.getText().toString();
                                Number number = StringsKt.toIntOrNull(qtyStr);
                                if (number != null) {
                                    // The current field value is passed with the "plus_button"
                                    // tag. The minus branch below passes "plus_minus".
                                    frag.updateQuantity(number.intValue(), "plus_button");
                                }

                            } else {
                                b = frag.binding;
                                if (b == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                if (Intrinsics.areEqual(view, ((TradeQuantityBinding) b.includeOpinions).minusImage)) {
                                    frag.hideKeyboard();

                                    ExploreViewBinding q2 = frag.binding;
                                    if (q2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    String qtyStr = ((TradeQuantityBinding) q2.includeOpinions).quantityInput.getText().toString();
                                    Number number = StringsKt.toIntOrNull(qtyStr);
                                    if (number != null) {
                                        frag.updateQuantity(number.intValue(), "plus_minus");
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }

            case 7: { // uimorescene ContactUsWebViewActivity: close
                // This is a different ContactUsWebViewActivity class, in another package, from
                // case 4. Both branches simply finish the activity.
                com.drabetia.uimorescene.ui.contactus.ContactUsWebViewActivity act =
                        (com.drabetia.uimorescene.ui.contactus.ContactUsWebViewActivity) target;
                act.finish();
                break;
            }

            case 8: { // NetBankingBottomSheet: select bank
                NetBankingBottomSheet sheet = (NetBankingBottomSheet) target;

                // The clicked row's tag must be a NetBankTag, which supplies the name, code and
                // image URL.
                NetBankingFragment.NetBankTag tag = (NetBankingFragment.NetBankTag) view.getTag();

                PaymentInitiationData data = new PaymentInitiationData(PaymentMode.NET_BANKING);
                data.setName(tag.name);
                data.setCode(tag.code);
                data.setImageURL(tag.imageUrl);

                ((CashfreeNativeCheckoutActivity) sheet.listener).m.initiateNetBanking(data);

                // The sheet is dismissed only after net banking has been started, so a throw
                // inside initiateNetBanking leaves it open.
                sheet.dismiss();
                break;
            }

            case 9: { // PaymentVerificationDialog: cancel
                PaymentVerificationDialog dialog = (PaymentVerificationDialog) target;

                // The listener is notified before the dialog is dismissed.
                dialog.listener.onPVCancelled();
                dialog.dismiss();
                break;
            }

            case 10: { // SavedCardDeleteSheet: dismiss
                SavedCardDeleteSheet sheet = (SavedCardDeleteSheet) target;
                sheet.dismiss();
                break;
            }

            case 11: { // NetBankingFragment: open bottom sheet
                NetBankingFragment frag = (NetBankingFragment) target;

                // Sorting happens on a copy, so frag.banks keeps its order. Only the sheet sees
                // the list ordered by BankComparator.
                ArrayList<NetBankingFragment.NetBankTag> sorted = new ArrayList<>(frag.banks);
                Collections.sort(sorted, BankComparator.INSTANCE);

                NetBankingFragment.NetBankingListener listener = frag.listener;
                OrderDetails details = frag.orderDetails;

                CashfreeNativeCheckoutActivity host =
                        (CashfreeNativeCheckoutActivity) listener;

                // Any dialog already held in host.z and still showing is dismissed before the
                // field is overwritten. This leaves one sheet from this branch on screen.
                Dialog dialog = host.z;
                if (dialog != null && dialog.isShowing()) {
                    host.z.dismiss();
                }

                host.z = new NetBankingBottomSheet(host, sorted, details, host.x, host);

                // The new sheet is stored even when the activity is finishing or destroyed, but it
                // is shown only while the activity is still alive.
                if (!host.isFinishing() && !host.isDestroyed()) {
                    host.z.show();
                }
                break;
            }

            case 12: { // PaymentsFragment
                PaymentsFragment.PaymentsViewModelHost host = (PaymentsFragment.PaymentsViewModelHost) target;
                // Setting closeRequested to TRUE is the only action here. Closing is left to
                // whatever reads that value.
                host.closeRequested.setValue(Boolean.TRUE);
                break;
            }

            // Any type outside 0 to 12 lands here and forwards the click to the fragment's
            // onBackPressed.
            default: { // PaymentBaseFragment: back
                PaymentBaseFragment frag = (PaymentBaseFragment) target;
                frag.onBackPressed();
                break;
            }
        }
    }
}
