/*
 * Lazily creates one ExportIcon and hands that same instance to every IconScope.
 */
package app.icons2

import app.icons.core.IconScope

private var cachedExportIcon: ExportIcon? = null

val IconScope.exportIcon: ExportIcon
    get() {
        return cachedExportIcon ?: ExportIcon().also { cachedExportIcon = it }
    }
