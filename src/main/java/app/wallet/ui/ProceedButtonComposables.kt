/*
 * Holds one composable-lambda instance that wraps ProceedButtonContent under a fixed key and is
 * created once when the object initializes.
 */
package app.wallet.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ProceedButtonComposables {
    val proceedButtonLambda: ComposableLambda = composableLambdaInstance(
        -1514912665, false, ProceedButtonContent
    )
}
