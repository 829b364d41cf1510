/*
 * Declares an empty news feature module that implements FeatureModule and adds no members of its
 * own.
 */
package news

import di.FeatureModule

class NewsModule : FeatureModule
