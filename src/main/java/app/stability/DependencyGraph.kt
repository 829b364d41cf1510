/*
 * Holds fourteen sources and exposes one Kotlin Lazy per derived value, each pulling data from a
 * source and wrapping it in a typed object the first time its value is read. Several entries exist
 * only for a side effect (lifecycle initialize and start, catalog init, connection retry) and
 * return an empty marker once that call has run. No entry reads another, so any order of side
 * effects, such as initialize before start, is up to the caller's order of reads. Each wrapped
 * value is a snapshot taken at first read and never refreshed for the life of the graph.
 */
package app.stability

import sources.Adapter
import sources.Cache
import sources.Catalog
import sources.Connection
import sources.Lifecycle
import sources.LocalSource
import sources.Network
import sources.Overrides
import sources.Pagination
import sources.Profile
import sources.Reader
import sources.Remote
import sources.Session
import sources.Storage

// Every entry is built from its source on first access.
class DependencyGraph(
    val localSource: LocalSource,
    val lifecycle: Lifecycle,
    val catalog: Catalog,
    val remote: Remote,
    val cache: Cache,
    val session: Session,
    val storage: Storage,
    val profile: Profile,
    val overrides: Overrides?,
    val adapter: Adapter,
    val pagination: Pagination,
    val reader: Reader,
    val network: Network,
    val connection: Connection,
) {
    /**
     * With the default synchronized lazy, concurrent first reads run profile.state() once; if it
     * throws, nothing is stored and the next read calls it again.
     */
    val lazyProfileState = lazy { StorageRecord(profile.state()) }
    val lazyProfileStatus = lazy { ProfileStatus(profile.status()) }
    /**
     * Reading value is what calls initialize(); the marker returned carries nothing from that
     * call, and later reads skip the call.
     */
    val lazyLifecycleInit = lazy {
        lifecycle.initialize()
        ApiMarkerStableV1Alt()
    }
    /**
     * Nothing ties this to lazyLifecycleInit, so reading this entry first calls start() before
     * initialize() has run.
     */
    val lazyLifecycleStart = lazy {
        lifecycle.start()
        ApiMarkerStableV1()
    }
    val lazyLocalSource = lazy { ProfileSettings(localSource.settings()) }
    val lazyLocalSourceAlt = lazy { ProfileAvatar(localSource.avatar()) }
    val lazyCatalogItems = lazy { TournamentComposables(catalog.items()) }
    /**
     * This entry and lazyRemoteBatch each call remote.items() on their own, so the source is
     * queried twice and the two may hold different data.
     */
    val lazyRemoteItems = lazy { StableApiV1Items(remote.items()) }
    val lazyRemoteBatch = lazy { RemoteBatch(remote.items()) }
    val lazyCacheEntries = lazy { CacheEntries(cache.entries()) }
    val lazyCacheIndex = lazy { EventsUiState(cache.index()) }
    val lazySessionToken = lazy { SessionToken(session.token()) }
    val lazyStorageRecord = lazy { StableApiV2(storage.record()) }
    val lazyLocalCatalog = lazy { CachedEndpointStrategy(localSource.catalog()) }
    /**
     * Separate from lazyLocalCatalog: reading that entry does not run initCatalog().
     */
    val lazyLocalCatalogInit = lazy {
        localSource.initCatalog()
        LocalSourceInit()
    }
    val lazyProfileDetails = lazy { ApiMarkerV1V2OptimalAlt(profile.details()) }
    val lazyProfileSettings = lazy { ProfileOptions(profile.settings()) }
    val lazyProfileAvatar = lazy { ProfileHistory(profile.avatar()) }
    val lazyProfileBadges = lazy { RetrofitBuilder(profile.badges()) }
    val lazyAdapterState = lazy { ApiMarkerV2Optimal(adapter.state()) }
    /**
     * When overrides is null, or its list is null, OverrideList receives an empty collection
     * instead of failing.
     */
    val lazyOverrideList = lazy { OverrideList(overrides?.list().orEmpty()) }
    val lazyAdapterItems = lazy { AdapterItems(adapter.items()) }
    val lazyPaginationPage = lazy { PaginationPage(pagination.page()) }
    val lazyPaginationNext = lazy { PaginationNext(pagination.next()) }
    val lazyReaderPrimary = lazy { RemoteEndpointStrategy(reader.primary()) }
    val lazyReaderOptions = lazy { ApiMarkerV1Optimal(reader.options()) }
    val lazyReaderHistory = lazy { UniqueApiV1(reader.history()) }
    val lazyReaderCursor = lazy { OptimalApiV1Alpha(reader.cursor()) }
    val lazyReaderBuffer = lazy { OptimalApiV1Beta(reader.buffer()) }
    val lazyReaderSession = lazy { AnalyticsSession(reader.session()) }
    val lazyReaderCache = lazy { SessionApi(reader.cache()) }
    val lazyReaderIndex = lazy { ReaderIndex(reader.index()) }
    val lazyReaderSettings = lazy { ReaderSettings(reader.settings()) }
    val lazyReaderTheme = lazy { ApiMarkerV1OptimalFifth(reader.theme()) }
    val lazyReaderLayout = lazy { EffectRegistry(reader.layout()) }
    val lazyReaderMetrics = lazy { ReaderMetrics(reader.metrics()) }
    val lazyReaderTokens = lazy { ApiMarkerV1OptimalThird(reader.tokens()) }
    val lazyReaderFlags = lazy { ApiMarkerValue(reader.flags()) }
    val lazyReaderLocale = lazy { ReaderLocale(reader.locale()) }
    val lazyReaderFonts = lazy { ApiMarkerV1V2Optimal(reader.fonts()) }
    val lazyReaderDrafts = lazy { ReaderDrafts(reader.drafts()) }
    val lazyReaderBookmarks = lazy { ApiMarkerV1OptimalAlt(reader.bookmarks()) }
    /**
     * The retry is issued through adapter, not connection, and only once per graph; later reads
     * return the cached ConnectionRetry without retrying.
     */
    val lazyConnectionRetry = lazy {
        adapter.retryConnection()
        ConnectionRetry()
    }
    /**
     * Captures the status description at first read; later status changes are not seen here.
     */
    val lazyConnectionStatus = lazy { ApiMarkerV1OptimalFourth(connection.status.stringDescription) }
    val lazyNetworkQueue = lazy { NetworkQueue(network.queue()) }
    /**
     * toList() copies the headers at first read, so later header changes do not reach the wrapped
     * list.
     */
    val lazyNetworkHeaders = lazy { ConfigureEventReporterTask(network.headers().toList()) }
    val lazyNetworkCookies = lazy { NetworkCookies(network.cookies()) }
    val lazyNetworkSession = lazy { NetworkSession(network.session()) }
    val lazyNetworkFallback = lazy { ApiMarkerV2OptimalAlt(network.fallback()) }
}
