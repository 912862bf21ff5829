/*
 * Checks the QR analyzer on synthetic camera frames: a blank frame and one carrying a generated
 * code are analyzed in turn. Only the code's text may reach the callback, and every frame passed
 * in must be closed.
 */
package ru.renrador.calmetia.camera

import android.graphics.Rect
import android.media.Image
import android.os.Looper
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scanner.CodeAnalyzer
import scanner.ScanCallback
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class CodeAnalyzerTest {

    /** A camera frame whose Y plane holds [pixels] (true = dark); its rows are padded, as camera rows are. */
    private class Frame(private val size: Int, pixels: (x: Int, y: Int) -> Boolean) : ImageProxy {
        /**
         * Rows are 32 bytes wider than the image, so the analyzer must honour the row stride; for
         * size 240 the buffer is 272 * 240 = 65280 bytes.
         */
        private val stride = size + 32
        /**
         * Byte i lies at column i % stride and row i / stride; dark pixels inside the image become
         * 0, and light ones and all padding become -1, that is 0xFF.
         */
        private val y = ByteBuffer.wrap(ByteArray(stride * size) { i -> if (i % stride < size && pixels(i % stride, i / stride)) 0 else -1 })
        var closed = false

        override fun close() { closed = true }
        override fun getCropRect() = Rect(0, 0, size, size)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = android.graphics.ImageFormat.YUV_420_888
        override fun getHeight() = size
        override fun getWidth() = size
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer() = y
        })
        /**
         * Throws, so the test fails if the analyzer reads image info.
         */
        override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
        override fun getImage(): Image? = null
    }

    @Test
    fun readsTheCodeInAFrameAndClosesEveryFrame() {
        val scanned = mutableListOf<String>()
        val analyzer = CodeAnalyzer(object : ScanCallback {
            override fun onCodeScanned(code: String) { scanned.add(code) }
        })
        val qr = QRCodeWriter().encode("RC-4F7A21", BarcodeFormat.QR_CODE, 240, 240)
        val withCode = Frame(240) { x, y -> qr[x, y] }
        val blank = Frame(240) { _, _ -> false }

        analyzer.analyze(blank)
        analyzer.analyze(withCode)
        // Drains the main looper so results posted to the main thread are in the list before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("RC-4F7A21"), scanned)
        assertTrue(blank.closed && withCode.closed)
    }
}
