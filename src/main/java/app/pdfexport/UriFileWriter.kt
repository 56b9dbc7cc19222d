/*
 * Copies the file directory/fileName into whatever the given content URI string points to.
 */
package app.pdfexport

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

class UriFileWriter {

    fun writeFileToUri(uriString: String, context: Context, directory: File, fileName: String) {
        val contentResolver = context.contentResolver
        val uri = Uri.parse(uriString)
        val outputStream: OutputStream? = contentResolver.openOutputStream(uri)
        // A null stream from the resolver skips the copy silently, and the source file is then
        // never opened.
        outputStream?.use { os ->
            FileInputStream(File(directory, fileName)).use { fis ->
                fis.copyTo(os)
            }
        }
    }
}
