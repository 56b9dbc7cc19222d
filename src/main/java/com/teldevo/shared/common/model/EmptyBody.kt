package com.teldevo.shared.common.model

/**
 * Use this if an empty body is required.
 */
enum class EmptyBody { INSTANCE }
