/*
 * Shows one zoomable photo whose path arrives as a fragment argument. newInstance stores the path
 * in the arguments bundle, and onViewCreated reads it back and asks Glide to load it, with a
 * placeholder option, into a custom target that passes the decoded bitmap to the subsampling view.
 * The view binding exists only between onCreateView and onDestroyView, so it may only be read
 * inside that window.
 */
package app.gallery

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import app.ui.binding.PhotoBinding
import ru.renrador.calmetia.Drawables

class PhotoFragment : Fragment() {

	/**
	 * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the view
	 * hierarchy after its view is gone.
	 */
	private var _binding: PhotoBinding? = null

	/**
	 * Throws if read before onCreateView or after onDestroyView.
	 */
	private val binding: PhotoBinding
		get() = _binding!!

	/**
	 * Null if the fragment was created without arguments or without this key; newInstance always
	 * sets it.
	 */
	private val photo: String?
		get() = arguments?.getString("TASK_PHOTO")

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = PhotoBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Lets the user zoom up to a scale factor of 10.
		binding.photoView.maxScale = 10f
		Glide.with(binding.photoView)
			.load(photo)
			.apply(RequestOptions().placeholder(Drawables.photoPlaceholder))
			.into(SubsamplingTarget(binding.photoView))
	}

	/**
	 * Adapts a Glide load to SubsamplingScaleImageView, which Glide's built-in image targets do
	 * not drive.
	 */
	private class SubsamplingTarget(view: SubsamplingScaleImageView) : ViewTarget<SubsamplingScaleImageView, Drawable>(view) {

		override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
			// Only bitmap drawables are shown; any other drawable type leaves the view unchanged.
			if (resource is BitmapDrawable)
				view.setImage(ImageSource.bitmap(resource.bitmap))
		}
	}

	companion object Factory {

		/**
		 * Keeping the path in the arguments lets the framework restore it when it recreates the
		 * fragment.
		 */
		fun newInstance(photo: String): PhotoFragment {
			val photoFragment = PhotoFragment()
			photoFragment.arguments = Bundle().apply {
				putString("TASK_PHOTO", photo)
			}
			return photoFragment
		}

	}

}
