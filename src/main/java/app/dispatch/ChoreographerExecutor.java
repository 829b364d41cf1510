/*
 * Adapts a Choreographer into an Executor: each submitted task is wrapped as a frame callback, so
 * it runs at the next frame, not immediately.
 */
package app.dispatch;

import android.view.Choreographer;

import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public final class ChoreographerExecutor implements Executor {
   public final Choreographer choreographer;

   public ChoreographerExecutor(Choreographer choreographer) {
      this.choreographer = choreographer;
   }

   @Override
   public final void execute(Runnable runnable) {
      Choreographer choreographer = this.choreographer;
      Intrinsics.checkNotNullParameter(choreographer, "$this_asExecutor");
      // Kind 0 picks the callback branch that just runs the task.
      choreographer.postFrameCallback(new RunnableFrameCallback(runnable, 0));
   }
}
