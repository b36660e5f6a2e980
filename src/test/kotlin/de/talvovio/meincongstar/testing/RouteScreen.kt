/*
 * RouteScreen logs in, writes the selected contract id straight into storage, sets a successful
 * login result and builds MainActivity, optionally navigating to a route. Reads go through the
 * semantics trees of every Compose root in the window. texts(until) turns the main looper until a
 * condition holds, and click and setText wait through it before acting on the first matching node.
 */
package de.talvovio.meincongstar.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Logged in with [contractId] selected, MainActivity on [route] (null: where the start lands); reads and clicks the Compose content of every screen on it. */
class RouteScreen(contractId: String, route: String?, username: String = StandIn.USER, password: String = StandIn.PASSWORD) {
    val activity: MainActivity

    init {
        assertTrue(StandIn.logIn(username, password))
        // Only the stored id is set and no contract is loaded here, unlike StandIn.openDashboard.
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = contractId
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the start's queued main-looper work before navigating, so route is pushed after it.
        shadowOf(Looper.getMainLooper()).idle()
        route?.let { activity.navController.navigate(it) }
    }

    /**
     * The last back-stack entry's route without leading slashes; null when the stack is empty.
     */
    val route get() = activity.navController.currentBackStack.lastOrNull()?.route?.trimStart('/')

    /** Every semantics node under the activity (the screens' ComposeViews stand inside MainActivity's). */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(): List<SemanticsNode> {
        // Unlike StandIn.composeTexts, which stops at the first root, this collects every root
        // depth-first.
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // Each root is measured and laid out before its unmerged tree is read, so children's texts
        // stay on their own nodes.
        return roots(activity.window.decorView).flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Nodes without a Text property add nothing; a node with several text parts adds each one.
     */
    fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The texts once [until] holds for them (15 s at most, then the last ones). */
    fun texts(until: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // An exception while reading the tree counts as no texts for that pass.
            val texts = runCatching { texts() }.getOrDefault(emptyList())
            // On timeout the last texts are returned without failing, so callers must check them.
            if (until(texts) || System.currentTimeMillis() > end) return texts
            Thread.sleep(20)
        }
    }

    /** Clicks the clickable node tagged [tag] or holding it, once it shows. */
    fun click(tag: String) {
        val tagged = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.TestTag) == tag }
        // Only the node itself or its direct children are matched against the tag, not deeper
        // descendants.
        texts { nodes().any { n -> SemanticsActions.OnClick in n.config && (tagged(n) || n.children.any(tagged)) } }
        // Advances 500 ms of virtual time after the node appears, letting pending main-looper work
        // run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // If the node never appeared, first throws NoSuchElementException.
        nodes().first { n -> SemanticsActions.OnClick in n.config && (tagged(n) || n.children.any(tagged)) }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the text field tagged [tag], once it shows. */
    fun setText(tag: String, text: String) {
        val field = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.TestTag) == tag && SemanticsActions.SetText in n.config }
        texts { nodes().any(field) }
        // The action is invoked directly with the text wrapped in an AnnotatedString; the
        // following idle lets the resulting work run.
        nodes().first(field).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
