package app.home3

import com.drabetia.common.model.VersionModel
import app.reflect.TypeToken

/**
 * TypeToken typed to VersionModel. This class adds no members of its own.
 */
class VersionUpdateCallback : TypeToken<VersionModel>()
