/*
 * Single-constant enum, so INSTANCE is the only value it holds.
 */
package com.teldevo.data.models

enum class EmptyBody {
    INSTANCE
}
