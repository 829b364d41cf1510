/*
 * Pins an element to the parent's start and stretches its height from the parent's top to its
 * bottom; ItemRow uses it for the side bar.
 */
package app.ui.widgets

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

val TitleConstraints: ConstrainScope.() -> Unit = {
    this.start.linkTo(this.parent.start)
    this.top.linkTo(this.parent.top)
    this.bottom.linkTo(this.parent.bottom)
    this.height = Dimension.fillToConstraints
}
