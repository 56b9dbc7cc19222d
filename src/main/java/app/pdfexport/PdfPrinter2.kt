/*
 * Prints a WebView's content through a PdfPrinter and suspends the caller until that printer
 * signals it is done.
 */
package app.pdfexport

import android.print.PrintAttributes
import android.webkit.WebView
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PdfPrinter2(private val pdfFilePrinter: PdfPrinter) {

    suspend fun printToPdf(webView: WebView, path: File, name: String) {
        // A4 page with no margins at 8 * 75 = 600 dpi in both directions.
        val attributes: PrintAttributes = PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .setResolution(PrintAttributes.Resolution("pdf", "pdf", 8 * 75, 8 * 75))
                .build()
        val printAdapter = webView.createPrintDocumentAdapter("pdf")
        // Resumes only when writePdf invokes the callback; no callback leaves the coroutine
        // suspended, and a second one throws.
        suspendCoroutine<Unit> { cont ->
            pdfFilePrinter.writePdf(attributes, printAdapter, path, name) {
                cont.resume(Unit)
            }
        }
    }
}
