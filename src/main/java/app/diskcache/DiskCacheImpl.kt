/*
 * Puts a DiskLruCache behind the DiskCache interface and stores each entry under a hash of its
 * key. Every entry holds two files: index 0 for metadata and index 1 for data. Snapshot gives read
 * access and Editor gives write access. A snapshot can open an editor, and an editor can commit
 * and return a fresh snapshot. Each of these switches takes the cache's lock around both of its
 * steps.
 */
package app.diskcache

import app.diskcache.DiskCache.CacheEditor
import app.diskcache.DiskCache.CacheSnapshot
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path
import wu.z_2

class DiskCacheImpl(
    maxSize: Long,
    directory: Path,
    fileSystem: FileSystem,
    taskRunner: z_2,
) : DiskCache {

    override val fileSystem: FileSystem = fileSystem

    private val cache = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        taskRunner = taskRunner,
        maxSize = maxSize,
    )

    // Entries are stored under the hex SHA-256 digest of the key
    override operator fun get(key: String): CacheSnapshot? {
        // Any key, whatever its length, becomes a 64-character hex name, since SHA-256 yields 32
        // bytes.
        val actualKey = key.encodeUtf8().sha256().hex()
        // A missing entry gives null rather than a snapshot.
        return cache[actualKey]?.let {
            Snapshot(it)
        }
    }

    override fun edit(key: String): CacheEditor? {
        val actualKey = key.encodeUtf8().sha256().hex()
        // A null editor from the cache is passed through, so callers must handle not getting one.
        return cache.edit(actualKey)?.let {
            Editor(it)
        }
    }

    class Snapshot(
        private val snapshot: DiskLruCache.LruSnapshot,
    ) : CacheSnapshot {
        override fun openEditor(): CacheEditor? {
            val cache = snapshot.diskLruCache
            // Closing the snapshot and opening the editor happen under one lock on the cache.
            return synchronized(cache) {
                snapshot.close()
                // entry.key already holds the digest, so it is not hashed again.
                cache.edit(snapshot.entry.key)
            }?.let(::Editor)
        }

        override fun close() {
            snapshot.close()
        }

        override val metadata: Path
            get() = snapshot.getSource(0)

        override val data: Path
            get() = snapshot.getSource(1)
    }

    class Editor(
        private val editor: DiskLruCache.LruEditor,
    ) : CacheEditor {
        override fun abort() {
            // Completing with false abandons the edit instead of committing it.
            editor.complete(false)
        }

        override fun commitAndGet(): CacheSnapshot? {
            val cache = editor.diskLruCache
            // The commit and the re-read of the same stored key happen under one lock on the
            // cache, and the result is null if the cache returns no entry.
            return synchronized(cache) {
                editor.complete(true)
                cache[editor.entry.key]
            }?.let(::Snapshot)
        }

        override val metadata: Path
            get() = editor.newSource(0)

        override val data: Path
            get() = editor.newSource(1)
    }
}
