package ui.gallery

import app.databinding.ViewGalleryProgressBinding
import android.view.LayoutInflater
import android.view.View
import com.github.piasy.biv.view.BigImageView
import com.github.piasy.biv.indicator.ProgressIndicator as ImageLoadCallback
import java.util.Locale

class GalleryLoadingView : ImageLoadCallback {

    private lateinit var binding: ViewGalleryProgressBinding

    override fun getView(parent: BigImageView): View {
        // Inflated unattached: the BigImageView adds the returned view itself when a load starts.
        binding = ViewGalleryProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding.root
    }

    override fun onStart() = Unit

    override fun onProgress(i: Int) {
        // Values outside 0..100 are dropped rather than shown.
        if (i < 0 || i > 100) return
        // Progress can arrive before createView inflates the binding, so those updates are
        // skipped.
        if (!this::binding.isInitialized) return

        // For example, 45 shows as "45%".
        binding.labelView.text = String.format(Locale.getDefault(), "%d%%", i)
    }

    override fun onFinish() {
        // The photo has loaded: the indicator's dots and percentage go, so nothing of it stays over the photo while
        // BigImageView fades it out and drops it.
        if (!this::binding.isInitialized) return
        binding.progressView.visibility = View.GONE
        binding.labelView.visibility = View.GONE
    }
}
