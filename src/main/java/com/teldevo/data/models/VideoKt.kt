/*
 * The length passed to RandomString when a Video is built without an id.
 */
package com.teldevo.data.models

internal const val FALLBACK_GUID_SIZE = 32
