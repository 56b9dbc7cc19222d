/*
 * A base for classes that keep a KeyValueStore for their subclasses to use.
 */
package app.storage

abstract class StorageHolder(protected val storage: KeyValueStore)
