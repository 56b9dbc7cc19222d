package com.teldevo

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.MetaReviewItemBinding
import com.teldevo.reviews.model.Ratings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every layout that the app's binder mappers know inflates through DataBindingUtil into its binding class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataBinderMapperImplTest {
    @Test
    fun everyMappedLayoutInflatesThroughItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val mappers = DataBinderMapperImpl().let { listOf(it) + it.collectDependencies() }
        val layouts = mappers.flatMap { mapper ->
            mapper.javaClass.declaredFields.filter { it.type == SparseIntArray::class.java }.flatMap { field ->
                val ids = field.apply { isAccessible = true }.get(null) as SparseIntArray
                (0 until ids.size()).map { ids.keyAt(it) }
            }
        }
        val failures = layouts.mapNotNull { id ->
            val name = context.resources.getResourceEntryName(id)
            runCatching { DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(context), true) }
                .fold({ if (it == null) "$name: no binding" else null }, { "$name: $it" })
        }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun metaRatingShowsItsLabelAsTitleAndItsValueAsScore() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = MetaReviewItemBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        binding.setRating(Ratings.Rating("cleanliness", 4.6f, "4.6", "Cleanliness", label = ""))
        binding.executePendingBindings()
        assertEquals("Cleanliness", binding.title.text.toString())
        assertEquals("4.6", binding.score.text.toString())
    }
}
