/*
 * Activity result contract that launches the camera app to write a photo to the given Uri, then
 * turns the result code into a nullable Bitmap.
 */
package ru.renrador.calmetia.ui.tasks.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.contract.ActivityResultContract

/**
 * Действие по запросу съёмки фото
 */
class TakePhotoContract : ActivityResultContract<Uri, Bitmap?>() {

    override fun createIntent(context: Context, input: Uri): Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)

    /**
     * Returning null means the camera intent is always launched.
     */
    override fun getSynchronousResult(context: Context, input: Uri): ActivityResultContract.SynchronousResult<Bitmap?>? = null

    // Фото сохраняется по переданному Uri, результат лишь сообщает об успехе
    override fun parseResult(resultCode: Int, intent: Intent?) = when (resultCode) {
        // The 1 by 1 bitmap is only a non-null marker of RESULT_OK; its pixels carry nothing, so
        // callers can only test it against null.
        Activity.RESULT_OK -> Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        else               -> null
    }
}
