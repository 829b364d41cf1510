/*
 * Builds the app's typography: one font family maps each weight to a bundled font resource. A 16
 * sp normal-weight body style uses that family and becomes body1 of the Material Typography passed
 * to the theme. Every other text style keeps Typography's defaults.
 */
package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R

object AppTypography {

    /**
     * Compose picks the resource whose declared FontWeight matches the requested one, so bold text
     * resolves to the bold file.
     */
    val fontFamily = FontFamily(
        Font(R.font.poppins_black, FontWeight.Black),
        Font(R.font.poppins_bold, FontWeight.Bold),
        Font(R.font.poppins_extra_bold, FontWeight.ExtraBold),
        Font(R.font.poppins_extra_light, FontWeight.ExtraLight),
        Font(R.font.poppins_light, FontWeight.Light),
        Font(R.font.poppins_medium, FontWeight.Medium),
        Font(R.font.poppins_regular, FontWeight.Normal),
        Font(R.font.poppins_semi_bold, FontWeight.SemiBold),
        Font(R.font.poppins_thin, FontWeight.Thin)
    )

    private val bodyTextStyle =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily
        )

    val textStyle =
        Typography(
            body1 = bodyTextStyle
        )
}
