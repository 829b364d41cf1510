/*
 * Contract for a suspending fetch that yields a Result wrapping a StringKeyMap.
 */
package app.source

import app.util2.StringKeyMap
import result.Result

interface ResultSource {

    suspend fun fetch(): Result<StringKeyMap>

}
