package com.teldevo

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every layout that the binder mapper knows inflates through DataBindingUtil into its binding class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataBinderMapperImplTest {
    @Test
    fun everyMappedLayoutInflatesThroughItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val layoutIds = DataBinderMapperImpl::class.java.getDeclaredField("layoutIds")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        val failures = (0 until layoutIds.size()).map { layoutIds.keyAt(it) }.mapNotNull { id ->
            val name = context.resources.getResourceEntryName(id)
            runCatching { DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(context), true) }
                .fold({ if (it == null) "$name: no binding" else null }, { "$name: $it" })
        }
        assertEquals(emptyList<String>(), failures)
    }
}
