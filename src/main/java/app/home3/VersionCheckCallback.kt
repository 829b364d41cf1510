package app.home3

import com.drabetia.common.model.VersionModel
import app.reflect.TypeToken as a_2

/**
 * Same shape as VersionUpdateCallback: a_2 typed to VersionModel, with no overrides.
 */
class VersionCheckCallback : a_2<VersionModel>()
