package coupon;

/**
 * One of the fragment injectors the fragment component implements.
 */
public interface CouponInjector {
    void injectCouponFragment();
}
