package app.home

import opinion.models.HomeScreenCategoryModel

class CategoryItemLookup(private val  categories: List<HomeScreenCategoryModel>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // Every category item has the same (null) content type.
        categories[p1]
        // The lookup above throws for an index outside categories before null is returned.
        return null
    }
}
