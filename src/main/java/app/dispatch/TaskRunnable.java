/*
 * Packs many unrelated deferred actions into one Runnable: the constructor stores a target, an
 * optional argument and a kind code, and run() casts target and argument to the types that kind
 * expects and performs one action. Callers must pair each kind with matching object types, since a
 * mismatch only shows up as a ClassCastException when run() executes. Actions cover showing the
 * keyboard, analytics database reads and writes, payment dialogs and UPI app lists, job
 * completion, player events and location delivery. Kind 10 shares the default branch, so any code
 * outside the listed cases runs the session result action.
 */
package app.dispatch;

import android.animation.Animator;
import android.app.Dialog;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.strictmode.Violation;
import androidx.gridlayout.widget.GridLayout;

import com.drabetia.prod.R;
import com.cashfree.pg.core.api.channel.CFCallbackEventBus;
import com.cashfree.pg.core.api.ui.BaseCFWebView;
import com.cashfree.pg.core.api.ui.CFJSInterface;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.hidden.payment.handler.CFPayLaterPaymentHandler;
import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.card.MaterialCardView;

import app.analytics.AnalyticsManager;
import app.analytics.EventCountCallback;
import app.analytics.db.AnalyticsStore;
import app.analytics.logging.Logger;
import app.analytics.model.PaymentEventRecord;
import app.analytics.model.UserEvent;
import app.checkout.dialog.PaymentAnimationListener;
import app.checkout.dialog.PaymentVerificationDialog;
import app.checkout.dialog.PollingCallback;
import app.fonts.FontResources;
import app.images.ImageCacheRegistry;
import app.images.cache.ImageCache;
import app.images.cache.ImageCacheWriteTask;
import app.lifecycle.Disposable;
import app.location.LocationCallback;
import app.location.LocationRequester;
import app.monitor.ResultCallback;
import app.payment.PaymentVerifier;
import app.player.PlaybackRate;
import app.player.PlayerEventDispatcher;
import app.player.PlayerState;
import app.player.listeners.PlayerListener;
import app.player.views.PlayerWebView;
import app.policy.StrictModePolicies;
import app.session2.SessionManager;
import app.tasks2.CallbackHost;
import app.tasks2.Dispatcher;
import app.util.StringUtils;
import checkout.paymentmodes.UpiAppClickListener;
import checkout.paymentmodes.UpiPaymentModeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
   // Selects which action run() performs.
   public final int kind;
   /**
    * Cast in run() to the class the chosen branch expects; no check is made earlier.
    */
   public final Object target;
   /**
    * Second operand of the action; kinds 3 and 18 ignore it.
    */
   public final Object argument;

   /**
    * Argument order is target, argument, kind; nothing is validated here, so a wrong pairing fails
    * later in run().
    */
   public TaskRunnable(Object target, Object argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         InputMethodManager imm = (InputMethodManager)this.target;
         SoftInputController controller = (SoftInputController)this.argument;
         // Both checks throw before showSoftInput when either captured object is null.
         Intrinsics.checkNotNullParameter(imm, "$imm");
         Intrinsics.checkNotNullParameter(controller, "this$0");
         imm.showSoftInput(controller.view, 0);
         break;
      // Hands the loaded typeface straight to the waiting font callback.
      case 1:
         ((FontResources.FontLoadCallback)this.target).onFontLoaded((Typeface)this.argument);
         break;
      case 2:
         StrictModePolicies.PolicyViolationListener policy = (StrictModePolicies.PolicyViolationListener)this.target;
         Violation violation = (Violation)this.argument;
         StrictModePolicies policies = StrictModePolicies.INSTANCE;
         Intrinsics.checkNotNullParameter(policy, "$policy");
         Intrinsics.checkNotNullParameter(violation, "$violation");
         // The violation is only null-checked; the handler is invoked with no arguments, so it
         // cannot see which violation fired.
         policy.handler.handle();
         break;
      case 3:
         // Only the host's listener is used, and it is notified without any data about what
         // changed.
         Dispatcher.Listener hostListener = ((CallbackHost)this.target).listener;
         new ArrayList<>(0);
         hostListener.onChanged();
         break;
      case 4:
         AnalyticsManager.dispatch((AnalyticsManager)this.target, this.argument);
         break;
      case 5:
         AnalyticsStore userStore = (AnalyticsStore)this.target;
         UserEvent userEvent = (UserEvent)this.argument;
         Objects.requireNonNull(userStore);
         // Events without an id are dropped rather than inserted, since the id becomes the _id key
         // of the row.
         if (!StringUtils.isEmpty(userEvent.id)) {
            SQLiteDatabase writableDatabase = userStore.openHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("_id", userEvent.id);
            values.put("name", userEvent.name);
            values.put("network_type", userEvent.networkType);
            values.put("free_ram", userEvent.freeRam);
            values.put("extra_params", userEvent.extraParams);
            values.put("timestamp", Long.valueOf(userEvent.timestamp));
            // The row id returned by insert, -1 on failure, is not checked, so a failed write goes
            // unnoticed.
            writableDatabase.insert("USER_EVENT", null, values);
         }
         break;
      case 6:
         AnalyticsStore paymentStore = (AnalyticsStore)this.target;
         EventCountCallback eventCallback = (EventCountCallback)this.argument;
         SQLiteDatabase readableDatabase = paymentStore.openHelper.getReadableDatabase();
         // Reads at most 20 rows, oldest timestamp first, so a backlog is handed out in batches;
         // e.g. with 35 stored events this call returns the 20 earliest.
         Cursor cursor = readableDatabase.query("PAYMENT_EVENT", null, null, null, null, null, "timestamp ASC", " 20");
         ArrayList records = new ArrayList();

         try {
            while(cursor.moveToNext()) {
               String recordId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
               // Each record is rebuilt from seven named string columns plus the timestamp;
               // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent,
               // which the catch below handles.
               PaymentEventRecord record = new PaymentEventRecord(recordId, cursor.getString(cursor.getColumnIndexOrThrow("environment")), cursor.getString(cursor.getColumnIndexOrThrow("sdk_version")), cursor.getString(cursor.getColumnIndexOrThrow("source")), cursor.getString(cursor.getColumnIndexOrThrow("request_id")), cursor.getString(cursor.getColumnIndexOrThrow("release_version")), cursor.getString(cursor.getColumnIndexOrThrow("contexts")), cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")), null);
               // Extras and metadata come from separate lookups keyed by the same record id, so
               // each row costs two more queries.
               record.extras = paymentStore.loadExtras(recordId);
               record.metadata = paymentStore.loadMetadata(recordId);
               records.add(record);
            }
         } catch (IllegalArgumentException exception) {
            Logger logger = Logger.getInstance();
            StringBuilder message = new StringBuilder("Handled Gracefully, message: ");
            message.append(exception.getMessage());
            logger.log("CFAnalyticsDatabase", message.toString());
         } finally {
            // Closing in finally releases the cursor whether the loop ends normally or through the
            // caught exception.
            cursor.close();
         }

         // Reached on every path that gets past the query, with an empty list when the table has
         // no rows.
         eventCallback.onResult(records);
         break;
      case 7:
         CFCallbackEventBus.d((CFCallbackEventBus)this.target, (CFCallbackEventBus.CFPaymentCallbackEvent)this.argument);
         break;
      case 8:
         BaseCFWebView.a((BaseCFWebView)this.target, (String)this.argument);
         break;
      case 9:
         CFJSInterface.a((CFJSInterface)this.target, (String)this.argument);
         break;
      case 10:
      // Any kind not matched by another label, including negative values and values above 21,
      // lands here together with kind 10.
      default:
         SessionManager sessionManager = (SessionManager)this.target;
         ResultCallback resultCallback = (ResultCallback)this.argument;
         // A stored result is delivered; without one the callback is completed with true instead.
         if (sessionManager.getRequestParams().result != null) {
            resultCallback.deliver(sessionManager.getRequestParams().result);
         } else {
            resultCallback.complete(true);
         }
         break;
      case 11:
         CFUPIUtil.a((Context)this.target, (CFUPIUtil.UPIAppsCallback)this.argument);
         break;
      case 12:
         CFPayLaterPaymentHandler.a((CFPayLaterPaymentHandler)this.target, (PaymentResponse)this.argument);
         break;
      case 13:
         PaymentVerifier verifier = (PaymentVerifier)this.target;
         PaymentVerifier.VerifyResult verifyResult = (PaymentVerifier.VerifyResult)this.argument;
         // Only the order id from the verify result is forwarded to the callback held by
         // reference.
         verifier.callbackRef.get().onPaymentVerify(verifyResult.orderId);
         break;
      case 14:
         CashfreeNativeCheckoutActivity.e checkoutCallback = (CashfreeNativeCheckoutActivity.e)this.target;
         String dialogMessage = (String)this.argument;
         checkoutCallback.this$0.C0();
         CashfreeNativeCheckoutActivity activity = checkoutCallback.this$0;
         Dialog currentDialog = activity.D;
         // An earlier dialog still on screen is dismissed before the field is replaced, so it is
         // not left attached to the activity.
         if (currentDialog != null && currentDialog.isShowing()) {
            activity.D.dismiss();
         }

         activity.D = new PaymentVerificationDialog(activity, dialogMessage, activity.x, activity);
         // Showing a dialog on a finishing or destroyed activity fails with a window error, so the
         // new dialog is always created but only shown while the activity is alive.
         if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.D.show();
         }
         break;
      case 15:
         PollingCallback pollingCallback = (PollingCallback)this.target;
         CFDropCheckoutPayment payment = (CFDropCheckoutPayment)this.argument;
         PaymentVerificationDialog dialog = pollingCallback.owner;
         // If the dialog is already gone, the reveal is skipped and the payment is never passed
         // on.
         if (dialog.isShowing()) {
            int left = dialog.revealView.getLeft();
            int right = dialog.revealView.getRight();
            int top = dialog.revealView.getTop();
            int bottom = dialog.revealView.getBottom();
            // The reveal grows from the view centre to its larger side; e.g. left 0, right 400,
            // top 0, bottom 300 gives centre (200, 150) and radius 400.
            int radius = Math.max(dialog.revealView.getWidth(), dialog.revealView.getHeight());
            Animator animator = ViewAnimationUtils.createCircularReveal(dialog.revealView, (left + right) / 2, (top + bottom) / 2, 0, radius);
            animator.setDuration(500L);
            // The listener gets both dialog and payment, the only route by which the payment
            // leaves this branch.
            animator.addListener(new PaymentAnimationListener(dialog, payment));
            // 0 is View.VISIBLE; the view is made visible before start so the reveal is drawn from
            // its first frame.
            dialog.revealView.setVisibility(0);
            animator.start();
         }
         break;
      case 16:
         UpiPaymentModeView modeView = (UpiPaymentModeView)this.target;
         ArrayList apps = (ArrayList)this.argument;
         // Card references from any earlier run are dropped first, so appCards lists only the
         // cards built here.
         modeView.appCards.clear();
         // At most six apps get cards; e.g. a list of 9 shows the first 6, while each click
         // listener still receives the full list.
         Iterator appIterator = apps.subList(0, Math.min(apps.size(), 6)).iterator();

         while(appIterator.hasNext()) {
            CFUPIApp app = (CFUPIApp)appIterator.next();
            View itemView = modeView.inflater.inflate(R.layout.cf_item_upi_option, (ViewGroup)modeView.container, false);
            MaterialCardView card = (MaterialCardView)itemView.findViewById(R.id.cv_app);
            card.setTag(app.getAppId());
            card.setOnClickListener(new UpiAppClickListener(modeView, app, apps));
            ImageView iconView = (ImageView)itemView.findViewById(R.id.iv_cf_upi_app);
            // The icon arrives as Base64 text and is decoded to raw bytes, which are both cached
            // and turned into a bitmap.
            byte[] iconBytes = Base64.decode(app.getBase64Icon(), 2);
            Bitmap bitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
            // When the bytes do not form an image, decodeByteArray returns null, and the card
            // keeps its layout icon with nothing cached.
            if (bitmap != null) {
               ImageCacheRegistry registry = ImageCacheRegistry.INSTANCE;
               // Cache entries are keyed by app id under the upi:/ prefix, e.g. app id abc gives
               // upi:/abc.
               StringBuilder cacheKey = new StringBuilder("upi:/");
               cacheKey.append(app.getAppId());
               String key = cacheKey.toString();
               ImageCache imageCache = registry.cache;
               // Save time is kept in whole seconds, epoch milliseconds divided by 1000.
               long savedAt = System.currentTimeMillis() / 1000L;
               // Store the decoded icon in the background
               imageCache.executor.execute(new ImageCacheWriteTask(imageCache, key, iconBytes, savedAt));
               iconView.setImageBitmap(bitmap);
            }

            ((TextView)itemView.findViewById(R.id.tv_name)).setText(app.getDisplayName());
            modeView.appCards.add(card);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            // -2 is WRAP_CONTENT, so each card sizes to its content in both directions.
            layoutParams.height = -2;
            layoutParams.width = -2;
            layoutParams.topMargin = 8;
            layoutParams.a();
            // Integer.MIN_VALUE leaves the start column undefined so the grid places each card
            // itself, spanning one column with weight 1 so columns share spare width.
            layoutParams.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1, GridLayout.M, 1.0F);
            itemView.setLayoutParams(layoutParams);
            modeView.grid.addView(itemView);
         }
         break;
      case 17:
         JobInfoSchedulerService jobService = (JobInfoSchedulerService)this.target;
         JobParameters jobParameters = (JobParameters)this.argument;
         int jobField = JobInfoSchedulerService.l;
         // Passing false tells the scheduler the job is finished and must not be rescheduled.
         jobService.jobFinished(jobParameters, false);
         break;
      case 18:
         ((Disposable)((Map.Entry)this.target).getKey()).dispose();
         break;
      case 19:
         PlayerEventDispatcher eventDispatcher = (PlayerEventDispatcher)this.target;
         PlayerState playerState = (PlayerState)this.argument;
         Intrinsics.checkNotNullParameter(eventDispatcher, "this$0");
         Intrinsics.checkNotNullParameter(playerState, "$playerState");
         // Each registered listener is told of the new state along with the player's instance, in
         // the order getListeners yields them.
         Iterator listenerIterator = eventDispatcher.player.getListeners().iterator();

         while(listenerIterator.hasNext()) {
            ((PlayerListener)listenerIterator.next()).onStateChange(eventDispatcher.player.getInstance(), playerState);
         }
         break;
      case 20:
         PlayerWebView webView = (PlayerWebView)this.target;
         PlaybackRate playbackRate = (PlaybackRate)this.argument;
         int viewFlags = PlayerWebView.DEFAULT_FLAGS;
         Intrinsics.checkNotNullParameter(webView, "this$0");
         Intrinsics.checkNotNullParameter(playbackRate, "$playbackRate");
         StringBuilder script = new StringBuilder().append("javascript:setPlaybackRate(");
         float rate;
         // UNKNOWN falls back to normal speed 1.0; e.g. RATE_1_5 yields the URL
         // javascript:setPlaybackRate(1.5).
         switch(playbackRate) {
         case UNKNOWN:
         case RATE_1:
            rate = 1.0F;
            break;
         case RATE_0_25:
            rate = 0.25F;
            break;
         case RATE_0_5:
            rate = 0.5F;
            break;
         case RATE_1_5:
            rate = 1.5F;
            break;
         case RATE_2:
            rate = 2.0F;
            break;
         default:
            // Raised for any PlaybackRate constant not listed above, so a new constant fails
            // loudly instead of sending no rate.
            throw new NoWhenBranchMatchedException();
         }

         script.append(rate);
         script.append(')');
         // Loading a javascript: URL runs the call inside the page already loaded in the web view.
         webView.loadUrl(script.toString());
         break;
      case 21:
         LocationRequester requester = (LocationRequester)this.target;
         String provider = (String)this.argument;
         // Once the requester is stopped, late runs do nothing, so no location is delivered after
         // stop.
         if (!requester.stopped) {
            try {
               // Updates are removed first so the listener gets no more fixes once this one-shot
               // result is delivered.
               requester.locationManager.removeUpdates(requester.locationListener);
               LocationCallback locationCallback = requester.callback;
               if (locationCallback != null) {
                  // The last known location for the given provider can be null, and is passed on
                  // as is.
                  locationCallback.onLocation(requester.locationManager.getLastKnownLocation(provider));
               }
            } catch (Exception exception) {
               LocationCallback fallbackCallback = requester.callback;
               if (fallbackCallback != null) {
                  fallbackCallback.onLocation(null);
               }
            }
         }
      }

   }
}
