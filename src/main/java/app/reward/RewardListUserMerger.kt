package app.reward

/**
 * Returns a copy of this user in which every missing field is taken from [user].
 */
fun RewardListUser.merge(user: RewardListUser) =
    copy(
        email = this.email ?: user.email,
        firstName = this.firstName ?: user.firstName,
        lastName = this.lastName ?: user.lastName,
        address = this.address ?: user.address,
        zipCode = this.zipCode ?: user.zipCode,
        city = this.city ?: user.city,
        country = this.country ?: user.country,
        iban = this.iban ?: user.iban
    )
