/*
 * Shows the EMI bank choices in a bottom sheet and tears them down on dismissal. The constructor
 * only stores the options, order details, theme and host. onViewCreated themes the toolbar, wraps
 * each EmiOption in an EmiPaymentOption and hands that list to an EmiOptionAdapter on the
 * RecyclerView. onDismiss then drops the references the adapter and this sheet hold to the host
 * and to each other. The adapter and selectedOptions are filled in onViewCreated and emptied in
 * onDismiss. If the sheet is dismissed before its view is created, only the host references are
 * cleared.
 */
package app.checkout.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetia.prod.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import paymentmodes.EmiFragment;
import paymentviews.EmiOptionAdapter;
import app.melrafen.hilt.SheetShowListener;

import java.util.ArrayList;
import java.util.List;

public final class EmiBottomSheet extends BottomSheetDialogFragment implements EmiFragment.CheckoutSheetHost.EmiSheetListener {
    /**
     * The supported banks
     */
    public final List<EmiOption> emiOptions;
    /**
     * The toolbar
     */
    public RelativeLayout toolbar;
    /**
     * Simple orderDetails
     */
    public final OrderDetails orderDetails;
    /**
     * Theme object
     */
    public final CFTheme theme;

    public static final int DEFAULT_STYLE = 0;

    public EmiFragment.CheckoutSheetHost host;
    /**
     * The view
     */
    public RecyclerView bankList;
    /**
     * EMI options adapter
     */
    public EmiOptionAdapter adapter;

    /**
     * Starts as an empty raw list. onViewCreated replaces it with the same list instance that is
     * passed to the adapter, so until dismissal both are built from one wrapped-option list.
     */
    public ArrayList selectedOptions  = new ArrayList();

    /**
     * Only stores its arguments; no view work happens here, because the views exist only once
     * onViewCreated runs.
     */
    public EmiBottomSheet(List<EmiOption> options,
                          OrderDetails orderDetails,
                          CFTheme theme,
                          EmiFragment.CheckoutSheetHost host) {
        this.host = host;
        emiOptions = options;
        this.orderDetails = orderDetails;
        this.theme = theme;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The show listener is attached here because the dialog object exists only after the base
        // class has built it; SheetShowListener receives this fragment and the code 1.
        dialog.setOnShowListener(new SheetShowListener(this, 1));
        return dialog;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cf_dialog_emi, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        I0(true);

        bankList = view.findViewById(R.id.emi_supported_bank_rv);

        toolbar = view.findViewById(R.id.rl_toolbar);
        // Color.parseColor throws IllegalArgumentException for a colour string it does not
        // recognise, so a malformed theme value stops view setup before the adapter is created.
        int backgroundColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        toolbar.setBackgroundColor(backgroundColor);

        // Each supplied EmiOption is wrapped with the flag false, so for example three banks give
        // a three-entry list in the same order as emiOptions.
        ArrayList emi_options = new ArrayList<EmiPaymentOption>();

        for(EmiOption option: emiOptions) {
            emi_options.add(new EmiPaymentOption(option, false));
        }

        selectedOptions = emi_options;

        // The adapter gets both the host and this sheet, the sheet serving as its
        // EmiSheetListener.
        adapter = new EmiOptionAdapter(theme, orderDetails, emi_options, host, this);
        bankList.setAdapter(adapter);
    }

    /**
     * The host is cast to the native checkout activity, so a host of any other type throws
     * ClassCastException here, before any of the later cleanup runs.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        ((CashfreeNativeCheckoutActivity) host).A = null;
        // The adapter is still null if onViewCreated never ran. Clearing its lists and nulling its
        // host and listener removes the references it holds back to the activity and to this
        // sheet.
        if(adapter != null) {
            adapter.items.clear();
            adapter.holders.clear();
            adapter.host = null;
            adapter.listener = null;
            adapter = null;
        }
        host = null;
        // The list is emptied before the field is nulled.
        if(selectedOptions != null) {
            selectedOptions.clear();
            selectedOptions = null;
        }
        // The base class handles the dismissal only after the cleanup above has run.
        super.onDismiss(dialog);
    }
}
