/*
 * Encodes a string as an Aztec symbol of at least the requested size: a reads optional hints,
 * defaulting to ISO-8859-1, 33 and 0, encode checks the format and passes the bytes to c_2.d, and
 * render scales and centers the result.
 */
package barcode.aztec;

import O3.c_2;

import P3.b_2;

import com.google.zxing.e;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class AztecWriter implements e {
   private static b_2 encode(String contents, com.google.zxing.a_2 format, int width, int height, Charset charset, int eccPercent, int layers) {
      // Any format but AZTEC fails with IllegalArgumentException before encoding starts.
      if (format != com.google.zxing.a_2.AZTEC) {
         throw new IllegalArgumentException("Can only encode AZTEC, but got ".concat(String.valueOf(format)));
      } else {
         return render(c_2.d(contents.getBytes(charset), eccPercent, layers), width, height);
      }
   }

   // Scales the symbol matrix up to the requested size and centers it
   private static b_2 render(O3.a_2 aztec, int width, int height) {
      b_2 code = aztec.a();
      if (code == null) {
         throw new IllegalStateException();
      } else {
         int inputWidth = code.h();
         int inputHeight = code.g();
         // A smaller request never shrinks the symbol: 10 by 10 for a 21 by 21 symbol gives 21 by
         // 21, scale 1.
         int outputWidth = Math.max(width, inputWidth);
         int outputHeight = Math.max(height, inputHeight);
         // Example: 21 by 21 into 100 by 80 gives multiple min(4, 3) = 3, left padding 18 and top
         // padding 8; integer division drops leftover pixels.
         int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
         int leftPadding = (outputWidth - inputWidth * multiple) / 2;
         int topPadding = (outputHeight - inputHeight * multiple) / 2;
         b_2 output = new b_2(outputWidth, outputHeight);

         // Only cells where code.e is true reach output.k, each at its padded, scaled position
         // with size multiple.
         for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
               if (code.e(inputX, inputY)) {
                  output.k(outputX, outputY, multiple, multiple);
               }
            }
         }

         return output;
      }
   }

   @Override
   public b_2 a(String contents, com.google.zxing.a_2 format, int width, int height, Map hints) {
      Charset charset = StandardCharsets.ISO_8859_1;
      int eccPercent = 33;
      int layers = 0;

      boolean containsKey;
      // Null hints keep all defaults; values are read through toString, so strings and numbers
      // both work.
      if (hints != null) {
         com.google.zxing.c_2 hintType = com.google.zxing.c_2.CHARACTER_SET;
         containsKey = hints.containsKey(hintType);
         if (containsKey) {
            charset = Charset.forName(hints.get(hintType).toString());
         }

         hintType = com.google.zxing.c_2.ERROR_CORRECTION;
         containsKey = hints.containsKey(hintType);
         if (containsKey) {
            eccPercent = Integer.parseInt(hints.get(hintType).toString());
         }

         hintType = com.google.zxing.c_2.AZTEC_LAYERS;
         containsKey = hints.containsKey(hintType);
         if (containsKey) {
            layers = Integer.parseInt(hints.get(hintType).toString());
         }
      }

      return encode(contents, format, width, height, charset, eccPercent, layers);
   }
}
