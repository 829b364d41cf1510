/*
 * Holds two ComposableLambda instances, each built once from a fixed key with tracking off: one
 * wraps ListItemsLambda, the other SkippableContentLambda.
 */
package history.scene

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletons {
    val completedHistoryLambda: ComposableLambda =
        composableLambdaInstance(541925968, false, ListItemsLambda())
    val upcomingHistoryLambda: ComposableLambda =
        composableLambdaInstance(-1998770383, false, SkippableContentLambda())
}
