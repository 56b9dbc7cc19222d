package com.teldevo.ui

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.teldevo.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The plain layouts (no data binding) that place the kit's custom views (com.teldevo.ui.views,
 * com.teldevo.ui.components) inflate under the app's theme; DataBinderMapperImplTest covers the binding layouts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KitViewLayoutsTest {
    @Test
    fun plainLayoutsWithKitViewsInflate() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val layouts = File("../src/main/res/layout").listFiles()!!.map { it.readText() to it.name.removeSuffix(".xml") }
            .filter { (xml, _) -> "<layout" !in xml && Regex("<com\\.teldevo\\.ui\\.(views|components)\\.").containsMatchIn(xml) }
            .map { it.second }.sorted()
        val failures = layouts.mapNotNull { name ->
            val id = context.resources.getIdentifier(name, "layout", context.packageName)
            runCatching { inflater.inflate(id, FrameLayout(context), true) }.exceptionOrNull()?.let { "$name: $it / ${it.cause}" }
        }
        assertEquals(emptyList<String>(), failures)
        assert(layouts.isNotEmpty())
    }
}
