/*
 * Checks RedeemVoucherStateHelper's state logic. initialState is built from the screen arguments,
 * canRedeem judges a user together with a code, and updateUser rewrites the user inside a
 * MutableStateFlow and recomputes isRedeemEnabled.
 */
package com.teldevo.feature.rewards.redeem

import app.reward.RewardListUser
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RedeemVoucherStateHelperTest {
    private val helper = RedeemVoucherStateHelper()
    /**
     * Every field of fullUser is non-blank, so each case nulls or empties a single field with copy
     * to see canRedeem flip.
     */
    private val fullUser = RewardListUser("a@b.c", "Ann", "Lee", "Main St 1", "0150", "Oslo", "NO", "NO9386011117947")

    @Test
    fun initialStateKeepsRedeemOffAndEditsCodeOnlyWithoutArgCode() {
        // A code taken from the arguments is fixed, so isCustomVoucher is false; a null code gives
        // an empty, editable code.
        val fromLink = helper.initialState(RedeemVoucherScreenKey.Args("ABC123"))
        assertEquals("ABC123", fromLink.voucherCode)
        assertFalse(fromLink.isCustomVoucher)
        assertFalse(fromLink.isRedeemEnabled)

        val custom = helper.initialState(RedeemVoucherScreenKey.Args(null))
        assertEquals("", custom.voucherCode)
        assertTrue(custom.isCustomVoucher)
    }

    @Test
    fun canRedeemNeedsEveryUserFieldAndANonBlankCode() {
        assertTrue(helper.canRedeem(fullUser, "ABC123"))
        assertFalse(helper.canRedeem(fullUser, "   "))
        assertFalse(helper.canRedeem(fullUser.copy(iban = null), "ABC123"))
        assertFalse(helper.canRedeem(fullUser.copy(city = ""), "ABC123"))
        // spaces alone still count as a filled user field
        assertTrue(helper.canRedeem(fullUser.copy(zipCode = " "), "ABC123"))
    }

    @Test
    fun updateUserAppliesTheChangeAndRecomputesRedeemEnabled() {
        // Starting with a null iban keeps redeeming off, so setting the iban shows the
        // recomputation turning it on.
        val start = helper.initialState(RedeemVoucherScreenKey.Args("ABC123"))
            .copy(user = fullUser.copy(iban = null))
        val stateFlow = MutableStateFlow(start)

        helper.updateUser(stateFlow) { it.copy(iban = "NO9386011117947") }
        assertEquals("NO9386011117947", stateFlow.value.user.iban)
        assertTrue(stateFlow.value.isRedeemEnabled)

        helper.updateUser(stateFlow) { it.copy(firstName = "") }
        assertEquals("", stateFlow.value.user.firstName)
        assertFalse(stateFlow.value.isRedeemEnabled)
    }
}
