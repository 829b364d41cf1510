/*
 * Shows saved payment options in a bottom sheet and lets the user pick one before paying. onCreate
 * looks up the views, builds a PaymentModeAdapter over the options and themes the texts. The pay
 * button starts disabled. A row gets selected in one of two ways: automatically when position 0 is
 * bound, or by a SelectionClickListener on the tapped row. Both ways store a PaymentInitiationData
 * as the pay button's tag and enable the button. The adapter reaches back to the sheet through its
 * listener, which must be an EventCallbackDispatcher whose target is this sheet. The view fields
 * are null until onCreate has run.
 */
package app.checkout.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u_2;

import com.drabetia.prod.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import app.callbacks.EventCallbackDispatcher;

import app.di.ClickRouterA;

import app.home3.ClickRouter;

import quickcheckout.QuickCheckoutOptions;

import ui.PayButtonBinder;

import util.StringBlankCheck;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public final class QuickCheckoutSheet extends BottomSheetDialog {
   /**
    * Assigned in onCreate, as are the other view fields below, so they are null before the dialog
    * is created.
    */
   public RecyclerView recyclerView;
   public MaterialButton payButton;
   public TextView titleView;
   public TextView messageView;
   public TextView otherOptionsView;
   /**
    * Source of the rows; the adapter reads its options list directly.
    */
   public final QuickCheckoutOptions paymentOptions;
   public final OrderDetails orderDetails;
   public final CFTheme theme;
   public final OrderCallback callback;

   /**
    * Only stores the arguments; views are looked up later in onCreate, and the dialog uses the
    * CFBottomSheetDialog style.
    */
   public QuickCheckoutSheet(Context context, QuickCheckoutOptions paymentOptions, OrderDetails orderDetails, CFTheme theme, OrderCallback callback) {
      super(context, R.style.CFBottomSheetDialog);
      this.paymentOptions = paymentOptions;
      this.orderDetails = orderDetails;
      this.theme = theme;
      this.callback = callback;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.cf_dialog_quick_checkout);
      this.recyclerView = (RecyclerView)this.findViewById(R.id.rv_quick_checkout);
      this.otherOptionsView = (TextView)this.findViewById(R.id.tv_show_others);
      this.payButton = (MaterialButton)this.findViewById(R.id.btn_pay);
      this.titleView = (TextView)this.findViewById(R.id.tv_quick_title);
      this.messageView = (TextView)this.findViewById(R.id.tv_quick_message);
      // Disabled here so paying is impossible until a selection puts a PaymentInitiationData in
      // the tag; both selection paths re-enable it.
      this.payButton.setEnabled(false);
      // The dispatcher wraps this sheet; the adapter and SelectionClickListener later cast it back
      // and read its target, so it must stay an EventCallbackDispatcher targeting a
      // QuickCheckoutSheet.
      QuickCheckoutSheet.PaymentModeAdapter adapter = new QuickCheckoutSheet.PaymentModeAdapter(this.theme, this.paymentOptions, new EventCallbackDispatcher(this, 6));
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
      this.recyclerView.setAdapter(adapter);
      // Set within onCreate, before the list gets laid out and bound, so the first bind of
      // position 0 already sees it and preselects that row.
      adapter.autoSelect = true;
      PayButtonBinder.bind(this.payButton, this.orderDetails, this.theme);
      // Two rows, a state and its negation; ColorStateList uses the first row that matches the
      // view's state, so the first colour of each pair applies in that state and the fixed
      // constant otherwise.
      int[][] states = new int[][]{{16842910}, {-16842910}};
      // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the theme
      // colours must be valid colour strings.
      int primaryColorEnabled = Color.parseColor(this.theme.getPrimaryTextColor());
      int primaryColorDisabled = -7829368;
      int backgroundColorEnabled = Color.parseColor(this.theme.getNavigationBarBackgroundColor());
      int backgroundColorDisabled = -7829368;
      int[] primaryColors = new int[]{primaryColorEnabled, primaryColorDisabled};
      ColorStateList primaryColorList = new ColorStateList(states, primaryColors);
      int[] otherColors = new int[]{backgroundColorEnabled, backgroundColorDisabled};
      ColorStateList otherColorList = new ColorStateList(states, otherColors);
      // The other-options link uses the navigation bar colour, while title and message use the
      // primary text colour, each with the same fixed colour for the negated state.
      this.otherOptionsView.setTextColor(otherColorList);
      this.titleView.setTextColor(primaryColorList);
      this.messageView.setTextColor(primaryColorList);
      Resources resources = this.getContext().getResources();
      Resources.Theme contextTheme = this.getContext().getTheme();
      Drawable divider = ResourcesCompat.getDrawable(resources, R.drawable.cf_quick_checkout_divider, contextTheme);
      u_2 dividerDecoration = new u_2(this.getContext());
      // The decoration is added whether or not the drawable resolved; its field is only replaced
      // when a drawable was found.
      if (divider != null) {
         dividerDecoration.a = divider;
      }

      this.recyclerView.addItemDecoration(dividerDecoration);
      this.otherOptionsView.setOnClickListener(new ClickRouterA(this, 8));
      this.payButton.setOnClickListener(new ClickRouter(this, 8));
   }

   /**
    * Binds one row per option, remembers every bound holder so a click can uncheck the others, and
    * turns an option into PaymentInitiationData for the pay button.
    */
   public static final class PaymentModeAdapter extends RecyclerView.Adapter {
      /**
       * Filled on each bind; as a HashSet it keeps a holder once however often it is rebound.
       * SelectionClickListener walks it to uncheck every row but the tapped one.
       */
      public final HashSet<Deselectable> boundHolders = new HashSet<>();
      /**
       * When true, binding position 0 checks that row and arms the pay button; the sheet sets it
       * in onCreate.
       */
      public boolean autoSelect = false;
      public final CFTheme theme;
      public final List<QuickCheckoutOptions.Option> options;
      public final QuickCheckoutSheet.PaymentModeAdapter.PaymentModeListener listener;

      public PaymentModeAdapter(CFTheme theme, QuickCheckoutOptions paymentOptions, QuickCheckoutSheet.PaymentModeAdapter.PaymentModeListener listener) {
         this.theme = theme;
         // Holds the same list object as paymentOptions, so adapter positions index straight into
         // it.
         this.options = paymentOptions.options;
         this.listener = listener;
      }

      /**
       * Copies mode, name, code, phone and id from the option; used both by autoselect and by a
       * row tap, so both give the same data for the same option.
       */
      public final PaymentInitiationData toInitiationData(QuickCheckoutOptions.Option savedOptions) {
         PaymentInitiationData initiationData = new PaymentInitiationData(savedOptions.paymentMode);
         initiationData.setName(savedOptions.name);
         initiationData.setCode(savedOptions.code);
         initiationData.setPhoneNo(savedOptions.phone);
         initiationData.setId(savedOptions.id);
         return initiationData;
      }

      @Override
      public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
         QuickCheckoutSheet.PaymentModeViewHolder holder = (QuickCheckoutSheet.PaymentModeViewHolder)viewHolder;
         QuickCheckoutOptions.Option savedOptions = this.options.get(position);
         // Phone takes priority: an option with a non-blank phone shows it masked even when its
         // mode is UPI collect.
         if (!StringBlankCheck.isBlank(savedOptions.phone)) {
            // Masks the middle digits of the phone number.
            String customerPhone = savedOptions.phone;
            // Keeps the first two and the eighth to tenth characters, so 9876543210 becomes
            // 98XXXXX210; the phone needs at least ten characters, and any after the tenth are
            // dropped.
            holder.paymentNumberView.setText(customerPhone.substring(0, 2) + "XXXXX" + customerPhone.substring(7, 10));
            holder.paymentNumberView.setVisibility(0);
         } else if (savedOptions.paymentMode == PaymentMode.UPI_COLLECT) {
            // Shortens a long UPI handle before the '@'.
            String upi = savedOptions.id;
            // split drops trailing empty strings, so an id of just "@" gives an empty array and is
            // shown unchanged; for "a@b@c" only "a" and "b" are kept, giving "a@b".
            String[] vpa = upi.split("@");
            if (vpa.length != 0) {
               // Local parts longer than eleven characters become first four + "..." + last four:
               // "abcdefghijklm" (13 characters) becomes "abcd...jklm".
               if (vpa[0].length() > 11) {
                  upi = vpa[0].substring(0, 4) + "..." + vpa[0].substring(vpa[0].length() - 4);
               } else {
                  upi = String.valueOf(vpa[0]);
               }

               if (vpa.length > 1) {
                  upi = upi + "@" + vpa[1];
               }
            }

            holder.paymentNumberView.setText(upi);
            holder.paymentNumberView.setVisibility(0);
         } else {
            // Neither phone nor UPI id: the number line is set to GONE and takes no space.
            holder.paymentNumberView.setVisibility(8);
         }

         // UPI collect rows show the mode title as their name and hide the mode label; other rows
         // show the option name and a mode label.
         if (savedOptions.paymentMode == PaymentMode.UPI_COLLECT) {
            holder.appModeTextView.setVisibility(8);
            holder.appNameView.setText(holder.modeTitle(savedOptions.paymentMode));
         } else {
            holder.appModeTextView.setVisibility(0);
            holder.appModeTextView.setText(holder.modeTitle(savedOptions.paymentMode));
            holder.appNameView.setText(savedOptions.name);
         }

         PaymentMode mode = savedOptions.paymentMode;
         // UPI intent icons arrive inline as Base64; every other mode loads its image URL with a
         // mode-specific placeholder.
         if (mode == PaymentMode.UPI_INTENT) {
            String base64Icon = savedOptions.base64Icon;
            if (base64Icon != null) {
               byte[] decodedString = Base64.decode(base64Icon, Base64.NO_WRAP);
               // decodeByteArray returns null for bytes that are not an image, which leaves the
               // view with no bitmap.
               Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
               holder.appIconLayout.setImageBitmap(decodedByte);
            }
         } else {
            CFNetworkImageView iconView = holder.appIconLayout;
            String imageUrl = savedOptions.imageUrl;
            int placeholderId;
            // The default placeholder covers UPI collect and any mode not listed here.
            switch (mode) {
               case WALLET:
                  placeholderId = R.drawable.cf_ic_wallet;
                  break;
               case PAY_LATER:
                  placeholderId = R.drawable.cf_ic_pay_later;
                  break;
               case NET_BANKING:
                  placeholderId = R.drawable.cf_ic_bank_placeholder;
                  break;
               default:
                  placeholderId = R.drawable.cf_ic_upi;
                  break;
            }

            Resources resources = holder.itemView.getResources();
            // Fetched without a theme, then tinted with the navigation bar colour before being
            // passed to loadUrl.
            Drawable placeholder = ResourcesCompat.getDrawable(resources, placeholderId, null);
            int tintColor = Color.parseColor(holder.theme.getNavigationBarBackgroundColor());
            if (placeholder != null) {
               DrawableCompat.setTintList(placeholder, ColorStateList.valueOf(tintColor));
            }

            iconView.loadUrl(imageUrl, placeholder);
         }

         // Nothing in this class clears autoSelect, so every later bind of position 0 repeats this
         // preselection.
         if (this.autoSelect && position == 0) {
            // Preselects the first option and enables the pay button of the owning sheet.
            holder.radioButton.setChecked(true);
            QuickCheckoutSheet.PaymentModeAdapter.PaymentModeListener paymentModeListener = this.listener;
            PaymentInitiationData initiationData = this.toInitiationData(this.options.get(position));
            // The cast fails unless the listener is an EventCallbackDispatcher whose target is a
            // QuickCheckoutSheet, as built in onCreate.
            QuickCheckoutSheet sheet = (QuickCheckoutSheet)((EventCallbackDispatcher)paymentModeListener).target;
            // Replaces any earlier tag, so the button holds the latest selection.
            sheet.payButton.setTag(initiationData);
            sheet.payButton.setEnabled(true);
         }

         // The listener captures this holder and position; kind 0 picks the quick-checkout branch
         // of SelectionClickListener.
         holder.appLayout.setOnClickListener(new SelectionClickListener(this, holder, position, 0));
         this.boundHolders.add(holder);
      }

      @Override
      @SuppressLint("InflateParams")
      public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Inflated with no parent, so layout_ attributes on the item's root are not applied and
         // RecyclerView supplies default layout params.
         View view = LayoutInflater.from(parent.getContext())
                 .inflate(R.layout.cf_dialog_item_quick_payment_mode, null);
         return new QuickCheckoutSheet.PaymentModeViewHolder(view, this.theme);
      }

      @Override
      public final int getItemCount() {
         return this.options.size();
      }

      @Override
      public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
         QuickCheckoutSheet.PaymentModeViewHolder holder = (QuickCheckoutSheet.PaymentModeViewHolder)viewHolder;
      }

      public interface PaymentModeListener {
      }
   }

   /**
    * Looks up one row's views once and themes them; implements Deselectable so a tap on another
    * row can uncheck its radio button.
    */
   public static final class PaymentModeViewHolder extends RecyclerView.ViewHolder implements Deselectable {
      public final RelativeLayout appLayout;
      public final CFNetworkImageView appIconLayout;
      public final TextView appNameView;
      public final TextView paymentNumberView;
      public final TextView appModeTextView;
      public final AppCompatRadioButton radioButton;
      public final CFTheme theme;

      public PaymentModeViewHolder(View view, CFTheme theme) {
         super(view);
         this.appLayout = (RelativeLayout)view.findViewById(R.id.quick_checkout_app);
         this.appIconLayout = (CFNetworkImageView)view.findViewById(R.id.app_img);
         this.appNameView = (TextView)view.findViewById(R.id.app_name);
         this.paymentNumberView = (TextView)view.findViewById(R.id.tv_payment_no);
         this.appModeTextView = (TextView)view.findViewById(R.id.app_mode);
         this.radioButton = (AppCompatRadioButton)view.findViewById(R.id.rb_quick_checkout);
         this.theme = theme;
         // The first row pairs the checked state with the navigation bar colour; the negated row
         // gets the fixed unchecked colour.
         int[][] states = new int[][]{{16842912}, {-16842912}};
         int checkedColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
         int uncheckedColor = -7829368;
         ColorStateList checkedList = new ColorStateList(states, new int[]{checkedColor, uncheckedColor});
         int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());
         this.appNameView.setTextColor(primaryTextColor);
         this.paymentNumberView.setTextColor(primaryTextColor);
         this.appModeTextView.setTextColor(primaryTextColor);
         CompoundButtonCompat.setButtonTintList(this.radioButton, checkedList);
      }

      /**
       * UPI modes and any unlisted mode share the UPI title, upper-cased with Locale.ROOT so the
       * result does not depend on the device locale; the other titles are used as stored.
       */
      public final String modeTitle(PaymentMode mode) {
         switch (mode) {
            case UPI_COLLECT:
            case UPI_INTENT:
               return this.itemView.getResources().getString(R.string.cf_title_upi).toUpperCase(Locale.ROOT);
            case WALLET:
               return this.itemView.getResources().getString(R.string.cf_title_wallet);
            case PAY_LATER:
               return this.itemView.getResources().getString(R.string.cf_title_pay_later);
            case NET_BANKING:
               return this.itemView.getResources().getString(R.string.cf_title_nb);
            default:
               return this.itemView.getResources().getString(R.string.cf_title_upi).toUpperCase(Locale.ROOT);
         }
      }

      @Override
      public final void deselect() {
         this.radioButton.setChecked(false);
      }
   }

   public interface OrderCallback {
   }

   /**
    * Lets SelectionClickListener uncheck rows through boundHolders without knowing their concrete
    * type.
    */
   public interface Deselectable {
      void deselect();
   }
}
