/*
 * Holds one composable-lambda instance that wraps ShareButtonContent under a fixed key and is
 * created once when the object initializes.
 */
package app.wallet.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ShareButtonComposables {
    val shareButtonLambda: ComposableLambda = composableLambdaInstance(
        -862070664, false, ShareButtonContent
    )
}
