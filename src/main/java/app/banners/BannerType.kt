/*
 * Lists four banner kinds, with each constant spelled in lowercase.
 */
package app.banners

enum class BannerType {
    streak,

    tournament,

    deeplink,

    external_link
}
