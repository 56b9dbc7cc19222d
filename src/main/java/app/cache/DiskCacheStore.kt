/*
 * Adapts a DiskLruCache to the Cache interface: every public key is hashed before lookup, and each
 * entry holds two values, metadata at index 0 and data at index 1. edit and snapshot wrap the
 * underlying editor or snapshot. The wrappers convert into each other, so a reader can start an
 * edit and an editor can read back a snapshot.
 */
package app.cache

import Jf.G_2
import ug.B_2
import ug.h_2
import ug.l_2

class DiskCacheStore(
    val maxAgeMillis: Long,
    val directory: B_2,
    override val fileSystem: l_2,
    coroutineContext: G_2,
) : Cache {
    /**
     * Uses one entry count and two values per entry, and passes maxAgeMillis through unchanged.
     */
    private val diskLruCache = DiskLruCache(
        fileSystem,
        directory,
        coroutineContext,
        maxAgeMillis,
        CacheFormat.entryCount,
        CacheFormat.valueCount,
    )

    // Keys are stored as the hex of their SHA-256 hash.
    private fun String.toCacheKey(): String {
        return h_2.d.c(this).C().o()
    }

    /**
     * Returns null when the underlying cache gives no editor for the hashed key, so callers must
     * handle that case.
     */
    override fun edit(key: String): Cache.Editor? {
        return diskLruCache.edit(key.toCacheKey())?.let { Editor(it) }
    }

    /**
     * Looks up by the hashed key; a miss gives null rather than an empty snapshot.
     */
    override fun snapshot(key: String): Cache.Snapshot? {
        return diskLruCache.get(key.toCacheKey())?.let { Snapshot(it) }
    }

    companion object
    /**
     * Index constants shared by Snapshot and Editor; metadata and data keep distinct indexes below
     * valueCount.
     */
    private object CacheFormat {
        const val entryCount = 1
        const val valueCount = 2
        const val entryMetadata = 0
        const val entryData = 1
    }

    private class Snapshot(private val snapshot: DiskLruCache.DiskLruCacheSnapshot) : Cache.Snapshot {
        override fun editor(): Editor? {
            return snapshot.edit()?.let { Editor(it) }
        }

        override fun close() {
            snapshot.close()
        }

        override fun metadata(): B_2 {
            return snapshot.file(CacheFormat.entryMetadata)
        }

        override val data: B_2
            get() = snapshot.file(CacheFormat.entryData)

    }

    private class Editor(private val editor: DiskLruCache.DiskLruCacheEditor) : Cache.Editor {
        override fun snapshot(): Snapshot? {
            return editor.snapshot()?.let { Snapshot(it) }
        }

        /**
         * Writes through newFile at the same index that Snapshot reads through file, so both sides
         * agree on where metadata lives.
         */
        override fun metadata(): B_2 {
            return editor.newFile(CacheFormat.entryMetadata)
        }

        override val data: B_2
            get() = editor.newFile(CacheFormat.entryData)

        override fun abort() {
            editor.abort()
        }

    }

}
