package ui.model.lists

import contest.content.Tube11Help
import com.google.gson.reflect.TypeToken as a_2
/**
 * A named subclass keeps List<Tube11Help> in its supertype signature, where reflection can read
 * it.
 */
class ItemListTypeToken : a_2<List<Tube11Help>>()
