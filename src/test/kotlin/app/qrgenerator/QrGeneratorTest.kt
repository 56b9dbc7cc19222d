package app.qrgenerator

import android.graphics.BitmapFactory
import android.graphics.Color
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The invite QR drawn into a small box (a size below the standard one) still has its dark modules. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
class QrGeneratorTest {
    @Test
    fun smallSizeStillDrawsModules() {
        val bytes = QrGenerator(QrConfig("https://www.rentals.example/invite?uref=tom")).generate(QrSize(28)).bytes
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        assertTrue(pixels.any { it == Color.BLACK })
    }
}
