/*
 * Builds a CheckoutSave from the reply's content object, taking payment from content.payment, the
 * order parsed from content itself, and basketTransactionId as a nullable string. The caller's
 * descriptor is attached unchanged.
 */
package app.checkout5

import app.json.JsonValue

fun JsonValue.parseCheckoutSave(descriptor: CheckoutSaveDescriptor): CheckoutSave {
    return CheckoutSave(
        payment = getChild("content").getChild("payment").parseCheckoutSavePayment(),
        order = getChild("content").parseCheckoutSaveOrder(),
        basketTransactionId = getChild("content").getChild("basketTransactionId").stringOrNull(),
        descriptor = descriptor
    )
}
