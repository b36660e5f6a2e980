package de.talvovio.meincongstar.features.lock

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The lock tests' hands on the activity's Compose content: typing into the field tagged X, pressing the button tagged X. */
internal object Compose {

    lateinit var activity: Activity

    /** Lets the frames run: the clock moves on so Compose recomposes and animations advance. */
    fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    fun texts(): List<String> = StandIn.composeTexts(activity.window.decorView)

    private fun nodes(): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private val SemanticsNode.tag get() = config.getOrNull(SemanticsProperties.TestTag)

    /** The first node that [match] finds, once the frames have shown it (a screen just navigated to takes a few). */
    private fun find(match: (SemanticsNode) -> Boolean): SemanticsNode {
        repeat(50) { nodes().firstOrNull(match)?.let { return it }; idle() }
        return nodes().firstOrNull(match) ?: error("not shown; tags: " + nodes().mapNotNull { it.tag })
    }

    /** The field tagged [tag] gets [text] as if typed. */
    fun type(tag: String, text: String) {
        find { it.tag == tag && SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }

    /** Clicks the clickable node tagged [tag] or holding the node tagged [tag] (a button's text), half a second after the last click (buttons ignore quicker ones). */
    fun click(tag: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        find { n -> SemanticsActions.OnClick in n.config && (n.tag == tag || n.children.any { it.tag == tag }) }
            .config[SemanticsActions.OnClick].action!!()
        idle()
    }
}
