package result

import app.json.GsonHolder
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Reads JSON (the backend's error bodies) with the one shared Gson.
 */
object JsonParser {
    val gson: Gson by GsonHolder.gsonLazy

    fun fromJson(json: String, type: Type): Any? = gson.fromJson(json, type)

    fun parse(json: String, type: Type): Any? = fromJson(json, type)
}
