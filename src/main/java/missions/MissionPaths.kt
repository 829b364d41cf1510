/*
 * Holds the "/missions" path as one shared UrlPath constant.
 */
package missions

import app.url.UrlPath

object MissionPaths {
    val missionsPath = UrlPath("/missions")
}
