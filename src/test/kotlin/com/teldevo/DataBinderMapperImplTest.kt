/*
 * Inflates data-binding layouts under Robolectric with the app theme and checks their bindings.
 * The first test collects every layout id from the static SparseIntArray fields of
 * DataBinderMapperImpl and the mappers it lists as dependencies. It inflates each layout through
 * DataBindingUtil and records a message for any layout that throws or yields no binding. The other
 * tests inflate single layouts and check what their binding expressions show before or after data
 * is set.
 */
package com.teldevo

import android.content.ContextWrapper
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.MetaReviewItemBinding
import app.databinding.SettingsBindingImpl
import app.databinding.SignInEmailBinding4
import app.resources2.LayoutIds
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
        // A themed context, so that layouts using theme attributes can resolve them.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The app's mapper plus every mapper it reports as a dependency.
        val mappers = DataBinderMapperImpl().let { listOf(it) + it.collectDependencies() }
        val layouts = mappers.flatMap { mapper ->
            mapper.javaClass.declaredFields.filter { it.type == SparseIntArray::class.java }.flatMap { field ->
                val ids = field.apply { isAccessible = true }.get(null) as SparseIntArray
                (0 until ids.size()).map { ids.keyAt(it) }
            }
        }
        val failures = layouts.mapNotNull { id ->
            val name = context.resources.getResourceEntryName(id)
            // Inflating with attach set to true gives each layout a real parent. A thrown error
            // becomes "name: error" and a null binding becomes "name: no binding".
            runCatching { DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(context), true) }
                .fold({ if (it == null) "$name: no binding" else null }, { "$name: $it" })
        }
        // Comparing against an empty list reports the names of all failing layouts in one failure.
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun metaRatingShowsItsLabelAsTitleAndItsValueAsScore() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = MetaReviewItemBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        // The label argument is empty, so the title shown must come from the fourth argument.
        binding.setRating(Ratings.Rating("cleanliness", 4.6f, "4.6", "Cleanliness", label = ""))
        // Bindings update views lazily, so executePendingBindings applies them before the
        // assertions.
        binding.executePendingBindings()
        assertEquals("Cleanliness", binding.title.text.toString())
        assertEquals("4.6", binding.score.text.toString())
    }

    @Test
    fun settingsBeforeItsViewStateShowsNeitherFlaggedRow() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // The version row reads BuildInfo, which asks MainApplication: an unstarted one gets the test context.
        ContextWrapper::class.java.getDeclaredField("mBase").apply { isAccessible = true }
            .set(MainApplication(), RuntimeEnvironment.getApplication())
        val settings = DataBindingUtil.inflate<SettingsBindingImpl>(LayoutInflater.from(context), LayoutIds.settings_fragment, FrameLayout(context), false)
        settings.executePendingBindings()
        // No view state has been set, so both flagged rows stay hidden.
        assertEquals(View.GONE, settings.primaryLabel.visibility)
        assertEquals(View.GONE, settings.infoLabel.visibility)
    }

    @Test
    fun predefinedEmailWithoutErrorHidesTheErrorViewAndKeepsTheMessage() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val email = DataBindingUtil.inflate<SignInEmailBinding4>(LayoutInflater.from(context), LayoutIds.sign_in_predefined_email_view, FrameLayout(context), false)
        email.executePendingBindings()
        // Without an error the title view is gone, while the message stays visible.
        assertEquals(View.GONE, email.titleView.visibility)
        assertEquals(View.VISIBLE, email.messageView.visibility)
    }
}
