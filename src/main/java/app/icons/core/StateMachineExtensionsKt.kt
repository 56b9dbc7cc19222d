/*
 * Returns IconScope for any IconHost receiver without reading the receiver.
 */
package app.icons.core

import bridge.IconHost

internal fun IconHost.toStateMachineScope() = IconScope
