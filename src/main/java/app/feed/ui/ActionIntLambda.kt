/*
 * A shared function object taking an Int that does nothing with it.
 */
package app.feed.ui

object ActionIntLambda : Function1<Int, Unit> { override fun invoke(p1: Int) {} }
