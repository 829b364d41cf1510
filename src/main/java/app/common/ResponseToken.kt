/*
 * Fixes the TypeToken type argument to AvailableCategory in a named subclass that callers can
 * reuse.
 */
package app.common

import app.categories.AvailableCategory
import app.reflect.TypeToken

class ResponseToken : TypeToken<AvailableCategory>()
