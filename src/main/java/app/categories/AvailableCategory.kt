/*
 * Holds the list of categories read from the JSON field available_categories.
 */
package app.categories

import app.account.Category
import com.google.gson.annotations.SerializedName

data class AvailableCategory(
    @SerializedName("available_categories") val availableCategories: List<Category>,
)
