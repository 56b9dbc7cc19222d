/*
 * Maps each array element to an OrderListItem, keeping element order.
 */
package app.orders2

import app.json.JsonValue

fun JsonValue.parseOrderList() =
    OrderList(
        items = arrayOr()
            .asList()
            .map { it.parseOrderListItem() }
    )
