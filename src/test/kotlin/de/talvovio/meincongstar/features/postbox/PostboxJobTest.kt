/*
 * Opens the postbox through a deep link intent. DeepLinkActivity only starts the next activity,
 * and that started intent is used to build MainActivity. The test reads the Compose semantics
 * through nodes(), polls texts() until a predicate holds, and taps nodes through click(). It then
 * checks the backend's read flag and the downloaded attachment file.
 */
package de.talvovio.meincongstar.features.postbox

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.waitFor
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The postbox link (PostboxInitializer registers POSTBOX) opens the postbox list with the
 * customer's messages from the stand-in; a tapped message opens "postbox_detail" with its text and
 * stays read on the stand-in; its attachment is downloaded and handed to a PDF viewer.
 */
@RunWith(RobolectricTestRunner::class)
class PostboxJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun theLinkListsTheMessagesAndOpensOneWithItsAttachment() {
        assertTrue(StandIn.logIn())
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("talvovio://deeplink?action=openView&type=POSTBOX"))
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get()
        // shadowOf(trampoline).nextStartedActivity is the intent DeepLinkActivity started;
        // MainActivity is built from it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).setup().get()

        // Polls until both subjects are shown at once; the next line checks that a third text is
        // not part of the list.
        val list = texts(main) { "Ihre Rechnung Februar 2025" in it && "Änderung Ihrer Kontaktdaten" in it }
        assertTrue(list.toString(), "Willkommen" !in list)

        click(main, "postbox message item 0")
        val detail = texts(main) { texts -> texts.any { "Ihre Rechnung für Februar 2025 liegt bereit." in it } }
        // The failure message carries the collected texts, to show which screen was reached.
        assertEquals(list.toString() + detail, "postbox_detail", main.navController.currentBackStack.lastOrNull()?.route?.trimStart('/'))
        assertTrue(StandIn.backend!!.data.list("postbox").first { it.get("id").asString == "P-1" }.get("read").asBoolean)

        click(main, "attachment card 0")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The viewer's intent is taken from the application's shadow, not from MainActivity's.
        val opened = waitFor { app.nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("application/pdf", opened.type)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "Download/Rechnung-2025-02.pdf")
        // ISO_8859_1 maps each byte to one char, so the file reads as text without decoding
        // failures; the check wants the "%PDF" header and the message subject and attachment name
        // inside.
        assertTrue(file.readText(Charsets.ISO_8859_1).let { it.startsWith("%PDF") && "Ihre Rechnung Februar 2025 - Rechnung-2025-02.pdf" in it })
    }

    /**
     * The opt-ins cover the test-only ViewRootForTest APIs used below.
     */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // measureAndLayoutForTest runs pending measuring and layout for each root before its
        // semantics tree is read.
        return roots(activity.window.decorView).flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texts(activity: MainActivity, until: (List<String>) -> Boolean): List<String> = waitFor {
        // A failure while reading the tree counts as not yet, so waitFor keeps polling instead of
        // failing.
        runCatching { nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }
            .getOrNull()?.takeIf(until)
    }

    private fun click(activity: MainActivity, tag: String) {
        val tagged = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.TestTag) == tag }
        // Matches a clickable node whose own tag or one direct child's tag equals the given tag,
        // because the tag may sit below the node that holds the click action.
        val node = waitFor { nodes(activity).firstOrNull { n -> SemanticsActions.OnClick in n.config && (tagged(n) || n.children.any(tagged)) } }
        node.config[SemanticsActions.OnClick].action!!()
        // Idling the main looper runs the work the click posted before the next lookup.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
