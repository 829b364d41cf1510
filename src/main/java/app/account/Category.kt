/*
 * Pairs a category id with its display title, both read by Gson.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class Category(@SerializedName("id")
                    val id: String,

                    @SerializedName("title")
                    val title: String)
