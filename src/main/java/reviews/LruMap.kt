package reviews

// Keeps entries in access order and drops the least recently used one once more than maxSize are held.
internal class LruMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>(maxSize, .75f, true) {
    /**
     * Checked after each insert. Returning true evicts the eldest entry, so the size stays within
     * maxSize.
     */
    override fun removeEldestEntry(eldest: Map.Entry<K, V>): Boolean {
        return size > maxSize
    }
}
