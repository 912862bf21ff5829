/*
 * Copies each content URI into a cache temp file, reads its pixel size and compresses it to a JPEG
 * with Compressor. processFiles does this work on Dispatchers.IO and then calls the FilesCallback
 * once on Dispatchers.Main, with either the full list of files or the exception. If any item
 * fails, every file made so far is deleted and the error is passed on, so the callback never gets
 * a partial list.
 */
package ru.renrador.calmetia.ui.util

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
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * JPEG quality handed to Compressor, on the 0–100 scale used by Bitmap compression.
 */
private const val COMPRESSION_QUALITY = 80

class FileManager(
    private val context: Context
) {
    /**
     * Exceptions are caught and sent to onFailure instead of being rethrown, so the calling
     * coroutine finishes normally either way.
     */
    suspend fun processFiles(
        uris: List<Uri>,
        callback: FilesCallback
    ) {
        try {
            val processedFiles = processAndCompressFiles(uris)
            withContext(Dispatchers.Main) {
                callback.onSuccess(processedFiles)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                callback.onFailure(e)
            }
        }
    }

    /**
     * Removes the cache directory itself as well as its contents; the Boolean result is ignored.
     */
    fun clearCache() {
        val dir = context.cacheDir
        if (dir.isDirectory) {
            deleteDir(dir)
        }
    }

    /**
     * Deletes children before their parent, because File.delete fails on a non-empty directory;
     * the first failed deletion stops the walk and returns false.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            if (children != null) {
                for (i in children) {
                    val success = deleteDir(File(dir, i))
                    if (!success) return false
                }
            }
        }
        return dir!!.delete()
    }

    private suspend fun processAndCompressFiles(uris: List<Uri>): List<File> = withContext(Dispatchers.IO) {
        val compressedFiles = mutableListOf<File>()
        // Holds the current uncompressed copy so the catch block can delete it; it is set back to
        // null once deleted.
        var originalTempFile: File? = null

        try {
            for (uri in uris) {
                originalTempFile = createTempFileForUri()

                copyUriContent(uri, originalTempFile)
                val (width, height) = getFileWidthHeight(originalTempFile)

                // Landscape images target 1920x1080, portrait ones 1080x1920
                val destWidth = if (width >= height) 1920 else 1080
                // For example, 3000x2000 gives 1920x1080, and a square 1000x1000 gives 1920x1920,
                // since both comparisons are true.
                val destHeight = if (height >= width) 1920 else 1080

                val compressedFile = Compressor.compress(context, originalTempFile) {
                    resolution(destWidth, destHeight)
                    quality(COMPRESSION_QUALITY)
                    format(Bitmap.CompressFormat.JPEG)
                    // Upper size limit of 2,097,152 bytes (2 MiB).
                    size(2_097_152)
                }
                originalTempFile.delete()
                originalTempFile = null

                compressedFiles.add(compressedFile)
            }

            compressedFiles.toList()
        } catch (e: Exception) {
            compressedFiles.forEach { it.delete() }
            originalTempFile?.delete()
            throw e
        }
    }

    /**
     * inJustDecodeBounds reads only the header, so no bitmap memory is allocated.
     */
    private fun getFileWidthHeight(file: File): Pair<Int, Int> {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(file.absolutePath, options)
        val width = options.outWidth
        val height = options.outHeight

        return width to height
    }

    private fun getFileName(): String {
        return "file_${System.currentTimeMillis()}"
    }


    /**
     * The timestamp name only serves to give cacheDir as the parent; createTempFile adds its own
     * unique part.
     */
    private fun createTempFileForUri(): File {
        val file  = File(context.cacheDir, getFileName())
        val prefix = "temp_"
        val suffix = ".jpeg"
        val tempFile = File.createTempFile(prefix, suffix, file.parentFile)
        tempFile.deleteOnExit()
        return tempFile
    }

    /**
     * A null stream is turned into an IOException, so the caller's cleanup runs.
     */
    private fun copyUriContent(uri: Uri, targetFile: File) {
        context.contentResolver.openInputStream(uri)?.use { input ->
            targetFile.outputStream().use { output ->
                input.copyTo(output)
            }
        } ?: throw IOException("Cannot open input stream for URI: $uri")
    }
}
