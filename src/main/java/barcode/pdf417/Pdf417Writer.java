/*
 * Renders text as a PDF417 barcode in a BitMatrix. encode checks the format and reads optional
 * hints into the encoder, the error-correction level (default 2) and the margin. encodeWithScale
 * then generates the code, turns it to match the requested orientation and picks the largest whole
 * scale that fits. buildMatrix copies the result into a bit matrix framed by the margin on every
 * side.
 */
package barcode.pdf417;

import matrix.BitMatrix;

import encoder.Compaction;
import encoder.Pdf417Encoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * This object renders a PDF417 code as a bit matrix.
 */
public final class Pdf417Writer implements Writer {

  /**
   * Default margin in output cells on each side, so 30 adds 60 to both the width and the height.
   */
  private static final int WHITE_SPACE = 30;

  /**
   * default constructor
   */
  public Pdf417Writer() {
    // do nothing
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
    // A null format also fails this test and throws.
    if (format != BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }

    Pdf417Encoder encoder = new Pdf417Encoder();
    int errorCorrectionLevel = 2;
    int margin = WHITE_SPACE;

    if (hints != null) {
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        // The value is read through toString, so Boolean.TRUE or the text "true" in any case
        // enables it, and anything else gives false.
        encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        // Dimension hints cannot be applied; this path always fails
        android.support.v4.media.a_2.a(hints.get(EncodeHintType.PDF417_DIMENSIONS));
        throw null;
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        // Non-numeric margin or level text makes Integer.parseInt throw NumberFormatException.
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        encoder.setCharset(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
      }
    }

    return encodeWithScale(encoder, contents, errorCorrectionLevel, width, height, margin);
  }

  private static BitMatrix encodeWithScale(Pdf417Encoder encoder,
                                                 String contents,
                                                 int errorCorrectionLevel,
                                                 int width,
                                                 int height,
                                                 int margin) {
    encoder.generate(contents, errorCorrectionLevel);
    byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
    boolean rotated = false;

    // Rotate when the requested aspect differs from the barcode's
    if ((height > width) != (originalScale[0].length < originalScale.length)) {
      // Example: width 200 and height 400 ask for a tall code, but a matrix of 100 columns by 40
      // rows is wide, so the tests differ and it becomes 40 columns by 100 rows.
      originalScale = rotate90(originalScale);
      rotated = true;
    }

    int scaleX = width / originalScale[0].length;
    int scaleY = height / originalScale.length;
    // Example: width 400, height 300 and a 120 by 60 matrix give scaleX 3 and scaleY 5, so scale
    // 3; a request smaller than the matrix gives 0.
    int scale = Math.min(scaleX, scaleY);
    if (scale > 1) { // No scaling of X if Y can't be scaled
      // Rebuilt from the encoder in unrotated form, so it is rotated again when the base matrix
      // was; the Y factor stays four times the X factor, as in the 1 and 4 base call.
      byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale << 2);
      if (rotated) {
        scaledMatrix = rotate90(scaledMatrix);
      }
      return buildMatrix(scaledMatrix, margin);
    }
    return buildMatrix(originalScale, margin);
  }

  private static BitMatrix buildMatrix(byte[][] matrix, int margin) {
    int width = matrix[0].length + 2 * margin;
    int height = matrix.length + 2 * margin;
    BitMatrix outputMatrix = new BitMatrix(width, height);
    outputMatrix.clear();
    // Rows go in bottom-up, so input row 0 lands on output row height - margin - 1 and the image
    // is flipped vertically.
    for (int inputY = 0, outputY = outputMatrix.getHeight() - margin - 1; inputY < matrix.length; inputY++, outputY--) {
      byte[] inputRow = matrix[inputY];
      for (int x = 0; x < matrix[0].length; x++) {
        // Zero is white in the byte matrix
        if (inputRow[x] == 1) {
          outputMatrix.set(x + margin, outputY);
        }
      }
    }
    return outputMatrix;
  }

  private static byte[][] rotate90(byte[][] input) {
    byte[][] output = new byte[input[0].length][input.length];
    for (int inputY = 0; inputY < input.length; inputY++) {
      // Input row y becomes output column rows - y - 1, a clockwise quarter turn in which row 0
      // fills the last column.
      int outputX = input.length - inputY - 1;
      for (int inputX = 0; inputX < input[0].length; inputX++) {
        output[inputX][outputX] = input[inputY][inputX];
      }
    }
    return output;
  }

}
