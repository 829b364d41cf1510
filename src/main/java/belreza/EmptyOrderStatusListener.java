/*
 * Order status listener whose success and failure callbacks both do nothing, so any reported
 * status or failure is discarded.
 */
package belreza;

import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.core.hidden.utils.OrderStatus;

public final class EmptyOrderStatusListener implements PaymentVerificationDAO.OrderStatusResponseListener {
    @Override
    public final void onOrderStatus(OrderStatus orderStatus) {
    }

    @Override
    public final void onOrderStatusFailure() {
    }
}
