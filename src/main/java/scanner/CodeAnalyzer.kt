package scanner

import android.os.Handler
import android.os.Looper
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

/**
 * Decodes a QR or bar code from the luminance (Y) plane of each camera frame with ZXing. A hit is
 * passed to the callback on the main thread, since the callback updates views. Every frame is
 * closed, so CameraX keeps delivering new ones.
 */
class CodeAnalyzer(private val callback: ScanCallback) : ImageAnalysis.Analyzer {

    private val reader = MultiFormatReader()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun analyze(image: ImageProxy) {
        try {
            val plane = image.planes[0]
            val buffer = plane.buffer
            buffer.rewind()
            val data = ByteArray(buffer.remaining())
            buffer.get(data)
            // Rows are rowStride bytes apart, so the stride is the data width and the frame width
            // is the cropped width.
            val source = PlanarYUVLuminanceSource(
                data, plane.rowStride, image.height, 0, 0, image.width, image.height, false
            )
            val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            val code = result.text
            mainHandler.post { callback.onCodeScanned(code) }
        } catch (e: ReaderException) {
            // No code in this frame
        } finally {
            reader.reset()
            image.close()
        }
    }
}
