package app.home3

import com.drabetia.common.model.VersionModel
import app.reflect.TypeToken

/**
 * Same shape as VersionUpdateCallback: TypeToken typed to VersionModel, with no overrides.
 */
class VersionCheckCallback : TypeToken<VersionModel>()
