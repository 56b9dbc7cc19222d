package app.crypto

internal object PayloadEncryptor {
    // Key and IV are taken from the hex SHA-256 of fixed seeds.
    @OptIn(ExperimentalStdlibApi::class)
    fun encrypt(plainText: String): String {
        val key = AesCipher.sha256("KEY_SEED_PLACEHOLDER").toHexString().substring(0, 32)
        val iv = AesCipher.sha256("IV_SEED_PLACEHOLDER").toHexString().substring(0, 16)
        val encrypted = AesCipher.encrypt(plainText, key, iv).encodeBytes()
        return encrypted.encodeString()
    }
}
