/*
 * Holds one shared UrlPath per home deep-link route; DeepLinkFeature checks links against these in
 * both hasKey and setup.
 */
package app.di

import app.url.UrlPath

object DeepLinkPaths {
    val explorePath = UrlPath("/explore")
    val pollPath = UrlPath("/poll")
    val liveEventsPath = UrlPath("/live_events")
    val categoryPath = UrlPath("/category")
    val subCategoryPath = UrlPath("/sub_category")
    val eventOpinionPath = UrlPath("/event_opinion")
    val pollOpinionPath = UrlPath("/poll_opinion")
    val spinTheWheelPath = UrlPath("/spinthewheel")
}
