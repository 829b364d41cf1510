/*
 * Returns a semantics block that stores the given Measurer as the receiver's designInfoProvider.
 */
package app.category.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal fun SemanticsTagBlock(
    tag: Measurer
) = { receiver: SemanticsPropertyReceiver -> receiver.designInfoProvider = tag }
