/*
 * Captures the generic type List<Tube11Help>, so Gson can deserialize JSON lists into it.
 */
package ui.model.lists

import contest.content.Tube11Help
import com.google.gson.reflect.TypeToken
class ItemListTypeToken : TypeToken<List<Tube11Help>>()
