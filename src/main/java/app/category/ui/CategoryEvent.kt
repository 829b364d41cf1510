/*
 * Category screen interactions, e.g. FilterButtonClicked as logged by FilterButtonAction.
 */
package app.category.ui

enum class CategoryEvent {
    CategoryClicked,
    SubCategoryClicked,
    FilterButtonClicked,
    FilterApplied,
    SubCategoryClickedFromCategoryScreen,
    FilterCleared,
}
