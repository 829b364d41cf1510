package app.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * id is kept as a string, and both fields are declared non-null.
 */
data class Category(@b_2("id")
                    val id: String,

                    @b_2("title")
                    val title: String)
