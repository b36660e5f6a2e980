package de.talvovio.meincongstar.walk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The screens within three touches of the start on a phone of 360 by 740 dp, drawn with native graphics: each touch is
 * a real one at the middle of its control, and on every screen each control (and text) that shows has a size, lies on
 * the screen (or in something that scrolls) and, for the older views, is the first that a touch at its middle reaches.
 * Each view's size and place is printed, and each screen is painted to target/walk/<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class WalkFromStartTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    private lateinit var main: MainActivity
    private val route get() = main.navController.currentBackStack.lastOrNull()?.route?.trimStart('/')

    private fun idle(ms: Long) = repeat((ms / 20).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    private fun idleUntil(what: String, condition: () -> Boolean) {
        var left = 2500 // about a minute of real time: the stand-in answers on other threads
        var met = condition()
        while (!met && left-- > 0) { idle(20); Thread.sleep(20); met = condition() }
        assertTrue("$what (route $route)", met)
        idle(1000)
    }

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return StandIn.views(main.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }
    private fun SemanticsNode.label(): String = (listOf(this) + children).flatMap { n ->
        listOfNotNull(n.config.getOrNull(SemanticsProperties.TestTag)) + n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.joinToString(" | ")

    /** A real touch (down, then up) at [x], [y] of the window. */
    private fun touch(x: Float, y: Float) {
        idle(500)
        val time = SystemClock.uptimeMillis()
        main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        idle(60)
        main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        idle(300)
    }

    /** Touches the middle of the Compose control tagged [tag] (or holding the node tagged [tag]). */
    private fun touch(tag: String) {
        idleUntil("$tag shows") { nodes().any { SemanticsActions.OnClick in it.config && it.label().split(" | ").contains(tag) } }
        val node = nodes().first { SemanticsActions.OnClick in it.config && it.label().split(" | ").contains(tag) }
        touch(node.positionInWindow.x + node.size.width / 2f, node.positionInWindow.y + node.size.height / 2f)
    }

    /** Prints and paints the screen; fails on a control or text that is 0 px, off the screen or (older views) covered. */
    private fun check(screen: String) {
        val decor = main.window.decorView
        val faults = mutableListOf<String>()
        println("== $screen (route $route) ${decor.width}x${decor.height}")
        fun place(what: String, x: Int, y: Int, w: Int, h: Int, scrolls: Boolean) {
            println("  [$x,$y ${w}x$h] $what")
            if (w <= 0 || h <= 0) faults += "$what is ${w}x$h"
            else if (x < 0 || x + w > decor.width || (!scrolls && (y < 0 || y + h > decor.height))) faults += "$what lies off the screen at [$x,$y ${w}x$h]"
        }
        fun scrollsY(n: SemanticsNode?): Boolean = n != null && (n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null || scrollsY(n.parent))
        nodes().filter { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.isNotBlank() } == true || SemanticsActions.OnClick in it.config }.forEach { n ->
            val p = n.positionInWindow
            place("compose '${n.label().take(60)}'", p.x.toInt(), p.y.toInt(), n.size.width, n.size.height, scrollsY(n))
        }
        val scrolling = listOf(ScrollView::class.java, NestedScrollView::class.java, RecyclerView::class.java, AbsListView::class.java, ViewPager::class.java)
        StandIn.views(decor).filter { it !is ViewGroup || it.isClickable }.filter { it.isShown && it !is ViewRootForTest && (it.isClickable || (it as? TextView)?.text?.isNotBlank() == true) }
            .forEach { v ->
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                val ancestors = generateSequence(v.parent as? View) { it.parent as? View }.toList()
                val name = "${v.javaClass.simpleName} ${runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")} '${(v as? TextView)?.text?.take(40) ?: ""}'"
                place(name, at[0], at[1], v.width, v.height, ancestors.any { a -> scrolling.any { it.isInstance(a) } })
                // The view a touch at its middle reaches first: the last shown child under the point, down the tree.
                val x = at[0] + v.width / 2; val y = at[1] + v.height / 2
                if (v.width > 0 && v.height > 0 && v.isClickable && y in 0 until decor.height) {
                    var hit: View = decor
                    while (hit is ViewGroup) hit = (hit.childCount - 1 downTo 0).map(hit::getChildAt).firstOrNull { c ->
                        val cat = IntArray(2).also { c.getLocationInWindow(it) }
                        c.visibility == View.VISIBLE && x >= cat[0] && x < cat[0] + c.width && y >= cat[1] && y < cat[1] + c.height
                    } ?: break
                    if (hit != v && v !in generateSequence(hit.parent as? View) { it.parent as? View }) faults += "$name is covered by ${hit.javaClass.simpleName}"
                }
            }
        File("target/walk").mkdirs()
        val picture = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(picture))
        File("target/walk/$screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals("faults on $screen", emptyList<String>(), faults)
    }

    @Test
    fun theScreensWithinThreeTouchesOfTheStartAreUsable() {
        // The privacy choice was made before (a fresh install asks for it on its own route after the login).
        Injector.get().get<SystemDataStore>().privacyTrackingEnabled.value = false
        StandIn.installBrowser()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("the login shows") { route == "login" && nodes().any { it.label().contains("web login button") } }
        check("login")

        // Touch 1: the web login, answered by the stand-in's login page; the redirect comes back through the app's link.
        touch("web login button")
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        idleUntil("the login button starts the web login") { started = shadowOf(main).nextStartedActivityForResult; started != null }
        StandIn.finishWebLogin(main, started!!.intent, "jonas.keller", "Berg#2024")
        idleUntil("the dashboard shows its contract") { route == "dashboard" && nodes().any { it.label().contains("contract selection tariff") } }
        check("dashboard")

        // Touches 2 and 3: a tab of the bottom bar, and each way in from it.
        fun tab(name: Int, route: String, vararg entries: Pair<String, String>) {
            touch("test tag tab " + main.getString(name))
            idleUntil("$route shows") { this.route == route }
            check(route)
            for ((entry, screen) in entries) {
                touch(entry)
                idleUntil("$screen shows") { this.route == screen }
                check(screen)
                main.onBackPressedDispatcher.onBackPressed()
                idleUntil("back on $route") { this.route == route }
            }
        }
        tab(R.string.bottombar_contract, "contract", "bills title" to "bills", "connection data title" to "connection_data_config", "product change title" to "product_change")
        tab(R.string.bottombar_profile, "profile", "legi pin card" to "legi_pin", "change password" to "change_password")
        touch("test tag tab " + main.getString(R.string.bottombar_more))
        idleUntil("the sheet shows") { nodes().any { it.label().contains("test tag sheet settings") } }
        check("more")
        touch("test tag sheet settings")
        idleUntil("the settings show") { route == "settings" }
        check("settings")
    }
}
