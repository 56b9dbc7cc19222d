package app.ui.helpquestion

/**
 * The help flow's next step after a help question: the help center, the contact form, or one of
 * the booking, confirmation, sign-in and e-mail answers. Parcelled by name.
 */
enum class ContactOption {
    HELP_CENTER,
    CONTACT,
    NO_BOOKING,
    NO_CONFIRMATION,
    SIGN_IN,
    WRONG_EMAIL,
}
