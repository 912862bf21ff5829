/*
 * Copies each picked image Uri into a temporary JPEG in the app cache, reads its pixel size, and
 * runs it through Compressor with a resolution bound, quality 80, JPEG output and a 2 MB size cap.
 * compressImages is the entry point: compressAll does the work on the IO dispatcher, and the
 * resulting file list or the exception is then handed to the callback on the main dispatcher.
 * compressAll owns the intermediate files, so on a failure it deletes the outputs made so far and
 * the pending temp input, and the caller gets all files or none. clearCache separately wipes the
 * cache directory.
 */
package app.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.renrador.calmetia.ui.util.FilesCallback

class ImageCompressor(private val context: Context) {

    // -----------------------------------------------------------------------
    // ──  public API  ────────────────────────────────────────────────────────
    // -----------------------------------------------------------------------

    /**
     * Сжимает изображения и передаёт результат (или ошибку) в коллбэк
     * на главном потоке.
     */
    suspend fun compressImages(uris: List<Uri>, callback: FilesCallback) {
        // Exceptions from compressAll, such as the IOException for an unreadable Uri, go to
        // onFailure instead of propagating to the caller.
        try {
            val files = compressAll(uris)
            withContext(Dispatchers.Main) {
                callback.onSuccess(files)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                callback.onFailure(e)
            }
        }
    }

    // -----------------------------------------------------------------------
    // ──  private helpers  ───────────────────────────────────────────────────
    // -----------------------------------------------------------------------

    /**
     * Обёртка: пробежаться по списку и вернуть «готовые» файлы.
     * При ошибке удаляет уже сжатые и временные файлы.
     */
    private suspend fun compressAll(uris: List<Uri>): List<File> =
        withContext(Dispatchers.IO) {
            val compressed = mutableListOf<File>()
            // Holds the temp copy of the Uri being processed so the catch block can delete it; it
            // is set back to null after each finished item.
            var tempInput: File? = null

            try {
                uris.forEach { uri ->
                    tempInput = createCacheTempFile()
                    copyUriToFile(uri, tempInput!!)

                    val (w, h) = decodeImageSize(tempInput!!)
                    // The longer side is capped at 1920 and the shorter at 1080, so 4000x3000
                    // gives maxW 1920 and maxH 1080, and 3000x4000 gives 1080 and 1920. A square
                    // image passes both >= checks and gets 1920 on both sides.
                    val maxW = if (w >= h) 1920 else 1080
                    val maxH = if (h >= w) 1920 else 1080

                    val target = Compressor.compress(context, tempInput!!) {
                        resolution(maxW, maxH)
                        quality(80)
                        format(Bitmap.CompressFormat.JPEG)
                        size(2 * 1024 * 1024)          // ≤ 2 МБ
                    }

                    // The temp input is deleted once Compressor has written its output, and
                    // tempInput is cleared so the catch block won't touch a file that is already
                    // handled.
                    tempInput?.delete()
                    compressed += target
                    tempInput = null
                }

                compressed.toList()
            } catch (e: Exception) {
                // Rolls back by deleting every file compressed so far and the half-processed
                // input, then rethrows to compressImages.
                compressed.forEach { it.delete() }
                tempInput?.delete()
                throw e
            }
        }

    /** Перекопировать поток из Uri во временный файл. */
    private fun copyUriToFile(uri: Uri, dst: File) {
        // A null stream from openInputStream becomes an IOException, which compressAll's cleanup
        // and then onFailure handle.
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(dst).use { output ->
                input.copyTo(output)
            }
        } ?: throw IOException("Cannot open input stream for URI: $uri")
    }

    /** Создаёт файл вида temp_*.jpeg в cache-папке приложения. */
    private fun createCacheTempFile(): File =
        File.createTempFile(
            /* prefix = */ "temp_",
            /* suffix = */ ".jpeg",
            /* directory = */ File(context.cacheDir, newTempName()).parentFile
        ).apply { deleteOnExit() }

    /** Возвращает пару (width, height) через BitmapFactory.Options.inJustDecodeBounds. */
    private fun decodeImageSize(file: File): Pair<Int, Int> {
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight without
        // allocating pixels, so its returned bitmap is ignored.
        val opt = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, opt)
        return opt.outWidth to opt.outHeight
    }

    // -----------------------------------------------------------------------
    // ──  Service helpers  ───────────────────────────────────────────────────
    // -----------------------------------------------------------------------

    /** Удалить cache-папку приложения со всем содержимым. */
    fun clearCache() {
        val root = context.cacheDir
        // Removes the cache directory itself along with its contents.
        if (root.isDirectory) deleteRecursively(root)
    }

    private fun deleteRecursively(f: File?): Boolean {
        // Depth-first, so children are deleted before their parent, and the first failed delete
        // stops the walk and returns false.
        if (f != null && f.isDirectory) f.list()?.forEach {
            if (!deleteRecursively(File(f, it))) return false
        }
        return f!!.delete()
    }

    /**
     * Timestamp-based name; createCacheTempFile only uses its parent directory, so the name does
     * not affect the created file.
     */
    private fun newTempName(): String = "file_${System.currentTimeMillis()}"
}
