/*
 * Writes a PrintDocumentAdapter's content into a PDF file by driving the adapter's layout and
 * write steps directly. writePdf asks for a layout; when it finishes, the output file is created
 * and opened, and all pages are written into it. The write callback closes the descriptor on
 * failure, cancellation and success, and calls onFinished only after a finished write.
 */
package printing

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.File

class DefaultPdfPrinter : app.pdfexport.PdfPrinter {

    override fun writePdf(
        printAttributes: PrintAttributes,
        printAdapter: PrintDocumentAdapter,
        path: File,
        fileName: String,
        onFinished: () -> Unit,
    ) {
        // Null is passed for the old attributes, cancellation signal and extras; the layout result
        // arrives in LayoutCallback.
        printAdapter.onLayout(null, printAttributes, null, LayoutCallback(printAdapter, this, path, fileName, onFinished), null)
    }

    private class LayoutCallback(
        private val adapter: PrintDocumentAdapter,
        private val printer: DefaultPdfPrinter,
        private val file: File,
        private val fileName: String,
        private val onFinished: () -> Unit,
    ) : PrintDocumentAdapter.LayoutResultCallback() {

        override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) {
            // The file is opened only after layout finishes; layout failure and cancellation are
            // not overridden, so onFinished is never reached through them.
            val output = printer.openOutput(file, fileName)
            adapter.onWrite(
                arrayOf(PageRange.ALL_PAGES),
                output,
                CancellationSignal(),
                WriteCallback(onFinished).apply { descriptor = output }
            )
        }

        private class WriteCallback(private val onFinished: () -> Unit) : PrintDocumentAdapter.WriteResultCallback() {
            var descriptor: ParcelFileDescriptor? = null

            override fun onWriteFailed(error: CharSequence?) {
                super.onWriteFailed(error)
                descriptor?.close()
            }

            override fun onWriteCancelled() {
                super.onWriteCancelled()
                descriptor?.close()
            }

            override fun onWriteFinished(pages: Array<PageRange>) {
                super.onWriteFinished(pages)
                descriptor?.close()
                onFinished()
            }
        }
    }

    /**
     * Creates any missing directories and the file itself; MODE_TRUNCATE empties an existing file,
     * so old bytes cannot remain after the new PDF.
     */
    private fun openOutput(file: File, fileName: String) : ParcelFileDescriptor {
        if (!file.exists()) {
            file.mkdirs()
        }
        val actualFile = File(file, fileName).apply {
            createNewFile()
        }
        return ParcelFileDescriptor.open(actualFile, ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_TRUNCATE)
    }
}
