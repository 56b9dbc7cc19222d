package com.teldevo.launch

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ContentProvider
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import com.google.android.material.textfield.TextInputLayout
import com.teldevo.stub.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import timber.log.Timber
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * The start command (see README): starts the app the way Android does, with Robolectric as the host and the stub
 * backend running. System properties: launch.deeplink (a URI for the launcher intent's data), launch.action (the
 * intent's action, e.g. open_tab_action for a tab request), launch.extras (key=value,... string extras), launch.tap (texts to tap in turn, as a user would, e.g. the consent button's;
 * an entry `@field=text` types text into the shown field with that view id or hint (a Compose field: the one showing `field`, e.g. its
 * placeholder), `after:N:text` clicks the Nth clickable after the text (an icon button beside it), `#id` clicks the shown view with that view id, `top:text` taps the text drawn on top (of a screen over a tab showing it too), `soon:text` taps a text that shows only a short while (the step before ends once it shows), `done:field` presses the keyboard's Done on that field (a view without text is tapped by its content description), `mail:address` opens the newest link that the
 * stub server mailed to that address, as the user does from the mail; `link:uri` opens that link in the running app; `touch:text` touches the text's view as a finger does (press and release, which its touch listener gets); `back` presses the system back button;
 * a text, `#id` or `after:N:text` that no shown row has yet is brought into view first by scrolling the screen's lists row by row), launch.out (output folder). Writes a screenshot and a text dump of what shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppLauncher {
    @Test
    fun launch() {
        StubServer().start().use { server ->
            var activity = start(server, System.getProperty("launch.deeplink"), System.getProperty("launch.extras"), System.getProperty("launch.action"))
            val steps = System.getProperty("launch.tap")?.split(',')?.filter { it.isNotEmpty() }.orEmpty()
            steps.forEachIndexed { i, step ->
                // `soon:text` taps a text that shows only a short while (a snackbar's action): the step before it settles until it shows.
                settleUntil = steps.getOrNull(i + 1)?.takeIf { it.startsWith("soon:") }?.removePrefix("soon:")
                    ?.let { next -> { (windows(activity).reversed() + activity.window.decorView).any { showsText(it, next) } } }
                val it = step.removePrefix("soon:")
                activity = when {
                    it.startsWith("@") -> type(activity, it.substring(1).substringBefore('='), it.substringAfter('='))
                    it.startsWith("#") -> tapId(activity, it.substring(1))
                    it.startsWith("done:") -> type(activity, it.removePrefix("done:"), null)
                    it.startsWith("after:") -> tapAfter(activity, it.split(':')[1].toInt(), it.split(':', limit = 3)[2])
                    it == "back" -> back(activity)
                    it.startsWith("mail:") -> open(activity, server.lastLinkTo(it.removePrefix("mail:")) ?: error("the stub server mailed ${it.removePrefix("mail:")} no link"))
                    it.startsWith("link:") -> open(activity, it.removePrefix("link:"))
                    it.startsWith("top:") -> tap(activity, it.removePrefix("top:"), topmost = true)
                    it.startsWith("touch:") -> touch(activity, it.removePrefix("touch:"))
                    else -> tap(activity, it)
                }
            }
            val out = File(System.getProperty("launch.out") ?: "target/launch").apply { mkdirs() }
            val decor = activity.window.decorView
            val others = windows(activity).filter { it !== decor }
            val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            // Robolectric draws no frames: a drawable that changes by the clock between frames (an image's cross-fade) starts
            // with the first draw, and a Compose image sizes its load by it; so one draw, the clock runs on as between a device's
            // frames, and a settle come first.
            decor.draw(Canvas(bitmap))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); settle()
            decor.draw(Canvas(bitmap))
            // Dialogs and sheets are windows of their own, drawn over the activity as the screen shows them.
            others.forEach { w -> val at = IntArray(2).also(w::getLocationOnScreen); w.draw(Canvas(bitmap).apply { translate(at[0].toFloat(), at[1].toFloat()) }) }
            File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            File(out, "screen.txt").writeText(dump(decor) + others.joinToString("") { dump(it) } +
                outside.joinToString("") { "started outside the app: $it\n" } + (if (activity.isFinishing) "the activity has finished: the app has left the screen\n" else ""))
            println("launch: ${activity.javaClass.name}; wrote ${File(out, "screen.png").absolutePath} and screen.txt")
        }
    }

    companion object {
        /** The controllers of the activities that the launcher started, to end them as Android would. */
        private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

        /** The stub server's base URL that the start writes to the app's local config store. */
        private var stubBaseUrl: String? = null

        /** The activity that each started activity covers (the task's back stack): it is paused and stopped while covered, and shows again when the one over it finishes. */
        private val covered = mutableMapOf<Activity, Activity>()

        /** The intents the app started that no activity of its own answers (a browser, the store), as the system would hand them on. */
        val outside = mutableListOf<Intent>()

        /** Starts the manifest's launcher activity with the given deep link and extras, and lets the main looper settle. */
        fun start(server: StubServer, deepLink: String? = null, extras: String? = null, action: String? = null): Activity {
            // Android installs the manifest's content providers (androidx.startup's InitializationProvider runs the
            // app's initializers from them) between creating the Application and its onCreate; Robolectric doesn't,
            // so the launcher does it at that point. The test class must be @LazyApplication(ON) for this to run.
            // Each start is a new process on Android; in one test JVM, Timber's trees (static) would still hold the previous
            // start's loggers and trackers, and androidx.startup's AppInitializer (static) would count the previous start's
            // initializers as run, so this start's database (the previous start's, consent and all) would not open anew.
            Timber.uprootAll()
            ReflectionHelpers.setStaticField(androidx.startup.AppInitializer::class.java, "sInstance", null)
            outside.clear(); covered.clear()
            // A device draws a frame per vsync; by default Robolectric's Choreographer advances the clock by itself for each
            // posted frame, so a view that keeps postponing its draw (the splash screen kept while the settings load) would
            // make Robolectric's idle loop spin for ever. Frames then wait for the clock, which settle() advances.
            ShadowChoreographer.setPaused(true)
            // Compose's main-thread dispatcher (AndroidUiDispatcher.Main) is static as well: its callback, registered with the
            // Choreographer and the main looper while it has work, goes with the queues that Robolectric clears after each test,
            // and the dispatcher, which registers it only when it has none registered, would run no frame task (recompositions,
            // effects) again. Each start registers it anew, as a new process starts with a dispatcher of its own.
            (AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher).let { dispatcher ->
                val callback = ReflectionHelpers.getField<Choreographer.FrameCallback>(dispatcher, "dispatchCallback")
                dispatcher.choreographer.run { removeFrameCallback(callback); postFrameCallback(callback) }
                ReflectionHelpers.getField<Handler>(dispatcher, "handler").run { removeCallbacks(callback as Runnable); post(callback) }
            }
            // The registry holds its callbacks weakly: the callback captures nothing (it reads stubBaseUrl), so it stays.
            stubBaseUrl = server.baseUrl
            ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback { app, stage ->
                if (stage == ApplicationStage.PRE_ON_CREATE) {
                    // The app's local config store: AppConfig reads this key whenever it needs the backend's host, and
                    // the app builds its Retrofit clients on it in onCreate, so it is set before; the first call
                    // (/api/v2/settings) goes to the stub server, and the settings' urls.base carries it on from there.
                    app.getSharedPreferences("local_config_provider", Context.MODE_PRIVATE).edit()
                        .putString("cfg_web_service_base_url", stubBaseUrl).commit()
                    // launch.launches: how many times the app was started before this start (AppPersistentState counts
                    // them; a fresh install has none), e.g. for what the app shows only from a later start on.
                    System.getProperty("launch.launches")?.toIntOrNull()?.let {
                        app.getSharedPreferences("app_persistant_state", Context.MODE_PRIVATE).edit().putInt("launches", it).commit()
                    }
                    bindSessionsService(app); installProviders(app)
                }
            }
            val context = RuntimeEnvironment.getApplication()
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            deepLink?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
            action?.let { intent.action = it }
            extras?.split(',')?.filter { '=' in it }?.forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().also { controllers[it.get()] = it }.get()
            settle()
            return follow(activity)
        }

        /** Creates and attaches every content provider of the app's manifest, in their init order, as Android's process start does. */
        private fun installProviders(app: Application) {
            val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers ?: return
            for (info in providers.sortedByDescending { it.initOrder }) {
                val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
                provider.attachInfo(app, info)
            }
        }

        /**
         * Android hands bindService the bound service's binder; Robolectric hands a null one unless told, and Firebase
         * Sessions (which binds its lifecycle service at the start) then fails on its first message. So the launcher
         * creates that service and hands its own onBind binder to the bind, as Android's service start does.
         */
        private fun bindSessionsService(app: Application) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
            val intent = Intent(app, type).setAction(Process.myPid().toString()).setPackage(app.packageName)
            val binder = Robolectric.buildService(type, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, binder)
        }

        /** Runs the main looper until the app has answered its stub-server calls and nothing is left to run. */
        /** While set, [settle] ends as soon as it holds (see `soon:`). */
        var settleUntil: (() -> Boolean)? = null

        /** Whether [view] or a view in it shows the text [text]. */
        fun showsText(view: View, text: String): Boolean = view.isShown &&
            ((view is TextView && view.text.toString() == text) || (view is ViewGroup && (0 until view.childCount).any { showsText(view.getChildAt(it), text) }))

        fun settle() {
            repeat(50) {
                if (settleUntil?.invoke() == true) return
                // AppCompat recreates the activity when the night mode changes (Appearance). Robolectric's recreate asks for the new
                // window's focus before its first frame, which under the paused Choreographer comes only with the clock (next idle).
                try { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } catch (e: NullPointerException) {
                    if (e.stackTrace.none { it.methodName == "recreate" }) throw e
                }
                Thread.sleep(20)
            }
        }

        /**
         * Clicks the shown view or Compose node whose text is [text] (or its nearest clickable parent), then settles.
         * Returns the activity that shows then (see [follow]). [topmost]: of the views showing it, the one drawn on top
         * (a screen over the tabs that shows the same text as the tab below it).
         */
        fun tap(activity: Activity, text: String, topmost: Boolean = false): Activity {
            fun inCompose(node: SemanticsNode): SemanticsNode? =
                node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                    ?: node.children.firstNotNullOfOrNull { inCompose(it) }
            fun find(view: View): (() -> Unit)? {
                if (!view.isShown) return null
                // A link inside a text (a span the user taps, e.g. a linkified phone number) is found by the text it covers.
                if (view is TextView) (view.text as? Spanned)?.let { s -> s.getSpans(0, s.length, ClickableSpan::class.java)
                    .firstOrNull { s.subSequence(s.getSpanStart(it), s.getSpanEnd(it)).toString() == text } }?.let { return { it.onClick(view) } }
                // A view without text (the toolbar's overflow button, "More options") is found by its content description.
                if ((view is TextView && view.text.toString() == text) || (view !is TextView && view.contentDescription?.toString() == text) ||
                    // An empty field that opens a choice when tapped (a form's select row) is found by its label (its layout's hint).
                    (view is EditText && view.text.isEmpty() && generateSequence(view.parent) { it.parent }.filterIsInstance<TextInputLayout>()
                        .firstOrNull()?.hint?.toString() == text)) {
                    var v: View? = view
                    while (v != null && !v.isClickable && v.parent !is AdapterView<*>) v = v.parent as? View
                    // A row of a list (a popup menu's item) is tapped through its list, as a touch on it does.
                    (v?.parent as? AdapterView<*>)?.takeIf { !v.isClickable }?.let { list ->
                        val position = list.getPositionForView(v)
                        return { list.performItemClick(v, position, list.getItemIdAtPosition(position)) }
                    }
                    // A disabled view (a form's button before the form is valid) takes the finger's tap without effect.
                    return v?.let { { if (it.isEnabled) it.performClick() } }
                }
                if (view is ViewRootForTest) inCompose(view.semanticsOwner.unmergedRootSemanticsNode)?.let { node ->
                    var n: SemanticsNode? = node
                    // A disabled node (a read-only field) takes no tap: it goes to the clickable box around it.
                    while (n != null && (n.config.getOrNull(SemanticsActions.OnClick) == null || SemanticsProperties.Disabled in n.config)) n = n.parent
                    n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.let { return { it() } }
                }
                if (view is ViewGroup) for (i in (0 until view.childCount).let { if (topmost) it.reversed() else it }) find(view.getChildAt(i))?.let { return it }
                return null
            }
            // The topmost window first: a dialog over the activity takes the tap. What a tap answers may still be loading (the
            // stub's answers come on other threads): it waits a few settles for it, as a user would.
            fun shown() = (windows(activity).reversed() + activity.window.decorView).firstNotNullOfOrNull { find(it) }
            val click = shown() ?: (1..5).firstNotNullOfOrNull { settle(); shown() } ?: scrolledTo(activity, ::shown) ?: error("nothing clickable shows \"$text\"")
            click()
            settle()
            return follow(activity)
        }

        /**
         * Touches the shown view whose text is [text] as a finger does: a press and a release at its centre, dispatched
         * from its window's root, so a view's touch listener gets them (e.g. a calendar day, whose touch listener hands
         * the touch to the day cell that selects it); then settles.
         */
        fun touch(activity: Activity, text: String): Activity {
            fun find(view: View): View? {
                if (!view.isShown) return null
                if (view is TextView && view.text.toString() == text) return view
                if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
                return null
            }
            fun shown() = (windows(activity).reversed() + activity.window.decorView).firstNotNullOfOrNull { find(it) }
            val view = shown() ?: (1..5).firstNotNullOfOrNull { settle(); shown() } ?: error("nothing shows \"$text\"")
            val at = IntArray(2).also(view::getLocationInWindow)
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            val time = android.os.SystemClock.uptimeMillis()
            listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
                val event = android.view.MotionEvent.obtain(time, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
                view.rootView.dispatchTouchEvent(event)
                event.recycle()
                shadowOf(Looper.getMainLooper()).idle()
            }
            settle()
            return follow(activity)
        }

        /** Taps the shown view with the view id [id] (its resource entry name), for a button that shows no text (e.g. a heart). */
        fun tapId(activity: Activity, id: String): Activity {
            fun find(view: View): View? {
                if (!view.isShown) return null
                if (view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == id) return view
                if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
                return null
            }
            fun shown() = (windows(activity).reversed() + activity.window.decorView).firstNotNullOfOrNull { find(it) }
            val view = shown() ?: (1..5).firstNotNullOfOrNull { settle(); shown() } ?: scrolledTo(activity, ::shown) ?: error("no view #$id shows")
            // A view that takes no clicks itself (a photo pager) is touched at its centre: the page shown there takes the tap.
            if (view.isClickable) view.performClick() else listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                MotionEvent.obtain(0, 0, it, view.width / 2f, view.height / 2f, 0).apply { view.dispatchTouchEvent(this); recycle() }
            }
            settle()
            return follow(activity)
        }

        /**
         * What [shown] finds once a list has brought it into view: a lazy list composes (a RecyclerView binds) only the rows
         * on screen, so each Compose list (by its ScrollToIndex) and RecyclerView of the shown windows, topmost window first,
         * is scrolled to one row after another from the first, as the user's swipes bring them in, until [shown] finds it.
         */
        fun <T> scrolledTo(activity: Activity, shown: () -> T?): T? {
            fun lists(node: SemanticsNode): List<SemanticsNode> =
                listOfNotNull(node.takeIf { SemanticsActions.ScrollToIndex in it.config }) + node.children.flatMap(::lists)
            fun views(view: View): List<View> = if (!view.isShown) emptyList() else listOfNotNull(view.takeIf { it is ViewRootForTest || it is RecyclerView }) +
                (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty()
            val scrolls = (windows(activity).reversed() + activity.window.decorView).flatMap(::views).flatMap { v ->
                if (v is RecyclerView) listOf { i: Int -> i < (v.adapter?.itemCount ?: 0) && run { v.scrollToPosition(i); true } }
                // A lazy list's ScrollToIndex refuses an index past its last row.
                else lists((v as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode).map { node ->
                    { i: Int -> runCatching { node.config[SemanticsActions.ScrollToIndex].action!!(i) }.getOrDefault(false) } }
            }
            for (scroll in scrolls) for (i in 0 until 100) {
                if (!scroll(i)) break
                repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
                shown()?.let { return it }
            }
            return null
        }

        /** The root views of [activity]'s shown windows, bottom first: its own and those of its dialogs and sheets. */
        fun windows(activity: Activity): List<View> {
            fun owner(context: Context): Context = if (context !is Activity && context is ContextWrapper) owner(context.baseContext) else context
            val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
            return ReflectionHelpers.getField<List<View>>(global, "mViews").filter { it.isShown && owner(it.context) === activity }
        }

        /** Types [text] into the shown text field whose view id (or hint) is [field], as a user would, then settles; a null text presses the keyboard's Done on it instead. */
        fun type(activity: Activity, field: String, text: String?): Activity {
            fun find(view: View): TextView? {
                if (!view.isShown) return null
                if (view is TextView && view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == field) return view
                // A field without an id: the one whose hint (its own or its TextInputLayout's) or placeholder is [field].
                if (view is EditText && generateSequence(view.parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()
                        .let { listOf(it?.hint, it?.placeholderText, view.hint) }.any { it?.toString() == field }) return view
                if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
                return null
            }
            // A Compose text field has no view id: the one that shows [field] (its placeholder, label or text) takes the text.
            fun inCompose(node: SemanticsNode): SemanticsNode? = node.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null && shows(it, field) }
                ?: node.children.firstNotNullOfOrNull { inCompose(it) }
            fun composeField(view: View): SemanticsNode? = (view as? ViewRootForTest)?.let { inCompose(it.semanticsOwner.unmergedRootSemanticsNode) }
                ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeField(g.getChildAt(it)) } }
            val roots = windows(activity).reversed() + activity.window.decorView
            val input = roots.firstNotNullOfOrNull { find(it) }
            if (input != null && text == null) input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
            else if (input != null) { input.requestFocus(); input.text = text } else {
                val node = roots.firstNotNullOfOrNull { composeField(it) } ?: error("no text field #$field shows")
                node.config[SemanticsActions.SetText].action!!(AnnotatedString(text ?: error("done: is for a view field")))
            }
            settle()
            return follow(activity)
        }

        /** Whether [node] or a node inside it shows [text] (a text, or a field's text). */
        private fun shows(node: SemanticsNode, text: String): Boolean =
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                node.config.getOrNull(SemanticsProperties.EditableText)?.text == text || node.children.any { shows(it, text) }

        /**
         * Clicks the [n]th clickable Compose node after the one that shows [text], in the screen's order (e.g. an icon
         * button without text beside a message or a field), then settles.
         */
        fun tapAfter(activity: Activity, n: Int, text: String): Activity {
            fun flat(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::flat)
            fun find(view: View): (() -> Unit)? {
                if (!view.isShown) return null
                if (view is ViewRootForTest) {
                    val nodes = flat(view.semanticsOwner.unmergedRootSemanticsNode)
                    val at = nodes.indexOfFirst { it.children.none { c -> shows(c, text) } && shows(it, text) }
                    if (at >= 0) nodes.drop(at + 1).mapNotNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }.getOrNull(n - 1)?.let { return { it() } }
                }
                if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
                return null
            }
            fun shown() = (windows(activity).reversed() + activity.window.decorView).firstNotNullOfOrNull { find(it) }
            val click = shown() ?: (1..5).firstNotNullOfOrNull { settle(); shown() } ?: scrolledTo(activity, ::shown) ?: error("no clickable shows after \"$text\"")
            click()
            settle()
            return follow(activity)
        }

        /** Presses the system back button (the activity's onBackPressed, as Android's back key does for the app's target SDK), then settles. */
        fun back(activity: Activity): Activity {
            @Suppress("DEPRECATION") activity.onBackPressed()
            settle()
            return follow(activity)
        }

        /** Opens [link] in the app (the launcher activity's VIEW intent), as the system does when the user follows it from a mail. */
        fun open(activity: Activity, link: String): Activity {
            val launcher = activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!.component!!
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setComponent(launcher))
            return follow(activity)
        }

        /**
         * Android starts the activities that the app asks for; Robolectric only records them. Starts the app's own ones
         * in turn (one in a new, cleared task ends [activity]; a single-top one that already shows gets the intent
         * as a new intent) and returns the one that shows. Fails when the app keeps starting activities.
         */
        fun follow(activity: Activity, depth: Int = 0): Activity {
            // A recreated activity (a configuration change) goes on as the controller's new instance.
            controllers[activity]?.get()?.takeIf { it !== activity }?.let { controllers[it] = controllers.remove(activity)!!; covered.remove(activity)?.let { below -> covered[it] = below }; return follow(it, depth) }
            // An activity that finished over another one (back, or its own finish): it goes, and the one under it shows again.
            // An activity that the one under it started for a result hands the result back to it (a request it didn't make is no result).
            covered[activity]?.takeIf { activity.isFinishing }?.let { below ->
                covered.remove(activity); controllers.remove(activity)?.pause()?.stop()?.destroy()
                runCatching { shadowOf(below).receiveResult(activity.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) }
                controllers[below]?.restart()?.resume()
                settle()
                return follow(below, depth)
            }
            val next = shadowOf(activity).nextStartedActivity ?: return activity
            check(depth < 10) { "the app keeps starting activities: $next" }
            val component = next.component?.takeIf { it.packageName == activity.packageName } ?: return activity.also { outside += next }
            val clearTask = next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
            val singleTop = activity.packageManager.getActivityInfo(component, 0).launchMode != ActivityInfo.LAUNCH_MULTIPLE ||
                next.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
            if (!clearTask && singleTop && component.className == activity.javaClass.name) {
                InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, next)
                settle()
                return follow(activity, depth + 1)
            }
            // A new, cleared task: the old activity goes (Robolectric's finish() alone leaves it running).
            // Otherwise the new activity covers this one: it pauses before the new one starts and stops once that one shows, as on Android.
            if (clearTask) {
                generateSequence(activity) { covered.remove(it) }.forEach { it.finish(); controllers.remove(it)?.pause()?.stop()?.destroy() }
            } else controllers[activity]?.pause()
            @Suppress("UNCHECKED_CAST")
            val started = Robolectric.buildActivity(Class.forName(component.className) as Class<Activity>, next).setup()
                .also { controllers[it.get()] = it }.get()
            if (!clearTask) { controllers[activity]?.stop(); covered[started] = activity }
            settle()
            return follow(started, depth + 1)
        }

        /** The visible views' texts and the Compose texts, one a line, indented by depth. */
        fun dump(view: View, depth: Int = 0): String = buildString {
            if (!view.isShown) return@buildString
            val pad = "  ".repeat(depth)
            val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            append(pad).append(view.javaClass.simpleName).append(id?.let { " #$it" } ?: "")
            if (view is TextView && view.text.isNotEmpty()) append(" \"").append(view.text).append('"')
            if (view.isClickable && !view.isEnabled) append(" (disabled)")
            // Robolectric's WebView draws nothing: the dump names the page it was given.
            if (view is WebView) shadowOf(view).lastLoadDataWithBaseURL?.let { append(" page \"").append(Regex("<title>(.*?)</title>").find(it.data)?.groupValues?.get(1)).append('"') }
            append('\n')
            if (view is ViewRootForTest) composeTexts(view.semanticsOwner.unmergedRootSemanticsNode, "$pad  ", this)
            if (view is ViewGroup) for (i in 0 until view.childCount) append(dump(view.getChildAt(i), depth + 1))
        }

        private fun composeTexts(node: SemanticsNode, pad: String, out: StringBuilder) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.append(pad).append("text \"").append(it.text).append("\"\n") }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out.append(pad).append("desc \"").append(it).append("\"\n") }
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && SemanticsProperties.Disabled in node.config) out.append(pad).append("(disabled)\n")
            node.children.forEach { composeTexts(it, pad, out) }
        }
    }
}
