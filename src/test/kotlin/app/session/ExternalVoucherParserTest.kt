/*
 * Checks that ExternalVoucherParser maps an externalvoucher link's provider name to a
 * VoucherProvider and gives null for an unknown name.
 */
package app.session

import app.data2.UrlString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ExternalVoucherParserTest {
    @Test
    fun readsProviderFromExternalVoucherLink() {
        assertEquals(
            VoucherProvider.KOMOOT,
            ExternalVoucherParser.parseVoucherName(UrlString("teldevo://externalvoucher/komoot")),
        )
    }

    @Test
    fun unknownProviderOrOtherLinkGivesNoProvider() {
        assertNull(ExternalVoucherParser.parseVoucherName(UrlString("teldevo://externalvoucher/acme")))
        // The same komoot name under the booking host gives null, so the host is checked too.
        assertNull(ExternalVoucherParser.parseVoucherName(UrlString("teldevo://booking/komoot")))
    }
}
