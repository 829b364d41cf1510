package cache

import okhttp3.OkHttpClient

/**
 * Built by NetworkModule over an unauthenticated client; nothing in the app reads from it.
 */
class CacheDatabase(val httpClient: OkHttpClient)
