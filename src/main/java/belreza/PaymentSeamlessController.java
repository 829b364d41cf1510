/*
 * Holds the parts of a seamless checkout: the host, a result listener, a PaymentFetcher and a
 * PaymentVerificationDAO built from the same session, and the checkout payment that the fetcher
 * returns during construction. The fetcher and the DAO each get their own single-thread executor,
 * so a task for one does not wait in the other's queue. ActivityHost and ResultListener declare no
 * methods, and UpiConfigListener casts the host to CFDropSeamlessActivity.
 */
package belreza;

import checkout.CheckoutSession;

import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

import java.util.concurrent.Executors;

import payment.PaymentFetcher;

public final class PaymentSeamlessController extends android.support.v4.media.a_2 {

    public interface ActivityHost {

    }

    public final ActivityHost host;

    public final PaymentFetcher seamlessCoordinator;

    public final PaymentVerificationDAO verificationDao;

    public final CFDropCheckoutPayment checkoutPayment;

    public final ResultListener resultListener;

    public interface ResultListener {

    }

    public PaymentSeamlessController(CheckoutSession sessionConfig, ActivityHost host, ResultListener resultListener) {
        this.host = host;
        this.seamlessCoordinator = new PaymentFetcher(
                Executors.newSingleThreadExecutor(),
                sessionConfig);
        this.verificationDao = new PaymentVerificationDAO(
                Executors.newSingleThreadExecutor(),
                sessionConfig);
        this.checkoutPayment = seamlessCoordinator.getCheckoutPayment();
        this.resultListener = resultListener;
    }
}
