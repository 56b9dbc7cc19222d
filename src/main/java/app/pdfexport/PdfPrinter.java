/*
 * Contract for writing a PDF to a file from a PrintDocumentAdapter, given print attributes, a job
 * name and a no-argument Kotlin callback.
 */
package app.pdfexport;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PdfPrinter {

    void writePdf(
            PrintAttributes attributes,
            PrintDocumentAdapter adapter,
            File writeTo,
            String jobName,
            Function0<Unit> onWritePdfSuccess
    );
}
