/*
 * Builds the UPI section of the checkout screen, which offers three ways to pay: an app tile, a
 * typed VPA for a collect request, or a QR card. The constructor inflates and colours the layout,
 * attaches the listeners and puts priority apps first. It then hands the ordered list to a
 * runnable queued on the UI thread. The pay button's tag holds the UpiPaymentData for the current
 * VPA, and startPayment turns such data into a PaymentInitiationData for the activity. saveMethod
 * is read by every payment started here or from an app tile.
 */
package checkout.paymentmodes;

import textutil.StringBlankCheck;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import buttonclicks.ButtonClickRouter;
import app.melrafen.hilt.SheetCheckedListener;
import app.dialog.DispatchClickListener;
import focuslisteners.SearchFocusListener;
import paymentui.ArrowHelper;
import paymentui.PayButtonBinder;
import resourcesupport.FontLoader;
import app.home3.ClickRouter;
import app.dispatch.TaskRunnable;
import themesupport.ThemeColors;
import tintsupport.CompoundButtonTint;
import tintsupport.ImageViewTint;

import com.drabetia.prod.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.utils.ValidationUtil;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import viewsupport.ViewCompat;
import viewsupport.ViewPropertyAnimatorCompat;

public final class UpiPaymentModeView extends android.support.v4.media.a_2 {

    /**
     * Cast to CashfreeNativeCheckoutActivity when paying or opening the section, so it must be
     * that activity at runtime.
     */
    public final UpiListener listener;
    public final ArrowHelper intentArrowHelper;
    /**
     * Cards checked by updateSelection, which casts each card's tag to String.
     */
    public final ArrayList<MaterialCardView> cards = new ArrayList<>();
    public final MaterialCardView collectCard;
    public final View rootView;
    public final ArrowHelper collectArrowHelper;
    /**
     * Sent as the save flag with each payment. It starts true, and the save checkbox is checked
     * during construction.
     */
    public boolean saveMethod = true;
    public boolean expanded = false;
    public final GridLayout appsGrid;
    public final ConstraintLayout collectBody;
    public final ConstraintLayout collectHeader;
    public final LinearLayoutCompat bodyLayout;
    public final MaterialButton payButton;
    public final LayoutInflater inflater;
    public final OrderDetails order;
    public final TextInputEditText vpaInput;
    public final TextInputLayout vpaLayout;

    /**
     * One router serves both the QR card and the pay button. DelegatingEditorActionListener also
     * calls it directly when a valid VPA is submitted from the keyboard.
     */
    public final ButtonClickRouter qrClickListener = new ButtonClickRouter(this, 13);

    /**
     * collectEnabled shows the VPA card, and qrEnabled shows the QR card when the layout contains
     * one. upiApps must not be null, because its size is read.
     */
    public UpiPaymentModeView(ViewGroup parent, OrderDetails orderDetails, boolean collectEnabled, boolean qrEnabled, CFTheme theme, ArrayList<CFUPIApp> upiApps, UpiListener upiListener) {
        this.rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_item_payment_mode_upi, parent);
        this.listener = upiListener;
        this.order = orderDetails;
        this.inflater = LayoutInflater.from(this.rootView.getContext());
        this.vpaInput = (TextInputEditText)this.rootView.findViewById(R.id_2.tie_upi_vpa);
        LinearLayoutCompat iconContainer = (LinearLayoutCompat)this.rootView.findViewById(R.id_2.view_upi_ic);
        AppCompatImageView iconView = (AppCompatImageView)this.rootView.findViewById(R.id_2.iv_upi_ic);
        this.collectCard = (MaterialCardView)this.rootView.findViewById(R.id_2.upi_collect_card);
        this.collectHeader = (ConstraintLayout)this.rootView.findViewById(R.id_2.collect_upi_header);
        AppCompatTextView collectHeaderText = (AppCompatTextView)this.rootView.findViewById(R.id_2.collect_upi_header_text);
        this.collectArrowHelper = new ArrowHelper((AppCompatImageView)this.rootView.findViewById(R.id_2.iv_upi_arrow_collect), theme);
        this.collectBody = (ConstraintLayout)this.rootView.findViewById(R.id_2.collect_upi_body);
        this.vpaLayout = (TextInputLayout)this.rootView.findViewById(R.id_2.til_upi_vpa);
        RelativeLayout paymentModeLayout = (RelativeLayout)this.rootView.findViewById(R.id_2.rl_upi_payment_mode);
        this.bodyLayout = (LinearLayoutCompat)this.rootView.findViewById(R.id_2.ll_upi_body);
        this.appsGrid = (GridLayout)this.rootView.findViewById(R.id_2.gl_cf_upi_apps);
        this.intentArrowHelper = new ArrowHelper((AppCompatImageView)this.rootView.findViewById(R.id_2.iv_upi_arrow), theme);
        TextView orView = (TextView)this.rootView.findViewById(R.id_2.tv_or);
        TextView upiTitle = (TextView)this.rootView.findViewById(R.id_2.tv_upi);
        this.payButton = (MaterialButton)this.rootView.findViewById(R.id_2.btn_upi);
        AppCompatImageView qrIcon = (AppCompatImageView)this.rootView.findViewById(R.id_2.iv_qr);
        TextView qrText = (TextView)this.rootView.findViewById(R.id_2.tv_qr);
        if (collectEnabled) {
            this.collectCard.setVisibility(0);
            // The "or" divider appears only when the collect card is shown and at least one app is
            // present.
            if (!upiApps.isEmpty()) {
                orView.setVisibility(0);
            }
        }

        MaterialCheckBox saveCheckBox = (MaterialCheckBox)this.rootView.findViewById(R.id_2.cb_upi_save);
        PayButtonBinder.bind(this.payButton, orderDetails, theme);
        int primaryColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int textColor = Color.parseColor(theme.getPrimaryTextColor());
        ColorStateList colorList = ColorStateList.valueOf(primaryColor);
        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
        ViewCompat.Api21Impl.setBackgroundTintList(iconContainer, colorList);
        iconView.setSupportImageTintList(ColorStateList.valueOf(primaryColor));
        // Enabled state uses the theme colour, disabled state gray (or white for the QR label)
        colorList = new ColorStateList(new int[][]{new int[]{16842910}, new int[]{-16842910}}, new int[]{primaryColor, -7829368});
        ColorStateList qrTextColors = new ColorStateList(new int[][]{new int[]{16842910}, new int[]{-16842910}}, new int[]{textColor, -1});
        this.vpaLayout.setBoxStrokeColor(primaryColor);
        this.vpaLayout.setHintTextColor(colorList);
        CompoundButtonTint.setTint(saveCheckBox, new ColorStateList(new int[][]{new int[]{16842910}, new int[]{-16842910}}, new int[]{primaryColor, -7829368}));
        upiTitle.setTextColor(textColor);
        // findViewById returns null when an id is not in the inflated layout, so the QR icon,
        // label and card are used only when they are found.
        if (qrIcon != null) {
            ImageViewTint.setTint(qrIcon, ColorStateList.valueOf(primaryColor));
        }

        if (qrText != null) {
            qrText.setTextColor(qrTextColors);
        }

        collectHeaderText.setTextColor(textColor);
        orView.setTextColor(textColor);
        // setAutofillHints needs API 26, so older devices get no autofill hint.
        if (Build.VERSION.SDK_INT >= 26) {
            this.vpaInput.setAutofillHints(new String[]{"upiVirtualPaymentAddress"});
        }

        // Each edit clears the error and retags the pay button with a UPI_COLLECT payload holding
        // the raw text, even when that text is invalid. The button is enabled only for a
        // non-blank, valid VPA, so the tag is used only when it is valid.
        this.vpaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
                String vpa = sequence.toString();
                UpiPaymentModeView.this.vpaLayout.setError("");
                UpiPaymentModeView.this.vpaLayout.setErrorEnabled(false);
                UpiPaymentModeView.this.payButton.setTag(new UpiPaymentData(PaymentMode.UPI_COLLECT, vpa, null, "UPI"));
                UpiPaymentModeView.this.payButton.setEnabled(!StringBlankCheck.isBlank(vpa) && ValidationUtil.isUpiVpaValid(vpa));
            }

            @Override
            public final void afterTextChanged(Editable editable) {}

            @Override
            public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
        });
        // The keyboard action goes to DelegatingEditorActionListener kind 0, which either pays
        // through qrClickListener or calls showVpaError.
        this.vpaInput.setOnEditorActionListener(new DelegatingEditorActionListener(this, 0));
        // updateSelection checks for this "vpa" tag before deciding whether to keep the typed VPA.
        this.vpaInput.setTag("vpa");
        // The app body starts hidden until openIntentMode makes it visible.
        this.bodyLayout.setVisibility(8);
        this.appsGrid.setColumnCount(3);
        // Three columns by two rows give six slots, which matches the size above which a "More"
        // entry is inserted.
        this.appsGrid.setRowCount(2);
        MaterialCardView qrCard = (MaterialCardView)this.rootView.findViewById(R.id_2.mcv_qr);
        if (qrEnabled && qrCard != null) {
            qrCard.setVisibility(0);
            // The QR payload sets only the QR_CODE mode; its id, image and name are null.
            qrCard.setTag(new UpiPaymentModeView.UpiPaymentData(PaymentMode.QR_CODE, (String)null, null, null));
            qrCard.setOnClickListener(this.qrClickListener);
        }

        saveCheckBox.setOnCheckedChangeListener(new SheetCheckedListener(this, 1));
        // The box is checked after its listener is attached, so the listener is notified if the
        // box started unchecked.
        saveCheckBox.setChecked(true);
        this.payButton.setOnClickListener(this.qrClickListener);
        paymentModeLayout.setOnClickListener(new DispatchClickListener(this, upiListener, 5));
        this.vpaInput.setOnFocusChangeListener(new SearchFocusListener(this, 3));
        // Priority apps come first in resource order, the rest follow; over six apps a "More" entry takes slot 5
        List priorityApps = Arrays.asList(this.rootView.getResources().getStringArray(R.array.cf_upi_priority_apps));
        // Maps each app id to its app. If an id appears twice, the later app replaces the earlier
        // one.
        HashMap appsById = new HashMap();
        int appCount = upiApps.size();

        CFUPIApp app;
        for(int index = 0; index < appCount; ++index) {
            app = upiApps.get(index);
            appsById.put(app.getAppId(), app);
        }

        ArrayList orderedApps = new ArrayList();

        // Priority ids found in the map are appended in resource order and removed from the map,
        // so they cannot be added twice. Priority ids absent from upiApps are skipped.
        for(int index = 0; index < priorityApps.size(); ++index) {
            String appId = (String)priorityApps.get(index);
            if (appsById.containsKey(appId)) {
                orderedApps.add(appsById.get(appId));
                appsById.remove(appId);
            }
        }

        // The remaining apps follow in HashMap iteration order, which is unspecified and can
        // differ from their order in upiApps.
        for (Map.Entry entry : (Set<Map.Entry>) appsById.entrySet()) {
            orderedApps.add(entry.getValue());
        }

        // Example: eight apps become nine entries, with "More" at index 5, five apps before it and
        // three after. Exactly six apps get no "More" entry.
        if (!orderedApps.isEmpty() && orderedApps.size() > 6) {
            Context context = this.rootView.getContext();
            // With a null context, no "More" entry is added, even for a long list.
            if (context != null) {
                Resources resources = context.getResources();
                ThreadLocal<TypedValue> typedValueCache = FontLoader.typedValueCache;
                // The show_more drawable is passed through CFUPIUtil.encodeIcon and wrapped in a
                // String, so it matches the icon string form the other apps carry.
                app = new CFUPIApp("More", new String(CFUPIUtil.encodeIcon(FontLoader.DrawableLoader.loadDrawable(resources, R.drawable.show_more, context.getTheme()))), "More");
                orderedApps.add(5, app);
            }
        }

        // The ordered list, including any "More" entry, is handed to a runnable that
        // ThreadUtil.runOnUIThread runs.
        ThreadUtil.runOnUIThread(new TaskRunnable(this, orderedApps, 16));
        this.collectHeader.setOnClickListener(new ClickRouter(this, 14));
    }

    /**
     * Resets the stroke of every card whose String tag differs from selectedTag, while the
     * matching card keeps its stroke. Any selection other than "vpa" empties and unfocuses the VPA
     * field. Through the VPA watcher, that retags the pay button with an empty collect payload and
     * disables it.
     */
    public final void updateSelection(String selectedTag) {
        Iterator<MaterialCardView> cardIterator = this.cards.iterator();

        while(cardIterator.hasNext()) {
            MaterialCardView card = cardIterator.next();
            String cardTag = (String)card.getTag();
            if (!cardTag.equals(selectedTag)) {
                Context context = card.getContext();
                Object palette = ThemeColors.palette;
                card.setStrokeColor(ThemeColors.Resolver.resolve(context, 17170445));
            }
        }

        if (!"vpa".equals(selectedTag)) {
            this.vpaInput.setText("");
            this.vpaInput.clearFocus();
        }

    }

    /**
     * Copies the mode, id, image and name from the payload, adds the current saveMethod, and
     * passes the result to the activity's m.Y. For the QR card, only the mode is set and the rest
     * is null.
     */
    public final void startPayment(UpiPaymentData paymentData) {
        PaymentInitiationData data = new PaymentInitiationData(paymentData.mode);
        data.setId(paymentData.id);
        data.setImageRawData(paymentData.imageRawData);
        data.setName(paymentData.name);
        data.setSaveMethod(this.saveMethod);
        ((CashfreeNativeCheckoutActivity)this.listener).m.Y(data);
    }

    /**
     * Shows the app body, marks the section expanded, and notifies the activity with UPI_INTENT
     * before rotating the arrow. Nothing checks whether the section was already open.
     */
    public final void openIntentMode() {
        this.expanded = true;
        this.bodyLayout.setVisibility(0);
        UpiListener upiListener = this.listener;
        ((CashfreeNativeCheckoutActivity)upiListener).G0(PaymentMode.UPI_INTENT);
        this.intentArrowHelper.rotate();
    }

    /**
     * The next edit in the VPA field clears this error again through the text watcher.
     */
    public final void showVpaError() {
        this.vpaLayout.setError("Please enter a valid upi id.");
        this.vpaLayout.setErrorEnabled(true);
    }

    /**
     * Reports whether openIntentMode has run on this view.
     */
    @Override
    public final boolean I() {
        return this.expanded;
    }

    /**
     * Always calls openIntentMode, even when the section is already expanded.
     */
    @Override
    public final void Q() {
        this.openIntentMode();
    }

    /**
     * Declares no methods; the code casts any implementation to CashfreeNativeCheckoutActivity.
     */
    public interface UpiListener {
    }

    /**
     * An immutable payload for one UPI choice. id holds the typed VPA for collect and is null for
     * QR, and any field may be null.
     */
    public static final class UpiPaymentData {
        public final String id;
        public final String imageRawData;
        public final String name;
        public final PaymentMode mode;

        public UpiPaymentData(PaymentMode paymentMode, String id, String imageRawData, String name) {
            this.mode = paymentMode;
            this.id = id;
            this.imageRawData = imageRawData;
            this.name = name;
        }
    }


}
