package de.talvovio.meincongstar.features.messageboard

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.features.messageboard.data.MessageBoardRepository
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message board through the app's MessageBoardRepository against the stand-in, after a login from the program's start. */
@RunWith(RobolectricTestRunner::class)
class MessageBoardRepositoryTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        // The app-wide injector keeps this stand-in's URL; the next test class starts afresh.
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun listsTheContractsMessagesAndOpeningOneKeepsItRead() {
        assertTrue(StandIn.logIn())
        val repository = Injector.get().get<MessageBoardRepository>()

        // Without a selected contract no request is made.
        val refused = runCatching { StandIn.await { repository.fetchMessages("no-cache") } }.exceptionOrNull()
        assertTrue(refused is IllegalArgumentException)

        Injector.get().get<SystemDataStore>().selectedContractId.value = "C-9001"
        val messages = StandIn.await { repository.fetchMessages("no-cache") }
        assertEquals(listOf("M-1"), messages.map { it.id })
        assertEquals("Neu", messages[0].badge)
        assertEquals("1", messages[0].trackingData.teaserPlacement)

        val detail = StandIn.await { repository.fetchMessageDetail("M-1") }
        assertEquals("Ihre Rechnung ist da", detail.title)
        assertTrue(detail.legacyMessageContent!!.bodyHtml.contains("Rechnung"))

        // Opened once, the message is read: the list shows it without the badge.
        assertNull(StandIn.await { repository.fetchMessages("no-cache") }[0].badge)
    }
}
