package result

import app.json.GsonHolder
import com.drabetia.template.BetterError
import com.google.gson.Gson
import retrofit2.Response
import java.lang.reflect.Type

/**
 * Reads JSON (the backend's error bodies) with the one shared Gson.
 */
object JsonParser {
    val gson: Gson by GsonHolder.gsonLazy

    fun fromJson(json: String, type: Type): Any? = gson.fromJson(json, type)

    fun parse(json: String, type: Type): Any? = fromJson(json, type)

    /** A failed response's error body as a BetterError of [type]; a missing or unreadable one gives the HTTP status as its code. */
    fun errorOf(response: Response<*>, type: Type): BetterError =
        response.errorBody()?.string()?.let { runCatching { parse(it, type) as? BetterError }.getOrNull() }
            ?: BetterError("Unable to Process", response.code().toString())
}
