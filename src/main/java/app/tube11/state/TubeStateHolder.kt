/*
 * Gson type token that captures ShieldDeviceModel as a full type for reflective parsing.
 */
package app.tube11.state

import app.account.ShieldDeviceModel
import com.google.gson.reflect.TypeToken

class TubeStateHolder : TypeToken<ShieldDeviceModel>()
