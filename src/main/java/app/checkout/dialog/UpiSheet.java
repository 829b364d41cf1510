/*
 * Lets the user pick a UPI app in a bottom sheet and arms a pay button with the choice. onCreate
 * only sets the layout and registers a SheetShowListener of variant 0. The pay button, its footer
 * and the UpiAppAdapter are created when the sheet is shown. Tapping a row goes through a
 * SelectionClickListener, which records the app id in the adapter, rebinds the list and puts a
 * UpiPaymentData on the pay button's tag. The adapter holds no per-row state apart from the
 * selected id.
 */
package app.checkout.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetia.prod.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import util.StringBlankCheck;

import java.util.ArrayList;

public final class UpiSheet extends BottomSheetDialog
{
    public final UpiCallback listener;
    public final ArrayList<CFUPIApp> upiApps;
    public final OrderDetails orderDetails;
    public final CFTheme theme;
    /**
     * Null until the show listener runs; set from the inflated footer.
     */
    public MaterialButton payButton;
    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.cf_dialog_upi);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // Footer, pay button and adapter are built by this listener when the sheet is shown, not
        // here.
        this.setOnShowListener(new SheetShowListener(this, 0));
    }

    public UpiSheet(Context context, ArrayList<CFUPIApp> upiApps, OrderDetails orderDetails, CFTheme theme, UpiCallback callback) {
        // Uses the context's default bottom sheet theme, unlike the other sheets in this package,
        // which pass CFBottomSheetDialog.
        super(context);
        this.upiApps = upiApps;
        listener = callback;
        this.orderDetails = orderDetails;
        this.theme = theme;
    }

    public interface UpiCallback
    {
    }

    public static final class UpiAppViewHolder extends RecyclerView.ViewHolder {
        public UpiAppViewHolder(View view) {
            super(view);
        }
    }

    public static final class UpiAppAdapter extends RecyclerView.Adapter {
        public ArrayList<CFUPIApp> upiApps;
        public final CFTheme theme;
        /**
         * Null until a row is tapped; onBindViewHolder checks only the row whose app id equals it.
         */
        public String selectedAppId;
        public final UpiAppSelectionListener listener;
        @Override
        @SuppressLint("InflateParams")
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item root's layout_ attributes are not applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_dialog_item_upi_app, null);
            return new UpiAppViewHolder(view);
        }

        @Override
        @SuppressLint({"NotifyDataSetChanged"})
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            RecyclerView.ViewHolder holder = (UpiAppViewHolder) viewHolder;
            // The holder keeps no view references, so each bind looks the row's views up with
            // findViewById.
            RelativeLayout upiAppLayout = (RelativeLayout) holder.itemView.findViewById(R.id.upi_app);
            ImageView iconImageView = (ImageView) holder.itemView.findViewById(R.id.app_img);
            TextView appNameView = (TextView) holder.itemView.findViewById(R.id.app_name);
            AppCompatRadioButton radioButtonView = (AppCompatRadioButton) holder.itemView.findViewById(R.id.rb_upi);
            // Checked rows get the navigation bar colour and unchecked rows the fixed constant;
            // the list is rebuilt on every bind.
            int[][] states = new int[][]{
                    {android.R.attr.state_checked},
                    {-android.R.attr.state_checked}
            };
            int backgroundColorEnabled = Color.parseColor(theme.getNavigationBarBackgroundColor());
            int backgroundColorDisabled = -7829368;
            int[] backgroundColors = new int[]{backgroundColorEnabled, backgroundColorDisabled};
            ColorStateList primaryColorList = new ColorStateList(states, backgroundColors);
            int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());

            appNameView.setTextColor(primaryTextColor);
            CompoundButtonCompat.setButtonTintList(radioButtonView, primaryColorList);

            // A blank or null selectedAppId leaves every row unchecked; both branches set the
            // state explicitly because a recycled radio button keeps its old checked state.
            if (!StringBlankCheck.isBlank(this.selectedAppId) && this.selectedAppId.equals(upiApps.get(position).getAppId())) {
                radioButtonView.setChecked(true);
            } else {
                radioButtonView.setChecked(false);
            }

            appNameView.setText(upiApps.get(position).getDisplayName());
            byte[] decodedString = Base64.decode(upiApps.get(position).getBase64Icon(), Base64.NO_WRAP);
            // decodeByteArray returns null for bytes that are not an image, which clears the icon.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            iconImageView.setImageBitmap(decodedByte);

            // Kind 1 routes the tap to the UPI branch, and the radio button itself is passed as
            // the holder.
            upiAppLayout.setOnClickListener(new SelectionClickListener(this, radioButtonView, position, 1));
        }

        public UpiAppAdapter(CFTheme theme, UpiAppSelectionListener selectionListener) {
            // Starts empty so the count is zero until the show listener assigns the sheet's list.
            upiApps = new ArrayList<>();
            selectedAppId = null;
            this.theme = theme;
            listener = selectionListener;
        }

        @Override
        public final void onViewRecycled(RecyclerView.ViewHolder holder) {
            AppCompatRadioButton radioButtonView = (AppCompatRadioButton) ((UpiAppViewHolder) holder).itemView.findViewById(R.id.rb_upi);
        }
        @Override
        public final int getItemCount() {
            return upiApps.size();
        }

        public interface UpiAppSelectionListener
        {
        }
    }
}
