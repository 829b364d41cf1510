/*
 * Builds the pay-later section of the checkout screen. It inflates the layout, colours it from the
 * CFTheme, and fills a three-column grid with one clickable card per PaymentOption. Each card's
 * tag is its PaymentOption object, and selectOption uses that tag to tell the cards apart. The pay
 * button starts disabled and is wired to the click routers created as fields, the phone watcher
 * and the save checkbox listener. Opening the section shows its body, marks it expanded, rotates
 * the arrow and tells the checkout activity that PAY_LATER is open.
 */
package checkout.paymentmodes;

import textutil.StringBlankCheck;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.gridlayout.widget.GridLayout;

import buttonclicks.ButtonClickRouter;
import app.opinion.ui.ClickDispatcher;
import paymentassets.PaymentUrlResolver;
import paymentui.ArrowHelper;
import paymentui.PayButtonBinder;
import app.home3.ClickRouter;
import themesupport.ThemeColors;
import tintsupport.CompoundButtonTint;
import tintsupport.ImageViewTint;

import com.drabetia.prod.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.Customer;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import viewsupport.ViewCompat;
import viewsupport.ViewPropertyAnimatorCompat;

public final class PayLaterView extends android.support.v4.media.a_2 {

    /**
     * Holds the option cards in the same order as options. The constructor clears and refills it,
     * and selectOption walks it.
     */
    public final ArrayList<MaterialCardView> cards = new ArrayList<>();
    public MaterialButton payButton;
    public TextInputEditText phoneInput;
    public TextInputLayout phoneLayout;
    public boolean active = true;
    /**
     * Set to true only by openPayLater, and read back through I().
     */
    public boolean expanded = false;
    public final GridLayout appsGrid;
    public final LinearLayoutCompat bodyLayout;
    public final List<PaymentOption> options;
    public final RelativeLayout paymentModeLayout;
    /**
     * Must be a CashfreeNativeCheckoutActivity at runtime, because openPayLater casts it to that
     * class.
     */
    public PayLaterListener listener;

    public final MaterialCheckBox saveCheckBox;
    public final CFTheme theme;
    public final ArrowHelper arrowHelper;

    /**
     * These routers are built during field initialisation, so they already exist when the
     * constructor body attaches them to views.
     */
    public final ButtonClickRouter payClickListener = new ButtonClickRouter(this, 12);
    public final ClickRouter expandClickListener = new ClickRouter(this, 13);
    public final ClickDispatcher optionClickListener = new ClickDispatcher(this, 9);

    public PayLaterView(ViewGroup parent, List<PaymentOption> paymentOptions, OrderDetails orderDetails, Customer customer, CFTheme cfTheme, PayLaterListener payLaterListener) {
        // Inflating with parent as root attaches the layout to parent and returns parent, and the
        // child views are then found by id under it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_item_payment_mode_paylater, parent);
        this.theme = cfTheme;
        this.options = paymentOptions;
        this.listener = payLaterListener;
        LinearLayoutCompat iconContainer = (LinearLayoutCompat)view.findViewById(R.id_2.view_paylater_ic);
        AppCompatImageView iconView = (AppCompatImageView)view.findViewById(R.id_2.iv_paylater_ic);
        TextView titleView = (TextView)view.findViewById(R.id_2.tv_paylater);
        this.paymentModeLayout = (RelativeLayout)view.findViewById(R.id_2.rl_paylater_payment_mode);
        this.bodyLayout = (LinearLayoutCompat)view.findViewById(R.id_2.ll_paylater_body);
        this.appsGrid = (GridLayout)view.findViewById(R.id_2.gl_cf_paylater_apps);
        this.phoneInput = (TextInputEditText)view.findViewById(R.id_2.tie_paylater_phone);
        this.phoneLayout = (TextInputLayout)view.findViewById(R.id_2.til_paylater_phone);
        this.arrowHelper = new ArrowHelper((AppCompatImageView)view.findViewById(R.id_2.iv_paylater_arrow), cfTheme);
        this.payButton = (MaterialButton)view.findViewById(R.id_2.btn_paylater);
        this.saveCheckBox = (MaterialCheckBox)view.findViewById(R.id_2.cb_pay_later_save);
        // The customer's phone prefills the input only when it is non-blank. This setText runs
        // before the phone watcher is added further down, so the watcher does not react to it.
        if (!StringBlankCheck.isBlank(customer.getPhone())) {
            this.phoneInput.setText(customer.getPhone());
        }

        PayButtonBinder.bind(this.payButton, orderDetails, cfTheme);
        // Color.parseColor throws IllegalArgumentException on an unparseable theme colour string,
        // which makes construction fail.
        int primaryColor = Color.parseColor(cfTheme.getNavigationBarBackgroundColor());
        int textColor = Color.parseColor(cfTheme.getPrimaryTextColor());
        ColorStateList colorList = ColorStateList.valueOf(primaryColor);
        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
        ViewCompat.Api21Impl.setBackgroundTintList(iconContainer, colorList);
        ImageViewTint.setTint(iconView, ColorStateList.valueOf(primaryColor));
        // Enabled state uses the theme colour, disabled state gray
        colorList = new ColorStateList(new int[][]{new int[]{16842910}, new int[]{-16842910}}, new int[]{primaryColor, -7829368});
        titleView.setTextColor(textColor);
        this.phoneLayout.setBoxStrokeColor(primaryColor);
        this.phoneLayout.setHintTextColor(colorList);
        // The checkbox gets its own ColorStateList with the same colours as the hint list.
        CompoundButtonTint.setTint(this.saveCheckBox, new ColorStateList(new int[][]{new int[]{16842910}, new int[]{-16842910}}, new int[]{primaryColor, -7829368}));
        this.appsGrid.setColumnCount(3);
        // The button stays disabled until another listener enables it. selectOption(null) returns
        // it to this state.
        this.payButton.setEnabled(false);
        this.cards.clear();
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        Iterator<PaymentOption> optionIterator = this.options.iterator();

        while(optionIterator.hasNext()) {
            PaymentOption option = optionIterator.next();
            // Each option view is inflated without a parent, so its layout params are set
            // explicitly before it is added to the grid.
            View optionView = inflater.inflate(R.layout.cf_item_paylater_option, (ViewGroup)null);
            MaterialCardView card = (MaterialCardView)optionView.findViewById(R.id_2.cv_app);
            card.setTag(option);
            card.setOnClickListener(this.optionClickListener);
            ((CFNetworkImageView)optionView.findViewById(R.id_2.iv_cf_paylater_app)).loadUrl(PaymentUrlResolver.getUrlFromKey(option.getNick()), R.drawable.cf_ic_pay_later);
            ((TextView)optionView.findViewById(R.id_2.tv_name)).setText(option.getSanitizedName());
            this.cards.add(card);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            // -2 is WRAP_CONTENT for both height and width.
            layoutParams.height = -2;
            layoutParams.width = -2;
            layoutParams.topMargin = 8;
            layoutParams.a();
            // The spec has an undefined start (Integer.MIN_VALUE), a span of 1 and a weight of
            // 1.0. The grid therefore places items in sequence, and weighted cells share any spare
            // space.
            layoutParams.b = GridLayout.spec(Integer.MIN_VALUE, 1, GridLayout.M, 1.0F);
            optionView.setLayoutParams(layoutParams);
            this.appsGrid.addView(optionView);
        }

        this.paymentModeLayout.setOnClickListener(this.expandClickListener);
        this.payButton.setOnClickListener(this.payClickListener);
        this.phoneInput.addTextChangedListener(new PayLaterPhoneWatcher(this));
        this.saveCheckBox.setOnCheckedChangeListener(new SaveCheckedListener(this, 0));
        // The box is checked after its listener is attached, so the listener is notified if the
        // box started unchecked.
        this.saveCheckBox.setChecked(true);
    }

    /**
     * Resets the stroke colour of every card whose tag is not the very same object as selected,
     * comparing by reference. The matching card keeps its stroke. Passing null resets every card
     * and disables the pay button, while a non-null selection does not enable the button here.
     */
    public final void selectOption(PaymentOption selected) {
        Iterator<MaterialCardView> cardIterator = this.cards.iterator();

        while(cardIterator.hasNext()) {
            MaterialCardView card = cardIterator.next();
            if (card.getTag() != selected) {
                Context context = card.getContext();
                Object palette = ThemeColors.palette;
                card.setStrokeColor(ThemeColors.Resolver.resolve(context, 17170445));
            }
        }

        if (selected == null) {
            this.payButton.setEnabled(false);
        }

    }

    /**
     * Changes view visibility, so it belongs on the UI thread. The listener cast fails unless the
     * listener is a CashfreeNativeCheckoutActivity.
     */
    public final void openPayLater() {
        this.bodyLayout.setVisibility(0);
        this.expanded = true;
        this.arrowHelper.rotate();
        PayLaterListener payLaterListener = this.listener;
        ((CashfreeNativeCheckoutActivity)payLaterListener).G0(PaymentMode.PAY_LATER);
    }

    /**
     * Reports whether openPayLater has run on this view.
     */
    @Override
    public final boolean I() {
        return this.expanded;
    }

    /**
     * Calls openPayLater unconditionally, so an already expanded section rotates the arrow and
     * notifies the activity again.
     */
    @Override
    public final void Q() {
        this.openPayLater();
    }

    /**
     * Declares no methods; the code casts any implementation to CashfreeNativeCheckoutActivity.
     */
    public interface PayLaterListener {
    }


}
