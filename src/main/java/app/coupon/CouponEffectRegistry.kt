/*
 * Process-wide map from effect key to the handler registered under it.
 */
package app.coupon

object CouponEffectRegistry {

    val observers = HashMap<Any, CouponHandler>()

    fun unregister(key: Any) {
        observers.remove(key)
    }

}
