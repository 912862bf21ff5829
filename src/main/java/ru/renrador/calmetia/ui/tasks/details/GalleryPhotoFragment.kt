/*
 * Shows one report photo full screen in a zoomable viewer. newInstance puts the photo into the
 * arguments, and the photo getter reads it back under the same key. onViewCreated then loads the
 * photo's main image through Glide into PhotoTarget, which hands decoded bitmaps to the
 * SubsamplingScaleImageView. The view binding exists only between onCreateView and onDestroyView.
 */
package ru.renrador.calmetia.ui.tasks.details

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import app.ui.binding.ImageViewerBinding
import ru.renrador.calmetia.entities.TaskReportPhotoEntity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

import ru.renrador.calmetia.R

/**
 * Fragment для отображения фотографии
 */
class GalleryPhotoFragment : Fragment() {

    private var _binding: ImageViewerBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding
        get() = _binding!!

    /**
     * Null when the fragment was created without newInstance.
     */
    private val photo: TaskReportPhotoEntity?
        get() = arguments?.getParcelable("GALLERY_PHOTO")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ImageViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding on to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Allows zooming in up to ten times.
        binding.imageViewer.apply { maxScale = 10f }
        Glide.with(binding.imageViewer)
            .load(photo?.main)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.photo_placeholder)
            ).into<PhotoTarget>(PhotoTarget(binding.imageViewer))
    }

    /**
     * Цель для [Glide]
     */
    class PhotoTarget(view: SubsamplingScaleImageView) : ViewTarget<SubsamplingScaleImageView, Drawable>(view) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // Only BitmapDrawable results reach the viewer; any other drawable type is ignored and
            // leaves the view unchanged.
            when (resource) {
                is BitmapDrawable -> view.setImage(ImageSource.bitmap(resource.bitmap))
            }
        }
    }

    companion object {

        /**
         * Фабрика для [GalleryPhotoFragment]
         */
        fun newInstance(photoInfo: TaskReportPhotoEntity) = GalleryPhotoFragment().apply {
            // Передадим данные в качестве аргументов,
            arguments = Bundle().apply {
                putParcelable("GALLERY_PHOTO", photoInfo)
            }
        }
    }
}
