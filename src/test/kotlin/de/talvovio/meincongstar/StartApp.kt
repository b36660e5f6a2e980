/*
 * Starts MainActivity under Robolectric against a BackendStub that is started once for the class,
 * then lets the main looper run until it is idle. It then walks the Compose semantics tree
 * depth-first and prints one line for each labelled or clickable node. The backend's URL is
 * published as a system property before any test runs, and the backend is stopped after the last
 * test.
 */
package de.talvovio.meincongstar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.stubs.backend.BackendStub
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as the launcher does (Application from the manifest, then MainActivity) and
 * prints what the first screen shows. Logged out, that is the login screen. The backend stand-in
 * runs first, and the app's base URL points at it.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    companion object {
        private var backend: BackendStub? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The URL is put under BackendStub.URL_PROPERTY before any test builds the activity,
            // so it is in place when the app starts.
            backend = BackendStub().start().also { System.setProperty(BackendStub.URL_PROPERTY, it.url) }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // If startBackend threw before assigning, backend is still null and nothing is
            // stopped.
            backend?.stop()
        }
    }

    @Test
    fun freshStartShowsLoginScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs every task queued on the main looper, so work posted during setup has finished
        // before the screen and back stack are read.
        shadowOf(Looper.getMainLooper()).idle()

        val lines = mutableListOf<String>()
        val root = findComposeRoot(activity.window.decorView)
        checkNotNull(root) { "no Compose content on screen" }
        // The unmerged tree keeps each node's own text and actions instead of folding them into a
        // parent.
        collect(root.semanticsOwner.unmergedRootSemanticsNode, lines)

        println("First screen (route ${activity.navController.currentBackStack.lastOrNull()?.route}):")
        lines.forEach { println("  $it") }

        assertEquals("login", activity.navController.currentBackStack.lastOrNull()?.route)
        // Fails when no node had text, editable text, a description or a click action.
        assertTrue("the login screen shows no content", lines.isNotEmpty())
    }

    /**
     * Depth-first search of the view hierarchy that returns the first ViewRootForTest it meets, or
     * null if there is none.
     */
    private fun findComposeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findComposeRoot(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    private fun collect(node: SemanticsNode, lines: MutableList<String>) {
        val config = node.config
        val text = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        val editable = config.getOrNull(SemanticsProperties.EditableText)?.text
        val description = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        val clickable = config.getOrNull(SemanticsActions.OnClick) != null
        // Non-blank parts are joined with " / ", so text "Anmelden" plus description "login" gives
        // "Anmelden / login".
        val label = listOfNotNull(text, editable, description).filter { it.isNotBlank() }.joinToString(" / ")
        // The order decides the kind: an editable node is reported as a field even when it is
        // clickable, a clickable node without a label still gives "[button]", and a node with
        // neither adds no line.
        when {
            editable != null -> lines.add("[field] $label")
            clickable && label.isNotEmpty() -> lines.add("[button] $label")
            clickable -> lines.add("[button]")
            label.isNotEmpty() -> lines.add(label)
        }
        // Children are visited after their parent, so the lines follow the tree in pre-order.
        node.children.forEach { collect(it, lines) }
    }
}
