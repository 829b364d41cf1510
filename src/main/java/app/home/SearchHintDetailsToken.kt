/*
 * Subclass that fixes TypeToken's type argument to SearchHintDetails.
 */
package app.home

import com.drabetia.uisearch.model.SearchHintDetails
import app.reflect.TypeToken

class SearchHintDetailsToken : TypeToken<SearchHintDetails>()
