/*
 * Holds the six text fields of the wrong-email help form as observable values for data binding. It
 * fills them from the arguments bundle on initialize and writes them to a bundle when state is
 * saved.
 */
package com.teldevo.ui.screens.help.steps

import android.os.Bundle
import androidx.databinding.ObservableField
import app.ui4.BaseViewModel
import com.teldevo.shared.common.tracking.TrackingScreen
import helpsteps.readString
import app.tracking.ScreenTracked
import app.tracking.Tracker

@ScreenTracked(TrackingScreen.HELP_WRONG_EMAIL)
class HelpWrongEmailStepViewModel(tracker: Tracker) : BaseViewModel(tracker) {

    val firstName = ObservableField<String>()
    val lastName = ObservableField<String>()
    val correctEmail = ObservableField<String>()
    val repeatedCorrectEmail = ObservableField<String>()
    val wrongEmail = ObservableField<String>()
    val bookingNumber = ObservableField<String>()

    /**
     * Each field reads the same key that onSaveInstanceState writes, so renaming a key on only one
     * side loses that field.
     */
    private fun restoreFields(bundle: Bundle?) {
        firstName.set(bundle.readString("firstName"))
        lastName.set(bundle.readString("lastName"))
        correctEmail.set(bundle.readString("correctEmail"))
        repeatedCorrectEmail.set(bundle.readString("repeatedCorrectEmail"))
        wrongEmail.set(bundle.readString("wrongEmail"))
        bookingNumber.set(bundle.readString("bookingNumber"))
    }

    override fun initialize(arguments: Bundle?) {
        // The base initialization runs before the fields are filled from the arguments.
        super.initialize(arguments)
        restoreFields(arguments)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // Fields that were never set are written as null strings.
        bundle.putString("firstName", firstName.get())
        bundle.putString("lastName", lastName.get())
        bundle.putString("correctEmail", correctEmail.get())
        bundle.putString("repeatedCorrectEmail", repeatedCorrectEmail.get())
        bundle.putString("wrongEmail", wrongEmail.get())
        bundle.putString("bookingNumber", bookingNumber.get())
    }
}
