/*
 * Hands onBack to TopupScreenBody as its onClick, so a press of the deposit button calls onBack.
 */
package app.payments.inject

import androidx.compose.runtime.Composable
import com.drabetia.payments.ui.viewmodel.TopupViewModel

@Composable
fun TopupScreenWrapper(
    model: TopupViewModel,
    onBack: () -> Unit,
) {
    TopupScreenBody(model, onBack)
}
