/*
 * Frame callback that runs its stored Runnable when the Choreographer fires it, ignoring the frame
 * time it is given.
 */
package app.dispatch;

import android.view.Choreographer;

public final class RunnableFrameCallback implements Choreographer.FrameCallback {
   public final int kind;
   public final Runnable runnable;

   public RunnableFrameCallback(Runnable runnable, int kind) {
      this.kind = kind;
      this.runnable = runnable;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      // Every kind value runs the task the same way.
      switch(this.kind) {
      case 0:
         this.runnable.run();
         break;
      default:
         this.runnable.run();
      }

   }
}
