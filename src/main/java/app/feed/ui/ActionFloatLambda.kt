/*
 * A shared function object taking a Float that does nothing with it.
 */
package app.feed.ui

object ActionFloatLambda : Function1<Float, Unit> {
    override fun invoke(p1: Float) {}
}
