/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor stores a
 * target object and an integer kind, and onClick switches on kind, casts target to the type that
 * case expects and runs that screen's handler. The cases cover profile navigation from home,
 * launching a screen with the app's APK URL, referral registration, KYC date picking, wallet
 * top-up, in-app APK download and install, and a set of checkout sheets and payment-mode views
 * that report back to CashfreeNativeCheckoutActivity. The router holds no state beyond its two
 * final fields, so one instance can be reused for every click on the views it was set on.
 */
package app.home3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.s2_2;
import androidx.core.content.FileProvider;

import app.analytics2.EventTracker;
import app.dialog.LoaderView;
import app.intent4.IntentProvider;
import app.navigation2.IntentFactory;
import app.onboarding.registration.ReferralIdSubmittedEvent;
import app.payments.binding.AmountInputBinding;
import app.payments.binding.KycDetailsBinding;
import app.payments.binding.TopupBinding;
import app.payments.inject.KycPromptContent;
import app.storage.DigitalOceanSpaces;
import app.storage.SpacesTransferListener;
import app.text.ViewUtils;
import app.ui.binding.RegistrationBinding;
import app.ui.binding2.UpdateAppBinding;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.drabetia.common.model.VersionModel;
import com.drabetia.home.bottom_tab_home.HomeContainerFragment;
import com.drabetia.home.bottom_tab_live_events.LiveEventsContainerFragment;
import com.drabetia.onboarding.registration.RegistrationActivity;
import com.drabetia.onboarding.registration.RegistrationViewModel;
import com.drabetia.payments.ui.KYCDetailsActivity;
import com.drabetia.payments.ui.PaymentMethodActivity;
import com.drabetia.payments.ui.TopupActivity;
import com.drabetia.prod.R;
import com.drabetia.updateapp.UpdateAppActivity;
import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.clevertap.android.sdk.gif.GifImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import coupon.model.Coupon;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * Shared click listener; {@code kind} selects which screen's handler runs on {@code target}.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the branch of onClick; values 0 through 17 have their own cases and any other value
     * runs the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch casts to its own type; if kind and target do not match, the
     * cast throws ClassCastException when the click arrives, not at construction.
     */
    public final Object target;

    /**
     * Takes target before kind; neither is checked here, so a wrong pairing only shows up on the
     * first click.
     */
    public ClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The clicked view is only read by cases that share one listener among several views (top-up,
     * update screen), that read data from the view's tag (UPI app list), or that forward it (case
     * 6).
     */
    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                HomeContainerFragment homeFrag = (HomeContainerFragment) target;
                int homeDefaultIndex = HomeContainerFragment.FIRST_TAB_INDEX;
                // Kotlin runtime null check on the captured fragment, so a null target fails here
                // before any tracking happens.
                Intrinsics.checkNotNullParameter(homeFrag, "this$0");
                // The profile-icon event is logged before navigating, so it is recorded even if
                // profileFinder is unset or the activity cannot be started.
                EventTracker.EventTrackerDefaults.trackScreenDefaults(homeFrag.getViewModel().analyticsSession, "ProfileIconClicked", null, 2, null);
                IntentProvider intentProvider = homeFrag.profileFinder;
                if (intentProvider != null) {
                    homeFrag.startActivity(intentProvider.createIntent(homeFrag.requireContext()));
                    return;
                } else {
                    // profileFinder is a late-initialised property; this call throws
                    // UninitializedPropertyAccessException itself, so the following throw is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("profileFinder");
                    throw null;
                }
            case 1:
                LiveEventsContainerFragment fragment = (LiveEventsContainerFragment) target;
                int defaultLiveIndex = LiveEventsContainerFragment.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                VersionModel versionModel = fragment.appVersion;
                // Falls back to an empty string when appVersion has not been set, so the APP_URL
                // extra is present in every case.
                String defaultUrl = versionModel != null ? versionModel.getApkUrl() : "";
                Bundle args = new Bundle();
                args.putString("APP_URL", defaultUrl);
                IntentFactory paymentNavigator = fragment.paymentfinder;
                if (paymentNavigator != null) {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the click is handled.
                    fragment.startActivity(paymentNavigator.createIntent(fragment.requireActivity(), args));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentfinder");
                    throw null;
                }
            case 2:
                RegistrationActivity activity = (RegistrationActivity) target;
                int startPage = RegistrationActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RegistrationBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text2 = binding.referralInput.getText();
                String referralCode = String.valueOf(text2);
                // Trims surrounding whitespace, so input such as "  AB12 " becomes "AB12" and
                // whitespace-only input counts as empty.
                String referralCode2 = StringsKt.trim(referralCode).toString();
                boolean isEnteredReferral = referralCode2.length() > 0;
                if (isEnteredReferral) {
                    LoaderView loaderView = activity.fullScreenLoader;
                    if (loaderView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fullScreenLoader");
                        throw null;
                    }
                    // Shows the full-screen loader before registration starts; this branch does
                    // not hide it again.
                    loaderView.show();
                    RegistrationViewModel viewModel = activity.getViewModel();
                    RegistrationBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The field is read and trimmed a second time for registerUser; the event
                    // below receives the first trimmed value, referralCode2.
                    Editable text22 = binding2.referralInput.getText();
                    String refCode = String.valueOf(text22);
                    viewModel.registerUser(StringsKt.trim(refCode).toString());
                    RegistrationViewModel viewModel2 = activity.getViewModel();
                    String str = referralCode2;
                    Objects.requireNonNull(viewModel2);
                    // The submitted-referral event is tracked right after registerUser is invoked,
                    // carrying the same trimmed code.
                    EventTracker.EventTrackerDefaults.trackEventDefaults(viewModel2.analyticsGateway, new ReferralIdSubmittedEvent(str), null, 2, null);
                    return;
                } else {
                    // Empty or whitespace-only input only shows a toast; no loader, registration
                    // call or event follows.
                    String string = activity.getString(R.string.referral_code_missing);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.referral_code_missing)");
                    ViewUtils.showToast(activity, string);
                    return;
                }
            case 3:
                KYCDetailsActivity kYCDetailsActivity = (KYCDetailsActivity) target;
                int defaultState = KYCDetailsActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(kYCDetailsActivity, "this$0");
                KycDetailsBinding kycDetailsBinding = kYCDetailsActivity.binding;
                if (kycDetailsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputEditText textInputEditText = kycDetailsBinding.editDob;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.editDob");
                // Hides the soft keyboard from the date-of-birth field before the picker content
                // is set up.
                ViewUtils.hideKeyboard(textInputEditText);
                // Flags the picker as visible in the view model first, then sets the ComposeView
                // content; a new KycPromptContent is created and installed on every tap.
                kYCDetailsActivity.getViewModel().setDatePickerVisible(true);
                KycDetailsBinding kycDetailsBinding2 = kYCDetailsActivity.binding;
                if (kycDetailsBinding2 != null) {
                    ComposeView composeView = kycDetailsBinding2.composeView;
                    composeView.setViewCompositionStrategy(s2_2.a_2.a);
                    KycPromptContent kycPromptContent = new KycPromptContent(kYCDetailsActivity);
                    // Wraps KycPromptContent in a composable lambda so it can be passed to
                    // setContent as the content function.
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1430938391, true);
                    composableLambda.update(kycPromptContent);
                    composeView.setContent((Function2) composableLambda);
                    return;
                }
                // Reached only when binding was cleared between the two reads; the call throws on
                // its own.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 4:
                TopupActivity topupActivity = (TopupActivity) target;
                int defaultIndex = TopupActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(topupActivity, "this$0");
                TopupBinding topupBinding = topupActivity.binding;
                if (topupBinding != null) {
                    // Preset buttons add to the current amount rather than replace it: with 150
                    // entered, tapping button200 sets the field to 150 + 200 = 350.
                    if (Intrinsics.areEqual(it, (MaterialButton) topupBinding.button100)) {
                        TopupBinding topupBinding2 = topupActivity.binding;
                        if (topupBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextInputEditText textInputEditText2 = (TextInputEditText) ((AmountInputBinding) topupBinding2.amountLayout).amountInput;
                        Editable.Factory factory = Editable.Factory.getInstance();
                        int enteredAmount = topupActivity.getEnteredAmount() + 100;
                        textInputEditText2.setText(factory.newEditable(String.valueOf(enteredAmount)));
                        return;
                    }
                    // Each access re-reads binding and repeats the late-init check, so a missing
                    // binding throws at whichever step first touches it.
                    TopupBinding topupBinding3 = topupActivity.binding;
                    if (topupBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (Intrinsics.areEqual(it, (MaterialButton) topupBinding3.button200)) {
                        TopupBinding topupBinding4 = topupActivity.binding;
                        if (topupBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextInputEditText textInputEditText3 = (TextInputEditText) ((AmountInputBinding) topupBinding4.amountLayout).amountInput;
                        Editable.Factory factory2 = Editable.Factory.getInstance();
                        int enteredAmount2 = topupActivity.getEnteredAmount() + 200;
                        textInputEditText3.setText(factory2.newEditable(String.valueOf(enteredAmount2)));
                        return;
                    }
                    TopupBinding topupBinding5 = topupActivity.binding;
                    if (topupBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (Intrinsics.areEqual(it, (MaterialButton) topupBinding5.button500)) {
                        TopupBinding topupBinding6 = topupActivity.binding;
                        if (topupBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextInputEditText textInputEditText4 = (TextInputEditText) ((AmountInputBinding) topupBinding6.amountLayout).amountInput;
                        Editable.Factory factory3 = Editable.Factory.getInstance();
                        int enteredAmount3 = topupActivity.getEnteredAmount() + 500;
                        textInputEditText4.setText(factory3.newEditable(String.valueOf(enteredAmount3)));
                        return;
                    }
                    TopupBinding topupBinding7 = topupActivity.binding;
                    if (topupBinding7 != null) {
                        // Clicks on any view other than the three presets and proceedButton return
                        // without doing anything.
                        if (Intrinsics.areEqual(it, topupBinding7.proceedButton)) {
                            // The payment screen opens only when isAmountEmpty() returns true and
                            // the field parses to a value above zero; when it returns false, the
                            // empty-amount toast is shown instead.
                            if (topupActivity.isAmountEmpty()) {
                                TopupBinding topupBinding8 = topupActivity.binding;
                                if (topupBinding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Editable text = ((TextInputEditText) ((AmountInputBinding) topupBinding8.amountLayout).amountInput).getText();
                                // Integer.parseInt throws NumberFormatException for empty or
                                // non-integer text and for values beyond int range; zero or
                                // negative amounts return silently.
                                if (Integer.parseInt(String.valueOf(text)) > 0) {
                                    // The payment screen is launched through
                                    // activityResultLauncher, so its result comes back to the
                                    // activity's registered callback.
                                    ActivityResultLauncher<Intent> launcher = topupActivity.activityResultLauncher;
                                    Intent intent = new Intent(topupActivity, PaymentMethodActivity.class);
                                    TopupBinding topupBinding9 = topupActivity.binding;
                                    if (topupBinding9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Editable amountText = ((TextInputEditText) ((AmountInputBinding) topupBinding9.amountLayout).amountInput).getText();
                                    // Sends the amount as an int extra and the applied coupon's
                                    // id, or null when no coupon is applied.
                                    intent.putExtra("TOPUP_AMOUNT", Integer.parseInt(String.valueOf(amountText)));
                                    Coupon coupon = topupActivity.getViewModel().appliedCoupon;
                                    intent.putExtra("APPLIED_COUPON_ID", coupon != null ? coupon.getId() : null);
                                    launcher.launch(intent);
                                    return;
                                }
                                return;
                            }
                            String transactionKey = topupActivity.getString(R.string._amount_empty);
                            Intrinsics.checkNotNullExpressionValue(transactionKey, "getString(R.string._amount_empty)");
                            ViewUtils.showToast(topupActivity, transactionKey);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                UpdateAppActivity activity2 = (UpdateAppActivity) target;
                int startTransactionId = UpdateAppActivity.DEFAULT_PROGRESS;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Both update-screen buttons share this listener; the first check handles
                // btnUpdate and any other view falls through to the tvNotNow check further down.
                UpdateAppBinding updateAppBinding = activity2.binding;
                if (updateAppBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (Intrinsics.areEqual(it, updateAppBinding.btnUpdate)) {
                    UpdateAppBinding updateAppBinding2 = activity2.binding;
                    if (updateAppBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialButton materialButton = updateAppBinding2.btnUpdate;
                    // Tag "1": download step; any other tag: install step
                    boolean stableSort = Intrinsics.areEqual(materialButton.getTag(), "1");
                    if (stableSort) {
                        // Marks the download as running and moves the tag to "2" at once, so any
                        // later tap on btnUpdate takes the install branch instead of starting a
                        // second download.
                        activity2.isDownloading = true;
                        materialButton.setTag("2");
                        UpdateAppBinding updateAppBinding3 = activity2.binding;
                        if (updateAppBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MaterialButton materialButton2 = updateAppBinding3.btnUpdate;
                        Intrinsics.checkNotNullExpressionValue(materialButton2, "binding.btnUpdate");
                        // The button is disabled, given the disabled background and relabelled
                        // Install while the transfer runs.
                        materialButton2.setEnabled(false);
                        Context buttonContext = materialButton2.getContext();
                        materialButton2.setBackground(androidx.core.content.ContextCompat.getDrawable(buttonContext, R.drawable.primary_button_rounded_corner_small_disabled));
                        UpdateAppBinding updateAppBinding4 = activity2.binding;
                        if (updateAppBinding4 != null) {
                            updateAppBinding4.btnUpdate.setText(activity2.getString(R.string._install));
                            UpdateAppBinding updateAppBinding5 = activity2.binding;
                            if (updateAppBinding5 != null) {
                                LinearLayout linearLayout = updateAppBinding5.llProgress;
                                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llProgress");
                                // VISIBLE is 0 and GONE is 8: the progress row is shown and the
                                // Not now text is removed during the download.
                                linearLayout.setVisibility(0);
                                UpdateAppBinding updateAppBinding6 = activity2.binding;
                                if (updateAppBinding6 != null) {
                                    TextView textView = updateAppBinding6.tvNotNow;
                                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNotNow");
                                    textView.setVisibility(8);
                                    UpdateAppBinding updateAppBinding7 = activity2.binding;
                                    if (updateAppBinding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ImageView imageView = updateAppBinding7.imgUpdateApp;
                                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgUpdateApp");
                                    // Hides the illustration only when it is currently visible;
                                    // llProgress is then set VISIBLE a second time, which changes
                                    // nothing.
                                    boolean equal1 = imageView.getVisibility() == 0;
                                    if (equal1) {
                                        UpdateAppBinding updateAppBindingImage = activity2.binding;
                                        if (updateAppBindingImage == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ImageView imageView2 = updateAppBindingImage.imgUpdateApp;
                                        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.imgUpdateApp");
                                        imageView2.setVisibility(8);
                                    }
                                    UpdateAppBinding updateAppBinding8 = activity2.binding;
                                    if (updateAppBinding8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    LinearLayout linearLayout2 = updateAppBinding8.llProgress;
                                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.llProgress");
                                    linearLayout2.setVisibility(0);
                                    UpdateAppBinding updateAppBinding9 = activity2.binding;
                                    if (updateAppBinding9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    updateAppBinding9.tvPercentage.setText(activity2.getString(R.string._updating));
                                    DigitalOceanSpaces digitalOceanSpaces = activity2.digitalOceanSpaces;
                                    if (digitalOceanSpaces == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("digitalOceanSpaces");
                                        throw null;
                                    }
                                    // The three listener objects held by the activity are handed
                                    // to the download; their null checks use the names transferId,
                                    // transferProgress and getLatestApk.
                                    ProgressListener transferId = activity2.progressListener;
                                    ProgressUpdater transferProgress = activity2.progressUpdater;
                                    CompletionListener getLatestApk1 = activity2.completionListener;
                                    Intrinsics.checkNotNullParameter(transferId, "transferId");
                                    Intrinsics.checkNotNullParameter(transferProgress, "transferProgress");
                                    Intrinsics.checkNotNullParameter(getLatestApk1, "getLatestApk");
                                    // The target directory path is filesDir followed by the
                                    // separator and LATEST_APK; it is rebuilt and stored in
                                    // latestApkDir on every download.
                                    StringBuilder sb = new StringBuilder();
                                    sb.append((Object) digitalOceanSpaces.context.getFilesDir().getAbsolutePath());
                                    sb.append(File.separator);
                                    sb.append("LATEST_APK");
                                    String path = sb.toString();
                                    File dir = new File(path);
                                    digitalOceanSpaces.latestApkDir = dir;
                                    File dir2 = digitalOceanSpaces.latestApkDir;
                                    boolean exists;
                                    // exists is false when the directory is missing; when the path
                                    // exists it is true only for a directory, and mkdir is
                                    // attempted whenever it ends up false, without checking
                                    // mkdir's result.
                                    if (dir2 != null && !dir2.exists()) {
                                        exists = false;
                                    } else {
                                        File dir3 = digitalOceanSpaces.latestApkDir;
                                        Intrinsics.checkNotNull(dir3);
                                        exists = dir3.isDirectory();
                                    }
                                    if (!exists) {
                                        File dir4 = digitalOceanSpaces.latestApkDir;
                                        Intrinsics.checkNotNull(dir4);
                                        dir4.mkdir();
                                    }
                                    File dir5 = digitalOceanSpaces.latestApkDir;
                                    Intrinsics.checkNotNull(dir5);
                                    // The download target is latestApkDir/fileName, so every
                                    // download from this screen writes to the same file.
                                    File latestApk = new File(dir5, digitalOceanSpaces.fileName);
                                    // Stores the observer returned by transferUtility.c for the
                                    // bucket, key and target file; its field a is reported through
                                    // onTransferCreated before the listener is attached.
                                    digitalOceanSpaces.transferObserver = digitalOceanSpaces.transferUtility.c(digitalOceanSpaces.bucket, digitalOceanSpaces.key, latestApk);
                                    TransferObserver transferObserver = digitalOceanSpaces.transferObserver;
                                    int transferId1 = transferObserver.a;
                                    transferId.onTransferCreated(transferId1);
                                    TransferObserver transferObserver1 = digitalOceanSpaces.transferObserver;
                                    if (transferObserver1 != null) {
                                        // Attaches a SpacesTransferListener holding the completion
                                        // listener, the target file and the progress updater.
                                        transferObserver1.b(new SpacesTransferListener(getLatestApk1, latestApk, transferProgress));
                                        return;
                                    }
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        // Install branch: any exception in the try, including the
                        // UninitializedPropertyAccessException when apkFile is unset and the
                        // IllegalArgumentException FileProvider throws for a file outside its
                        // configured paths, ends in the installation-failed dialog.
                        try {
                            String fileName2 = activity2.getPackageName();
                            File file = activity2.apkFile;
                            if (file != null) {
                                // The FileProvider authority is the package name, so a provider
                                // declared under that authority is needed for the URI to resolve.
                                Uri path10 = FileProvider.getUriForFile(activity2, fileName2, file);
                                Intent intent3 = new Intent();
                                // Opens the APK's content URI with ACTION_VIEW and passes
                                // NOT_UNKNOWN_SOURCE as true.
                                intent3.setAction("android.intent.action.VIEW");
                                intent3.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
                                // FLAG_ACTIVITY_NEW_TASK | FLAG_GRANT_READ_URI_PERMISSION
                                intent3.setFlags(268435457);
                                intent3.setData(path10);
                                activity2.startActivity(intent3);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("apkFile");
                            throw null;
                        } catch (Exception e) {
                            String string2 = activity2.getString(R.string._installation_failed);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string._installation_failed)");
                            String string3 = activity2.getString(R.string.unable_to_install);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.unable_to_install)");
                            activity2.showErrorDialog(string2, string3);
                            return;
                        }
                    }
                }
                // Reached for any click that is not btnUpdate; tvNotNow closes the screen and
                // other views are ignored.
                UpdateAppBinding updateAppBinding10 = activity2.binding;
                if (updateAppBinding10 != null) {
                    if (Intrinsics.areEqual(it, updateAppBinding10.tvNotNow)) {
                        activity2.finish();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 6:
                // Forwards the sheet and the clicked view to the dialog's static b handler.
                PVBottomSheetDialog.b((PVBottomSheetDialog) target, it);
                return;
            case 7:
                zi.c_2 exitDialog = (zi.c_2) target;
                int exitDefault = zi.c_2.s;
                // This case only dismisses the dialog.
                exitDialog.dismiss();
                return;
            case 8:
                zi.k_2 quickCheckoutSheet = (zi.k_2) target;
                zi.k_2.c_2 orderCallback = quickCheckoutSheet.o;
                // The selected option is read back from the tag of view q, so that tag must hold a
                // PaymentInitiationData; a null tag fails at getPaymentMode.
                PaymentInitiationData config = (PaymentInitiationData) quickCheckoutSheet.q.getTag();
                // orderCallback must be a CashfreeNativeCheckoutActivity; its field m is the
                // controller that receives the config.
                kj.f_2 controller = ((CashfreeNativeCheckoutActivity) orderCallback).m;
                Objects.requireNonNull(controller);
                // UPI_COLLECT and UPI_INTENT share controller.Y; net banking, wallet and pay-later
                // each have their own method, and any other mode makes no call.
                switch (config.getPaymentMode()) {
                    case UPI_COLLECT:
                    case UPI_INTENT:
                        controller.Y(config);
                        break;
                    case NET_BANKING:
                        controller.W(config);
                        break;
                    case WALLET:
                        controller.Z(config);
                        break;
                    case PAY_LATER:
                        controller.X(config);
                        break;
                    default:
                        break;
                }
                // The sheet is dismissed whatever the mode, including modes the switch ignores.
                quickCheckoutSheet.dismiss();
                return;
            case 9:
                zi.m_2 savedCardDeleteSheet = (zi.m_2) target;
                cj.d_2.a_2 cardsHost = savedCardDeleteSheet.n;
                SavedCardsResponse.SavedCards card = savedCardDeleteSheet.m;
                CashfreeNativeCheckoutActivity cashfreeBelreZaActivity2 = (CashfreeNativeCheckoutActivity) cardsHost;
                Objects.requireNonNull(cashfreeBelreZaActivity2);
                // The card's instrument id is sent to deleteSavedCard and also given, with the
                // activity, to the callback adapter wi.i_2.
                String instrumentID = card.getInstrumentID();
                kj.f_2 controller2 = cashfreeBelreZaActivity2.m;
                wi.i_2 deleteCallbackAdapter = new wi.i_2(cashfreeBelreZaActivity2, instrumentID);
                dj.a_2 paymentFetcher = controller2.l;
                CFPayment payment = paymentFetcher.b();
                // dj.c_2 wraps paymentFetcher and the adapter and is the callback handed to the
                // gateway service.
                dj.c_2 deleteCardCallback = new dj.c_2(paymentFetcher, deleteCallbackAdapter);
                // The session comes from the payment returned by paymentFetcher.b(); the delete
                // goes through the gateway service's shared instance.
                CFCorePaymentGatewayService.getInstance().deleteSavedCard(payment.getCfSession(), instrumentID, deleteCardCallback);
                return;
            case 10:
                zi.o_2 upiSheet = (zi.o_2) target;
                int upiDefault = zi.o_2.q;
                Objects.requireNonNull(upiSheet);
                // Each UPI app row carries its data in its view tag, so the clicked view, not the
                // sheet, decides which app is used.
                bj.q_2.b_2 upiPaymentData = (bj.q_2.b_2) it.getTag();
                // Builds a UPI_INTENT config from fields d, b and c of the tag as name, id and raw
                // image data, then passes it to Y on the controller reached through upiSheet.m.
                PaymentInitiationData paymentConfig = new PaymentInitiationData(PaymentMode.UPI_INTENT);
                paymentConfig.setName(upiPaymentData.d);
                paymentConfig.setId(upiPaymentData.b);
                paymentConfig.setImageRawData(upiPaymentData.c);
                wi.a_2 paymentHolder = (wi.a_2) upiSheet.m;
                paymentHolder.l.m.Y(paymentConfig);
                upiSheet.dismiss();
                return;
            case 11:
                bj.f_2 fragment2 = (bj.f_2) target;
                // D acts as a toggle: when set, X runs, view m is hidden, D is cleared, n.a() runs
                // and the activity is notified through E0; when clear, only Z runs and D is not
                // changed here.
                if (fragment2.D) {
                    fragment2.X();
                    fragment2.m.setVisibility(8);
                    fragment2.D = false;
                    fragment2.n.a();
                    bj.f_2.c_2 cardPaymentListener = fragment2.l;
                    PaymentMode instrument = PaymentMode.CARD;
                    ((CashfreeNativeCheckoutActivity) cardPaymentListener).E0();
                    return;
                }
                fragment2.Z();
                return;
            case 12:
                bj.g_2 emiPaymentView = (bj.g_2) target;
                bj.g_2.b_2 checkoutSheetHost = emiPaymentView.n;
                List<EmiOption> emiOptions = emiPaymentView.m;
                OrderDetails orderDetails = emiPaymentView.l;
                CashfreeNativeCheckoutActivity cashfreeBelreZaActivity4 = (CashfreeNativeCheckoutActivity) checkoutSheetHost;
                // B0 runs before the new sheet is built, and the new sheet is stored in field A
                // even when it is not shown.
                cashfreeBelreZaActivity4.B0();
                cashfreeBelreZaActivity4.A = new zi.b_2(emiOptions, orderDetails, cashfreeBelreZaActivity4.x, cashfreeBelreZaActivity4);
                // Shows the sheet only while the activity is neither finishing nor destroyed,
                // since a fragment transaction on a dead activity can fail.
                if (!cashfreeBelreZaActivity4.isFinishing() && !cashfreeBelreZaActivity4.isDestroyed()) {
                    cashfreeBelreZaActivity4.A.K0(cashfreeBelreZaActivity4.getSupportFragmentManager(), "EmiInfoBottomSheetDialog");
                    return;
                }
                return;
            case 13:
                bj.n_2 payLaterView = (bj.n_2) target;
                // W(null) runs on every click, before the toggle on x, in both branches.
                payLaterView.W(null);
                // Same toggle pattern as the card view: when x is set, r is hidden, x is cleared,
                // v.a() runs and the activity gets E0; otherwise X runs.
                if (payLaterView.x) {
                    payLaterView.r.setVisibility(8);
                    payLaterView.x = false;
                    payLaterView.v.a();
                    bj.n_2.a_2 payLaterListener = payLaterView.m;
                    PaymentMode instrument2 = PaymentMode.PAY_LATER;
                    ((CashfreeNativeCheckoutActivity) payLaterListener).E0();
                    return;
                }
                payLaterView.X();
                return;
            case 14:
                bj.q_2 upiPaymentModeView = (bj.q_2) target;
                // Toggles x: a visible panel is hidden at once and s.a() runs; a hidden one is
                // shown inside an AutoTransition on v so the layout change animates, then s.b()
                // runs.
                if (upiPaymentModeView.x.getVisibility() == 0) {
                    upiPaymentModeView.x.setVisibility(8);
                    upiPaymentModeView.s.a();
                    return;
                }
                ViewGroup viewGroup = upiPaymentModeView.v;
                androidx.transition.AutoTransition transition = new androidx.transition.AutoTransition();
                androidx.transition.TransitionManager.beginDelayedTransition(viewGroup, transition);
                upiPaymentModeView.x.setVisibility(0);
                upiPaymentModeView.s.b();
                return;
            case 15:
                bj.u_2 walletFragment = (bj.u_2) target;
                // Mirrors the pay-later case with walletFragment's fields; only the branch where x
                // is set notifies the activity.
                walletFragment.W(null);
                if (walletFragment.x) {
                    walletFragment.r.setVisibility(8);
                    walletFragment.x = false;
                    walletFragment.v.a();
                    bj.u_2.a_2 walletListener = walletFragment.m;
                    PaymentMode instrument3 = PaymentMode.WALLET;
                    ((CashfreeNativeCheckoutActivity) walletListener).E0();
                    return;
                }
                walletFragment.X();
                return;
            case 16:
                cj.b_2.a_2 savedCardViewHolder = (cj.b_2.a_2) target;
                cj.b_2 adapter = savedCardViewHolder.this$0;
                cj.a_2 cardsListener = adapter.e;
                // g() gives the holder's position, which indexes adapter.d to find the tapped
                // card.
                int holderIndex = savedCardViewHolder.g();
                SavedCardsResponse.SavedCards card2 = adapter.d.get(holderIndex);
                CashfreeNativeCheckoutActivity cashfreeBelreZaActivity5 = (CashfreeNativeCheckoutActivity) ((cj.c_2) cardsListener).a.d;
                // Keeps at most one dialog in E: a showing one is dismissed before a new zi.m_2
                // for this card replaces it; zi.m_2 is the type the delete-card case casts its
                // target to.
                Dialog dialog = cashfreeBelreZaActivity5.E;
                if (dialog != null && dialog.isShowing()) {
                    cashfreeBelreZaActivity5.E.dismiss();
                }
                cashfreeBelreZaActivity5.E = new zi.m_2(cashfreeBelreZaActivity5, cashfreeBelreZaActivity5.x, card2, cashfreeBelreZaActivity5);
                cashfreeBelreZaActivity5.E.show();
                return;
            case 17:
                ij.e_2 paymentBaseFragment = (ij.e_2) target;
                // Hides view w; nothing else changes.
                paymentBaseFragment.w.setVisibility(8);
                return;
            default:
                // Any kind outside 0 through 17 lands here, so target must be a yj.w.
                yj.w gifFragment = (yj.w) target;
                int defaultFrame = yj.w.G0;
                gifFragment.G0(null);
                GifImageView gifImageView = gifFragment.x0;
                // The gif view may be unset; c() is called only when it is present, before the
                // host activity is finished.
                if (gifImageView != null) {
                    gifImageView.c();
                }
                // v() can return null when the fragment is detached, in which case nothing is
                // finished.
                Activity gifActivity = gifFragment.v();
                if (gifActivity != null) {
                    gifActivity.finish();
                    return;
                }
                return;
        }
    }
}
