/*
 * Composable body of a constraint layout that places an icon button, a side panel, a list and a
 * full-width button bar. It remembers the view model's active category and sub-category states and
 * passes those same objects to the panel and list content. The panel and list constraint lambdas
 * are remembered and rebuilt only when the references they link to change. After the children are
 * emitted, it compares the layout scope's helpers hash with the value read before reset and calls
 * onHelpersChanged if they differ.
 */
package app.category.ui

import android.content.Context
import app.theme.ColorTokens
import com.drabetia.category.ui.CategoryViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.jvm.internal.Lambda

class CategoryLayoutContent(
    private val layoutScope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val onIconClick: () -> Unit,
    flags: Int,
    private val viewModel: CategoryViewModel,
    private val context: Context,
    private val onConfirm: () -> Unit,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags and the composer allow skipping, the whole body is skipped;
        // otherwise every child is emitted again.
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The hash is read before reset so the check at the end can tell whether this pass
            // produced different helpers.
            val helpersHashCode = layoutScope.helpersHashCode
            layoutScope.reset()
            composer.startReplaceableGroup(1087382944)
            composer.startReplaceableGroup(-492369756)
            // The first composition stores viewModel.activeCategory; later passes reuse the stored
            // object even if the property now returns a different one.
            var rememberedCategory: Any? = composer.rememberedValue()
            val empty = Composer.Empty
            if (rememberedCategory === empty) {
                rememberedCategory = viewModel.activeCategory
                composer.updateRememberedValue(rememberedCategory)
            }
            composer.endReplaceableGroup()
            val activeCategory = rememberedCategory as MutableState
            composer.startReplaceableGroup(-492369756)
            var rememberedSubCategory: Any? = composer.rememberedValue()
            if (rememberedSubCategory === empty) {
                rememberedSubCategory = viewModel.activeSubCategory
                composer.updateRememberedValue(rememberedSubCategory)
            }
            composer.endReplaceableGroup()
            val activeSubCategory = rememberedSubCategory as MutableState
            // The four references are bound in order to panel, list, button bar and icon, and the
            // constraint lambdas below rely on that mapping.
            val refs = layoutScope.createRefs()
            val panelRef = refs.component1()
            val listRef = refs.component2()
            val buttonBarRef = refs.component3()
            val iconRef = refs.component4()
            val companion = Modifier
            val iconModifier = with(layoutScope) { companion.wrapContentSize().constrainAs(iconRef, IconConstraints) }
            composer.startReplaceableGroup(1157296644)
            // A new IconClickAction is made only when onIconClick differs from the last pass, so
            // the button keeps a stable click lambda.
            val iconClickChanged = composer.changed(onIconClick)
            var iconAction: Any? = composer.rememberedValue()
            if (iconClickChanged || iconAction === empty) {
                iconAction = IconClickAction(onIconClick)
                composer.updateRememberedValue(iconAction)
            }
            composer.endReplaceableGroup()
            IconButton(iconAction as () -> Unit, iconModifier, false, null, CategoryComposableSingletons.iconContent, composer, 24576, 12)
            composer.startReplaceableGroup(1157296644)
            val iconRefChanged = composer.changed(iconRef)
            var panelConstraints: Any? = composer.rememberedValue()
            if (iconRefChanged || panelConstraints === empty) {
                panelConstraints = SidePanelConstraints(iconRef)
                composer.updateRememberedValue(panelConstraints)
            }
            composer.endReplaceableGroup()
            // The side panel is 148 wide, fills the height and uses the panel background token.
            Surface(with(layoutScope) { companion.constrainAs(panelRef, panelConstraints as (ConstrainScope) -> Unit) }.fillMaxHeight().width(148f), null, ColorTokens.panelBackground, 0L, null, 0.0f,
                    composableLambda(composer, 1565702364, SidePanelContent(context, activeCategory)), composer, 1572864, 58)
            val white = Color.White
            val listBackground = companion.background(white, RectangleShape)
            composer.startReplaceableGroup(511388516)
            // Uses or rather than ||, so both changed calls always run and the composer's slot
            // reads stay in step; a change in either reference rebuilds ListConstraints.
            val refsChanged = composer.changed(iconRef) or composer.changed(panelRef)
            var listConstraints: Any? = composer.rememberedValue()
            if (refsChanged || listConstraints === empty) {
                listConstraints = ListConstraints(iconRef, panelRef)
                composer.updateRememberedValue(listConstraints)
            }
            composer.endReplaceableGroup()
            Surface(with(layoutScope) { listBackground.constrainAs(listRef, listConstraints as (ConstrainScope) -> Unit) }, null, 0L, 0L, null, 0.0f,
                    composableLambda(composer, -962454189, ListContent(context, activeCategory, viewModel, activeSubCategory)), composer, 1572864, 62)
            // The button bar is white with elevation 20, and its constraints are a fixed object,
            // so nothing is remembered for it.
            Surface(with(layoutScope) { companion.fillMaxWidth(1.0f).constrainAs(buttonBarRef, ButtonBarConstraints) }, null, white, 0L, null, 20f,
                    composableLambda(composer, -1116227244, CategoryTopBarContent(viewModel, context, onConfirm)), composer, 1769856, 26)
            composer.endReplaceableGroup()
            // onHelpersChanged is called only when the hash differs, so unchanged helpers trigger
            // no extra work.
            if (layoutScope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
