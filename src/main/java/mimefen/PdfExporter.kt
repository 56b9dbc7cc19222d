/*
 * Handles a single output.pdf in the shared folder. deleteExistingPdf removes an old copy,
 * renderPdf prints a WebView into it through PdfPrinter2, and exportTo passes UriFileWriter the
 * same folder and file name together with the target URI string.
 */
package mimefen

import android.content.Context
import android.webkit.WebView
import app.pdfexport.PdfPrinter2
import app.pdfexport.UriFileWriter
import java.io.File

/**
 * Saves pdf-files to the shared-directory in the app's internal files-path.
 */
class PdfExporter(
  private val webViewPdfSaver: PdfPrinter2,
  private val contentResolverFileHelper: UriFileWriter,
) {
  private fun sharedDirectory(context: Context): File = File(context.filesDir, "/shared")

  fun deleteExistingPdf(context: Context) {
    val file = File(sharedDirectory(context), "output.pdf")
    if (file.exists()) file.delete()
  }

  fun exportTo(externalUriString: String, context: Context) {
    contentResolverFileHelper.writeFileToUri(externalUriString, context, sharedDirectory(context), "output.pdf")
  }

  suspend fun renderPdf(view: WebView, context: Context) {
    webViewPdfSaver.printToPdf(view, sharedDirectory(context), "output.pdf")
  }
}
