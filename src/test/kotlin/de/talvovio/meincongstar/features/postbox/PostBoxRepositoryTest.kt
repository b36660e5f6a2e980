package de.talvovio.meincongstar.features.postbox

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The postbox through the app's PostBoxRepository against the stand-in, after a login from the program's start. */
@RunWith(RobolectricTestRunner::class)
class PostBoxRepositoryTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        // The app-wide injector keeps this stand-in's URL; the next test class starts afresh.
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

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

        assertEquals(false, readState("P-1"))
        val message = StandIn.await { repository.getPostBoxMessage("P-1") }
        assertTrue(message.body.contains("Februar 2025"))
        assertEquals(listOf(PostBoxMessageAttachment("A-1", "Rechnung-2025-02.pdf", "47 KB")),
            message.attachments.map { PostBoxMessageAttachment(it.id, it.name, it.size) })
        assertTrue(readState("P-1"))

        // Another customer's message is not found for this one.
        val error = runCatching { StandIn.await { repository.getPostBoxMessage("P-3") } }.exceptionOrNull()
        assertEquals(404, (error as HttpException).code())
    }

    private data class PostBoxMessageAttachment(val id: String, val name: String, val size: String)
}
