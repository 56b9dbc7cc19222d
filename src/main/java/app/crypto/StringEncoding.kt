package app.crypto

import runtime.Codec

fun String.encodeString() = Codec.encodeString(this)

fun ByteArray.encodeBytes() = Codec.encodeBytes(this)
