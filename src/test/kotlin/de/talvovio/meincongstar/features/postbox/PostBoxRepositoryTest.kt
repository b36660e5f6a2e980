/*
 * Tests the postbox two ways. The first calls PostBoxRepository directly through StandIn.await and
 * checks the backend's read flags. The second builds MainActivity on the "postbox_list" route
 * after emptying the backend's postbox array in place, and restores that array in a finally block.
 * The helpers roots, tagged and texts walk the Compose semantics of every ViewRootForTest below
 * the decor view. waitFor polls these helpers while moving the main looper on.
 */
package de.talvovio.meincongstar.features.postbox

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import retrofit2.HttpException

/** The postbox through its route on MainActivity and through the app's PostBoxRepository against the stand-in, after a login from the program's start. */
@RunWith(RobolectricTestRunner::class)
class PostBoxRepositoryTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        // The app-wide injector keeps this stand-in's URL; the next test class starts afresh.
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    /**
     * Reads the "read" flag of the message with this id straight from the backend data; first
     * throws if no message has the id.
     */
    private fun readState(id: String) =
        StandIn.backend!!.data.list("postbox").first { it.get("id").asString == id }.get("read").asBoolean

    @Test
    fun listsTheCustomersMessagesAndOpeningOneKeepsItRead() {
        assertTrue(StandIn.logIn())
        val repository = Injector.get().get<PostBoxRepository>()

        // Only the logged-in customer's messages, newest first, dates as dd.MM.yyyy.
        val messages = StandIn.await { repository.getPostBoxMessages() }
        assertEquals(listOf("P-1", "P-2"), messages.map { it.id })
        assertEquals("05.02.2025", messages[0].date)
        assertEquals("Ihre Rechnung Februar 2025", messages[0].subject)

        // Before the detail call the flag is false, so the true checked after it can only come
        // from opening the message.
        assertEquals(false, readState("P-1"))
        val message = StandIn.await { repository.getPostBoxMessage("P-1") }
        assertTrue(message.body.contains("Februar 2025"))
        // Mapping into the local data class makes the comparison cover only id, name and size.
        assertEquals(listOf(PostBoxMessageAttachment("A-1", "Rechnung-2025-02.pdf", "47 KB")),
            message.attachments.map { PostBoxMessageAttachment(it.id, it.name, it.size) })
        assertTrue(readState("P-1"))

        // Another customer's message is not found for this one.
        val error = runCatching { StandIn.await { repository.getPostBoxMessage("P-3") } }.exceptionOrNull()
        // The cast throws, and so fails the test, if nothing was thrown or the error is not an
        // HttpException.
        assertEquals(404, (error as HttpException).code())
    }

    /** A customer without messages gets the postbox's empty text in place of the list. */
    @Test
    fun anEmptyPostboxShowsItsEmptyText() {
        assertTrue(StandIn.logIn())
        // Contract selection and a successful login result are both set before MainActivity is
        // built.
        Injector.get().get<SelectedContractRepository>().storage.selectedContractId.value = "C-9001"
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        // getAsJsonArray returns the backend's own array, so emptying it changes what the backend
        // serves; deepCopy keeps the messages for restoring.
        val messages = StandIn.backend!!.data.root.getAsJsonArray("postbox")
        val kept = messages.deepCopy()
        // Removing index 0 until the size is 0 empties the array; for example, two messages take
        // two removals.
        while (messages.size() > 0) messages.remove(0)
        // The finally block puts the messages back even when an assertion fails, because JUnit
        // does not fix the order in which this class's tests run.
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.navController.navigate("postbox_list", Bundle())
            val empty = activity.getString(R.string.postbox_empty_text)
            // Waits until the empty text appears among the texts of any Compose root.
            waitFor { roots(activity.window.decorView).flatMap { texts(it) }.takeIf { empty in it } }
            assertEquals(null, roots(activity.window.decorView).firstNotNullOfOrNull { tagged(it, "postbox message item 0") })
        } finally {
            messages.addAll(kept)
        }
    }

    /**
     * Collects the unmerged root node of each Compose view root, recursing through every child
     * view; unlike a laid-out read, it does no measuring first.
     */
    private fun roots(view: View): List<SemanticsNode> =
        (if (view is ViewRootForTest) listOf(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Depth-first search, own node before children, returning the first match or null.
     */
    private fun tagged(node: SemanticsNode, tag: String): SemanticsNode? =
        node.takeIf { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            ?: node.children.firstNotNullOfOrNull { tagged(it, tag) }

    /**
     * Lists the node's texts and then its children's texts, in tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Each round idles the main looper for 20 ms, probes, then sleeps 20 ms of real time; the
     * probe's exceptions are not caught.
     */
    private fun <T> waitFor(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            probe()?.let { return it }
            Thread.sleep(20)
        }
        // After 60 s of wall-clock time without a non-null result, error throws
        // IllegalStateException.
        error("timed out")
    }

    private data class PostBoxMessageAttachment(val id: String, val name: String, val size: String)
}
