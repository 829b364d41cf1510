/*
 * Creates one shared Gson instance lazily, on the first read of gson.
 */
package app.json

import com.google.gson.Gson

object GsonHolder {

    val gsonLazy = lazy { Gson() }

    val gson: Gson by gsonLazy

}
