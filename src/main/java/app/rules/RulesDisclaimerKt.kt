/*
 * Draws a tappable disclaimer row for a category and opens RulesDisclaimerFragment when its text
 * is tapped. The row appears only for "YT" in any letter case or for a category that has an entry
 * in DisclaimerLists, and otherwise nothing is composed. On tap the category is stored in the
 * fragment's arguments, and the fragment is shown through the hosting activity's fragment manager.
 */
package app.rules

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import app.theme.ColorTokens.textButton as ColorLink
import app.ui.widgets.AppText

@Composable
fun showRulesDisclaimer(category: String, modifier: Modifier = Modifier) {
    // For example "yt" passes through the first check even when the map has no such key.
    val isDisclaimerRequired = category.equals("YT", ignoreCase = true) || DisclaimerLists.disclaimerByCategory.containsKey(category)

    if (isDisclaimerRequired.not()) {
        return
    }

    // Throws ClassCastException if the composition's context is not an AppCompatActivity itself,
    // such as a wrapped context.
    val context = LocalContext.current as AppCompatActivity
    val rowModifier = modifier
        .fillMaxWidth()
        .height(40.dp)
        .background(Color(0xFFDFD9EF))

    // Image, text and chevron are aligned on their baselines; only the text is clickable, not the
    // whole row.
    Row(modifier = rowModifier) {
        Image(
            painter = painterResource(id = R.drawable.ic_rules_disclaimer),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 16.dp).alignByBaseline()
        )
        val disclaimerText = stringResource(id = R.string.rules_disclaimer)
        AppText(
            text = disclaimerText,
            modifier = Modifier.clickable {
                val fragment = RulesDisclaimerFragment()
                // The Bundle must exist first, because the safe call on the next line would
                // otherwise skip the put.
                fragment.arguments = Bundle()
                // Any casing of "YT" is stored as "YT", so "yt" arrives in the fragment as "YT";
                // other categories pass unchanged.
                fragment.arguments?.putString("RULES_DISCLAIMER_CATEGORY", if (category.equals("YT", ignoreCase = true)) "YT" else category)
                fragment.show(context.supportFragmentManager, RulesDisclaimerFragment::class.java.simpleName)
            }.alignByBaseline(),
            color = ColorLink,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            style = TextStyle(textDecoration = TextDecoration.Underline)
        )

        // The weighted spacer takes the remaining width, pushing the chevron to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.chevron_right),
            contentDescription = null,
            modifier = Modifier.alignByBaseline().padding(end = dimensionResource(R.dimen.dimen_16_dp))
        )
    }
}
