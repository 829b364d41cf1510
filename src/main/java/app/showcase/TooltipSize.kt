/*
 * Sizes in canvas pixels for circle hit areas and tooltip offsets.
 */
package app.showcase

enum class TooltipSize(val size : Int) {

    ZERO(0),
    ExtraSmall(75),
    Small(100),
    Medium(150),
    Large(200)
}
