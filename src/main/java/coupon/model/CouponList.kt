/*
 * Names a list type for coupons as a plain ArrayList subclass.
 */
package coupon.model

class CouponList : ArrayList<Coupon>()
