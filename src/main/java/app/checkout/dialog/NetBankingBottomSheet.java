/*
 * Lets the user search for and pick a net-banking bank in a bottom sheet. onCreate binds and
 * disables the pay button, themes the search field, copies every payment option into a
 * NetBankingAdapter and wires the listeners. PaymentSearchWatcher refilters the adapter's items
 * from the full option list on each edit, clearing the selection and disabling the pay button.
 * PaymentItemClickListener records the tapped bank's nick in the adapter, unchecks the other bound
 * rows, tags the pay button with the bank's details and enables it. A payment therefore needs a
 * row tap made after the last search edit.
 */
package app.checkout.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetia.prod.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.callbacks.CallbackDispatcher;
import checkoutui.PayButtonBinder;
import images.ImageUrls;
import checkout.paymentmodes.NetBankingFragment;
import paymentviews.SearchFocusListener;
import app.di.ClickRouterB;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class NetBankingBottomSheet extends BottomSheetDialog {

    public static final int DEFAULT_STYLE = 0;

    public final NetBankingFragment.NetBankingListener listener;
    public final CFTheme theme;
    public final OrderDetails orderDetails;
    /**
     * The full, unfiltered option list. The search always filters from this list, never from the
     * adapter's items, so deleting search text brings back the banks that were hidden.
     */
    public final List<PaymentOption> paymentOptions;
    /**
     * The text input
     */
    public TextInputLayout bankNameLayout;
    public TextInputEditText bankNameInput;
    /**
     * The button to pay
     */
    public MaterialButton payButton;
    /**
     * The supported banks
     */
    public RecyclerView bankRecycler;
    /**
     * net banking adapter
     */
    public NetBankingAdapter bankAdapter;

    public NetBankingBottomSheet(Context context,
                                 List<PaymentOption> options,
                                 OrderDetails orderDetails,
                                 CFTheme theme,
                                 NetBankingFragment.NetBankingListener listener) {
        super(context, R.style.CFBottomSheetDialog);
        paymentOptions = options;
        this.listener = listener;
        this.orderDetails = orderDetails;
        this.theme = theme;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_dialog_nb);

        bankNameLayout = findViewById(R.id.til_nb_bank_name);
        bankNameInput = findViewById(R.id.tie_nb_bank_name);
        bankRecycler = findViewById(R.id.nb_rv);
        payButton = findViewById(R.id.btn_pay);

        // bind runs before setEnabled(false) below, so whatever enabled state it leaves is
        // overridden until a row is tapped.
        PayButtonBinder.bind(payButton, orderDetails, theme);

        final int ACCENT_COLOR = Color.parseColor(theme.getNavigationBarBackgroundColor());

        // The hint shows the accent colour while the field is enabled and grey while it is
        // disabled. The box stroke below takes the plain accent colour.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
        };

        final int[] colors = new int[]{
                ACCENT_COLOR,
                Color.GRAY
        };

        final ColorStateList accentColorList = new ColorStateList(states, colors);

        bankNameLayout.setBoxStrokeColor(ACCENT_COLOR);
        bankNameLayout.setHintTextColor(accentColorList);

        // Unlike the verification sheet, this one closes on back or on a touch outside it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        payButton.setEnabled(false);

        // The selection listener is a CallbackDispatcher wrapping this sheet with code 8.
        // PaymentItemClickListener casts it back and reads its target to reach payButton, so it
        // must stay a CallbackDispatcher whose target is this sheet.
        bankAdapter = new NetBankingAdapter(theme, new CallbackDispatcher(this, 8));
        // The options are copied into the adapter's own list, so later filtering clears that list
        // without touching paymentOptions.
        bankAdapter.items.clear();
        bankAdapter.items.addAll(paymentOptions);
        bankAdapter.notifyDataSetChanged();

        bankRecycler.setAdapter(bankAdapter);

        payButton.setOnClickListener(new ClickRouterB(this, 8));
        // The watcher reads bankAdapter and payButton, so it is attached only after both are
        // assigned.
        bankNameInput.addTextChangedListener(new PaymentSearchWatcher(this));
        bankNameInput.setOnFocusChangeListener(new SearchFocusListener(this, 1));
        setOnShowListener(com.cashfree.pg.core.api.ui.e_2.c);
    }

    /**
     * Lets the click handler uncheck other rows through the adapter's holder set without depending
     * on the holder type.
     */
    public interface Deselectable {
        void deselect();
    }

    /*Holder class of Adapter*/
    public static final class NetBankingViewHolder
            extends RecyclerView.ViewHolder implements Deselectable {

        public final RelativeLayout appContainer;
        public final CFNetworkImageView bankLogo;
        public final TextView bankName;
        public final AppCompatRadioButton radioButton;

        /**
         * Looks up the row views; the container id comes from the SDK core resources and the
         * others from app resources. The radio button shows the theme colour when checked and grey
         * when unchecked, and the bank name uses the primary text colour. Either parseColor call
         * throws on a malformed theme string.
         */
        public NetBankingViewHolder(View view, CFTheme theme) {
            super(view);
            appContainer = view.findViewById(com.cashfree.pg.core.R.id.nb_app);
            bankLogo = view.findViewById(R.id.app_img);
            bankName = view.findViewById(R.id.app_name);
            radioButton = view.findViewById(R.id.rb_nb);

            final int THEME_COLOR = Color.parseColor(theme.getNavigationBarBackgroundColor());
            final int accentColor = Color.parseColor(theme.getPrimaryTextColor());

            final int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_checked},
            };

            final int[] colors = new int[]{
                    THEME_COLOR,
                    Color.GRAY
            };
            bankName.setTextColor(accentColor);
            final ColorStateList colorStateList = new ColorStateList(states, colors);
            b4.b_2.c(radioButton, colorStateList);
        }

        @Override
        public void deselect() {
            // Only the radio button changes here; the adapter's selectedNick is set separately by
            // the click handler.
            radioButton.setChecked(false);
        }
    }

    public static final class NetBankingAdapter
            extends RecyclerView.Adapter<NetBankingViewHolder> {

        /**
         * The options currently shown, possibly filtered; bind positions and click positions index
         * into this list.
         */
        public final ArrayList<PaymentOption> items;

        public final BankSelectionListener selectionListener;

        /**
         * Every holder that has been bound. Being a set, a recycled holder rebound many times
         * appears once, and the click handler unchecks all of them except the tapped one.
         */
        public final HashSet<Deselectable> boundHolders;

        public final CFTheme theme;

        /**
         * Nick of the picked bank, or null when nothing is picked. Binding compares by nick rather
         * than position, so a recycled holder rebound to a different bank shows as unchecked.
         */
        public String selectedNick;

        public NetBankingAdapter(CFTheme theme, BankSelectionListener listener) {
            items = new ArrayList<>();
            boundHolders = new HashSet<>();
            this.theme = theme;
            selectionListener = listener;
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final void v(NetBankingViewHolder holder) {
        }

        @NonNull
        @SuppressLint("InflateParams")
        @Override
        public final NetBankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null root, the layout_* attributes on the row's root are not applied against
            // the RecyclerView; the lint warning for this is suppressed above.
            final View inflate = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.cf_dialog_item_nb_app, null);
            return new NetBankingViewHolder(inflate, theme);
        }

        @Override
        public final void onBindViewHolder(NetBankingViewHolder holder, int position) {
            // The URL is built from the option's nick and "128/". The same string is handed to the
            // click listener, which stores it in the pay button tag.
            String logoPath = ImageUrls.getUrlFromKey(items.get(position).getNick(), "128/");

            holder.bankName.setText(items.get(position).getDisplay());
            holder.bankLogo.loadUrl(logoPath, R.drawable.cf_ic_bank_placeholder);

            // The explicit unchecked branch is needed because holders are reused; without it a
            // recycled row would keep the previous bank's checked state.
            if (selectedNick != null && selectedNick.equals(items.get(position).getNick())) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }

            // A fresh listener is made on every bind, capturing this position and holder. After a
            // refilter, notifyDataSetChanged rebinds the rows, so each captured position matches
            // the current items.
            holder.appContainer.setOnClickListener(
                    new PaymentItemClickListener(this, position, holder, logoPath)
            );
            boundHolders.add(holder);
        }

        /**
         * Declares no methods; the click handler uses it only by casting it to CallbackDispatcher.
         */
        public interface BankSelectionListener {
        }
    }

}
