/*
 * Two-valued flag for whether an item is highlighted.
 */
package app.home

enum class HighlightOption {
    HighlightNo,
    HighlightYes
}
