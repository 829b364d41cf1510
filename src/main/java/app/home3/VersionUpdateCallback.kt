package app.home3

import com.drabetia.common.model.VersionModel
import app.reflect.TypeToken as a_2

/**
 * a_2 typed to VersionModel. This class adds no members of its own.
 */
class VersionUpdateCallback : a_2<VersionModel>()
