/*
 * Holds nullable owner profile fields and derives from them an avatar image and a check that both
 * id and name are present.
 */
package com.teldevo.shared.common.model

data class OwnerInfo(
    val id: String?,
    val name: String?,
    val responseTime: String?,
    val responseRate: String?,
    val registrationDate: String?,
    val languages: String?,
    val phone: String?,
    private var avatarImage: String?,
    val legalInfo: LegalInfo?
) {

    /**
     * Reuses the single avatar string as small, medium and large URL; returns null when
     * avatarImage is null.
     */
    fun getAvatar(): Image? {
        return avatarImage?.let {
            Image(
                smallUrl = it,
                mediumUrl = it,
                largeUrl = it
            )
        }
    }

    fun isDataValid() = !id.isNullOrBlank() && !name.isNullOrBlank()

}
