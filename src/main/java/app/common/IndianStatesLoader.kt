/*
 * Loads the bundled "indian_states" asset as text and parses it with Gson into an IndianStates
 * object.
 */
package app.common

import android.content.Context
import app.account.IndianStates
import com.google.gson.Gson
import app.reflect.TypeToken
import java.io.IOException

object IndianStatesLoader {
    fun loadIndianStates(context: Context): IndianStates {
        val json = try {
            val applicationContext = context.applicationContext
            // use closes the reader after readText, even when reading throws.
            applicationContext.assets.open("indian_states").bufferedReader()
                .use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            // On an IOException the JSON text is null, and that null is still handed to Gson
            // below.
            null
        }
        // The anonymous TypeToken subclass supplies the Type that Gson parses into.
        val returnType = object : TypeToken<IndianStates>() {}.type
        val gson = Gson()
        return gson.fromJson(json, returnType)
    }
}
