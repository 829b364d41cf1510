/*
 * Turns a chosen payment option into an SDK payment object and hands it to the host checkout
 * activity. Each start method logs analytics events and reads the shared session field. Build
 * errors and other failures go through onFailure, which logs an initiation-error event before
 * reporting to the host. As the fetcher's listener, it checks that a config response matches the
 * current order's id before it dispatches by the available modes, and it starts a saved-card fetch
 * whose results go on to savedCardsListener. verifyOrderStatus asks the verification DAO for the
 * order state, and L cancels pending calls and clears the session and listener.
 */
package belreza;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.netbanking.CFNetBanking;
import com.cashfree.pg.core.api.netbanking.CFNetBankingPayment;
import com.cashfree.pg.core.api.paylater.CFPayLater;
import com.cashfree.pg.core.api.paylater.CFPayLaterPayment;
import com.cashfree.pg.core.api.qrcode.CFQRCodePayment;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.upi.CFUPI;
import com.cashfree.pg.core.api.upi.CFUPIPayment;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.api.wallet.CFWallet;
import com.cashfree.pg.core.api.wallet.CFWalletPayment;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.core.hidden.utils.OrderStatus;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import androidx.activity.d_2;
import androidx.activity.h_2;
import upiapps.UpiAppsCallback;
import callback.CheckoutCallback;
import uistate.EventsUiState;
import checkoutui.CheckoutRunnable;
import logging.Logger;
import registry.SdkRegistry;
import paymentdata.ConfigFetchTask;
import paymentdata.ConfigManager;
import paymentdata.PaymentFetcher;
import paymentdata.SavedCardsRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class PaymentController
  extends android.support.v4.media.a_2
  implements PaymentFetcher.ConfigListener, PaymentFetcher.SavedCardsListener
{

  /**
   * Every use casts this to CashfreeNativeCheckoutActivity, so any other CheckoutCallback
   * implementation throws ClassCastException at the first call that reaches the host.
   */
  public final CheckoutCallback host;
  public final PaymentFetcher paymentManager;
  public final ConfigManager configManager;
  public final PaymentVerificationDAO verificationDao;
  /**
   * Passed to every payment builder in the start methods, and set to null by L.
   */
  public CFSession session;
  /**
   * Receives forwarded saved-card results; while null, results are only logged. It is cleared by L
   * and whenever a config turns off saved-card fetching.
   */
  public PaymentFetcher.SavedCardsListener savedCardsListener;

  /**
   * Each collaborator gets its own single-thread executor, so config loading, payment fetching and
   * order verification never wait in one another's queue; the fetcher and the DAO share the same
   * events UI state.
   */
  public PaymentController (CheckoutCallback host, EventsUiState eventsUiState) {
    this.host = host;
    this.paymentManager = new PaymentFetcher(Executors.newSingleThreadExecutor(), eventsUiState);
    this.configManager = new ConfigManager(Executors.newSingleThreadExecutor());
    this.verificationDao = new PaymentVerificationDAO(Executors.newSingleThreadExecutor(), eventsUiState);
  }

  @Override
  public final void L() {
    PaymentFetcher paymentManager = this.paymentManager;
    paymentManager.configCall.cancel();
    paymentManager.paymentCall.cancel();
    this.session = null;
    this.savedCardsListener = null;
  }

  /**
   * The pay event is logged before building and the started event only after a successful build. A
   * CFInvalidArgumentException leaves only the pay event, and the host is told through onFailure.
   */
  public final void startNetBanking(PaymentInitiationData paymentInitiationData) {
    // One map serves both the pay and the started event, so both carry the same payment_mode and
    // payment_method; if the build throws, only the pay event has been logged.
    NetBankingEvent netBankingEvent = new NetBankingEvent(paymentInitiationData);
    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, netBankingEvent);
    try {
      CFNetBankingPayment cfNetBankingPayment =
              new CFNetBankingPayment.CFNetBankingPaymentBuilder()
                      .setCfNetBanking(new CFNetBanking.CFNetBankingBuilder()
                              .setBankCode(paymentInitiationData.getCode())
                              .build())
                      .setSession(this.session).build();
      AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, netBankingEvent);
      ((CashfreeNativeCheckoutActivity) this.host).F0(cfNetBankingPayment, paymentInitiationData);
    }
    catch (CFInvalidArgumentException e) {
      e.printStackTrace();
      // The exception message is wrapped into a failed response, which goes to onFailure, where it
      // is logged as an initiation error and passed to the host.
      onFailure(CFUtil.getResponseFromError(CFUtil.getFailedResponse(e.getMessage())));
    }
  }

  /**
   * Same order as net banking: log pay, build the payment, log started, then hand it to the host.
   * The provider comes from the initiation data's id and the phone from its phone number.
   */
  public final void startPayLater(PaymentInitiationData paymentInitiationData) {
    PaymentModeEvent paymentModeEvent = new PaymentModeEvent(paymentInitiationData);
    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, paymentModeEvent);
    try {
      CFPayLaterPayment cfPayLaterPayment =
              new CFPayLaterPayment.CFPayLaterPaymentBuilder()
                      .setCfPayLater(new CFPayLater.CFPayLaterBuilder()
                              .setProvider(paymentInitiationData.getId())
                              .setPhone(paymentInitiationData.getPhoneNo())
                              .build())
                      .setSession(this.session).build();
      AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, paymentModeEvent);
      ((CashfreeNativeCheckoutActivity) this.host).F0(cfPayLaterPayment, paymentInitiationData);
    }
    catch (CFInvalidArgumentException e) {
      e.printStackTrace();
      onFailure(CFUtil.getResponseFromError(CFUtil.getFailedResponse(e.getMessage())));
    }
  }

  /**
   * Picks the payment type by mode: QR_CODE builds a QR payment and hands it over with no pay or
   * started event. Only the collect and intent paths log those events.
   */
  public final void startUpi(PaymentInitiationData paymentInitiationData) {
    UpiEvent upiEvent = new UpiEvent();
    try {
      if (paymentInitiationData.getPaymentMode() == PaymentMode.QR_CODE) {
        CFQRCodePayment cfqrCodePayment =
                new CFQRCodePayment.CFQRCodePaymentBuilder().setSession(this.session).build();
        upiEvent.put("channel", "QR");
        ((CashfreeNativeCheckoutActivity) this.host).F0(cfqrCodePayment, paymentInitiationData);
      } else {
        CFUPI cfupi;
        // Any mode other than QR_CODE or UPI_COLLECT falls through to the intent path.
        if (paymentInitiationData.getPaymentMode() == PaymentMode.UPI_COLLECT) {
          cfupi = new CFUPI.CFUPIBuilder().setMode(CFUPI.Mode.COLLECT).setUPIID(paymentInitiationData.getId()).build();
          upiEvent.put("channel", "COLLECT");
        } else {
          // The intent path uses the id both as the UPI ID and as payment_method. For example, id
          // "x" gives the event {payment_mode: UPI, channel: INTENT, payment_method: x}.
          cfupi = new CFUPI.CFUPIBuilder().setMode(CFUPI.Mode.INTENT).setUPIID(paymentInitiationData.getId()).build();
          upiEvent.put("channel", "INTENT");
          upiEvent.put("payment_method", paymentInitiationData.getId());
        }
        // Logged only after the CFUPI object is built, so an invalid argument there skips the pay
        // event, unlike the other start methods.
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, upiEvent);
        CFUPIPayment cfupiPayment =
                new CFUPIPayment.CFUPIPaymentBuilder().setCfUPI(cfupi).setSession(this.session).build();
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, upiEvent);
        ((CashfreeNativeCheckoutActivity) this.host).F0(cfupiPayment, paymentInitiationData);
      }
    }
    catch (CFInvalidArgumentException e) {
      // Build errors are logged and passed to the host.
      Logger.getInstance().error("createUPIPayment", e.getMessage());
      onFailure(CFUtil.getResponseFromError(CFUtil.getFailedResponse(e.getMessage())));
    }
  }

  /**
   * Mirrors startPayLater, but with the wallet builders and a WalletEvent.
   */
  public final void startWallet(PaymentInitiationData paymentInitiationData) {
    WalletEvent walletEvent = new WalletEvent(paymentInitiationData);
    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, walletEvent);
    try {
      CFWalletPayment cfWalletPayment =
              new CFWalletPayment.CFWalletPaymentBuilder()
                      .setCfWallet(new CFWallet.CFWalletBuilder()
                              .setProvider(paymentInitiationData.getId())
                              .setPhone(paymentInitiationData.getPhoneNo())
                              .build())
                      .setSession(this.session).build();
      AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, walletEvent);
      ((CashfreeNativeCheckoutActivity) this.host).F0(cfWalletPayment, paymentInitiationData);
    }
    catch (CFInvalidArgumentException e) {
      e.printStackTrace();
      onFailure(CFUtil.getResponseFromError(CFUtil.getFailedResponse(e.getMessage())));
    }
  }

  /**
   * Reads the fetcher's current payment and returns "NA" if the payment, its session or the order
   * id is null, so the config check below fails whenever no order is loaded.
   */
  public final String getOrderId2() {
    CFPayment payment = this.paymentManager.getPayment();
    if (payment != null &&
            payment.getCfSession() != null &&
            payment.getCfSession().getOrderId() != null) {
      return payment.getCfSession().getOrderId();
    }
    return "NA";
  }

  @Override
  public final void onConfigResponse(ConfigResponse configResponse, List<CFPaymentModes> modes) {
    // The config must carry order details with a non-null order id, because equals is called on
    // it.
    boolean orderIdMatches = configResponse.getOrderDetails().getOrderId().equals(getOrderId2());
    // A mismatch is reported and returns early, so neither mode dispatch nor the saved-card fetch
    // runs for a foreign order.
    if (!orderIdMatches) {
      onFailure(
              CFUtil.getResponseFromError(
                      CFUtil.getOrderIDMismatch()));
      return;
    }
    if (orderIdMatches) {
      CashfreeNativeCheckoutActivity activity = ((CashfreeNativeCheckoutActivity) this.host);
      // The cast requires the caller to pass an ArrayList; any other List implementation throws
      // ClassCastException here.
      ArrayList<CFPaymentModes> modeList = (ArrayList<CFPaymentModes>) modes;
      // With no modes, the host gets a failed response. The CARD check below then finds nothing,
      // so no saved-card fetch starts.
      if (modeList.isEmpty()) {
        activity.H0(CFUtil.getResponseFromError(
                CFUtil.getFailedResponse("no payment_modes are available as per configuration.")));
      } else if (modeList.contains(CFPaymentModes.UPI)) {
        CFUPIUtil.getInstalledUPIApps(activity, new UpiAppsCallback(activity, modes, configResponse));
      } else {
        if (activity.G) {
          boolean quickCheckoutShown = false;
          // Boolean.parseBoolean returns false for null or for any text other than a
          // case-insensitive "true", so a missing registry entry leads to loading the modes.
          String quickCkout = SdkRegistry.Holder.INSTANCE.getString("quick_checkout_shown");
          try {
            quickCheckoutShown = Boolean.parseBoolean(quickCkout);
          } catch (Exception ignored) {
          }
          if (!quickCheckoutShown) {
            // An empty UPI app list is passed because this branch runs only when UPI is not among
            // the modes, and the activity acts as the result listener.
            activity.m.loadPaymentModes(modes, configResponse.getPaymentModes(),
                    configResponse.getOrderDetails(),
                    new ArrayList<>(),
                    activity);
          }
        }
        // Posted on the UI thread whether or not the G flag is set, with null as its last
        // argument.
        activity.runOnUiThread(new CheckoutRunnable(activity, configResponse, modes, null));
      }
    }
    // This runs after the matching branch above whenever CARD is among
    // the modes.
    if (((ArrayList) modes).contains(CFPaymentModes.CARD)) {
      // The saved-card fetch uses the fetcher's current payment session and sends its results back
      // to this object through SavedCardsRequest, which also holds the fetcher.
      if (configResponse
              .getFeatureConfig()
              .getCFFeaturesConfig()
              .isFetchSavedCardEnabled()) {
        PaymentFetcher paymentManager = this.paymentManager;
        CFPayment payment = paymentManager.getPayment();
        CFCorePaymentGatewayService.getInstance().fetchSavedCards(payment
                .getCfSession(), new SavedCardsRequest(paymentManager, this));
      } else
        this.savedCardsListener = null;
    }
  }

  /**
   * The environment comes from the registry's checkout payment session, not from this.session. The
   * task runs on the config manager's executor and receives the listener, so this method returns
   * at once.
   */
  public final void loadPaymentModes(List<CFPaymentModes> modes,
                                     PaymentModes paymentModes,
                                     OrderDetails orderDetails,
                                     List<CFUPIApp> upiApps,
                                     ConfigManager.ResultListener listener) {
    CFSession.Environment environment =
            SdkRegistry.Holder.getCheckoutPayment().getCfSession()
                    .getCFEnvironment();
    ConfigManager manager = this.configManager;
    manager.executor.execute(new ConfigFetchTask(manager, environment, listener,
            modes, paymentModes, upiApps, orderDetails));
  }

  @Override
  public final void onSavedCardsFailure(CFErrorResponse cfErrorResponse) {
    // Errors are always logged, and forwarded only while a listener is set.
    Logger.getInstance().error("Saved Cards ", cfErrorResponse.getMessage());
    PaymentFetcher.SavedCardsListener listener = this.savedCardsListener;
    if (listener != null)
      listener.onSavedCardsFailure(cfErrorResponse);
  }

  @Override
  public final void onFailure(CFErrorResponse cfErrorResponse) {
    // A null response is treated as lost connectivity: a fixed no-internet event is logged and the
    // host receives a generic failed response carrying the retry message.
    if (cfErrorResponse == null) {
      AnalyticsUtil.addEvent(UserEvents.cfevent_payment_initiation_error,
              new NoInternetEvent());
      CheckoutCallback host = this.host;

      CFErrorResponse failedResponse = CFUtil.getResponseFromError(
              CFUtil.getFailedResponse("Please check your internet connection and try again."));

      ((CashfreeNativeCheckoutActivity) host).H0(failedResponse);
    } else {
      // Otherwise the logged event copies the response's own code and message, and the same
      // response goes to the host.
      AnalyticsUtil.addEvent(UserEvents.cfevent_payment_initiation_error,
              new ErrorEvent(cfErrorResponse));
      ((CashfreeNativeCheckoutActivity) this.host).H0(cfErrorResponse);
    }
  }

  @Override
  public final void onSavedCardsSuccess(SavedCardsResponse savedCardsResponse) {
    // The response's saved-card array must be non-null, because its length is read for the debug
    // log.
    Logger.getInstance().debug("Saved Cards list size", String.valueOf(savedCardsResponse.getSavedCards().length));
    PaymentFetcher.SavedCardsListener listener = this.savedCardsListener;

    if (listener != null)
      listener.onSavedCardsSuccess(savedCardsResponse);
  }

  /**
   * Requires the fetcher to hold a current payment, because its session is read here. PAID posts
   * an h_2 runnable on the UI thread, EXPIRED is reported through onFailure, and any other status
   * does nothing.
   */
  public final void verifyOrderStatus() {
    verificationDao.getOrderStatus(paymentManager.getPayment().getCfSession(),
            new PaymentVerificationDAO.OrderStatusResponseListener() {

              @Override
              public final void onOrderStatus(OrderStatus orderStatus) {
                if (orderStatus == OrderStatus.PAID) {
                  CashfreeNativeCheckoutActivity activity = ((CashfreeNativeCheckoutActivity) PaymentController.this.host);
                  ThreadUtil.runOnUIThread(new h_2(activity, 8));
                } else if (orderStatus == OrderStatus.EXPIRED)
                  PaymentController.this.onFailure(
                          CFUtil.getResponseFromError(
                                  CFUtil.getExpiredResponse()));
              }

              @Override
              public final void onOrderStatusFailure() {
                CashfreeNativeCheckoutActivity activity = ((CashfreeNativeCheckoutActivity) PaymentController.this.host);
                ThreadUtil.runOnUIThread(new d_2(activity, 8));
              }
            });
  }
}
