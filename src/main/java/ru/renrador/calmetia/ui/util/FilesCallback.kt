/*
 * Receives the result of FileManager.processFiles on the main dispatcher.
 */
package ru.renrador.calmetia.ui.util

import java.io.File

interface FilesCallback {
    fun onSuccess(tempFiles: List<File>)
    fun onFailure(error: Throwable)
}
