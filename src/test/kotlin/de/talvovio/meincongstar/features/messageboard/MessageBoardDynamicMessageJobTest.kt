/*
 * Reuses MessageBoardJobTest.openMessage to log in as pia.bote, select contract C-9P01 and open
 * the message whose card description is given, then turns the detail's (test tag, text) pairs into
 * a map. toMap keeps the last pair for a repeated tag, so a tag with several texts is checked
 * against its last one. The second test checks Price.originalPriceText directly, without any
 * screen.
 */
package de.talvovio.meincongstar.features.messageboard

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.testing.StandIn
import obfuscated.MessageBoardMessageDetail.DynamicMessageContent.Price
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The message board detail of a message with dynamic content (stand-in contract C-9P01): under its
 * title it shows the promotion, the data volume, the transfer speed and the price, each through
 * its component (PromotionTeaserView, DataVolumeView, TransferSpeedView, FairPriceView).
 */
@RunWith(RobolectricTestRunner::class)
class MessageBoardDynamicMessageJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun aDynamicMessageShowsItsPromotionDataVolumeTransferSpeedAndPrice() {
        // openMessage matches the card by this whole text and waits for the part after the second
        // ", " to appear in the detail.
        val texts = MessageBoardJobTest.openMessage("C-9P01", "Neu, Mehr Daten für Sie, Wechseln Sie jetzt in die Allnet Flat L.", "pia.bote", "Bote#19P")
            .toMap()
        assertEquals("+5 GB", texts["promotion teaser text"])
        assertEquals("10", texts["message board detail dynamic message data volume actual amount min"])
        assertEquals("GB", texts["message board detail dynamic message data volume actual unit"])
        assertEquals("50", texts["message board detail dynamic message transfer speed actual amount"])
        assertEquals("Mbit/s", texts["message board detail dynamic message transfer speed actual unit"])
        assertEquals("Download", texts["message board detail dynamic message transfer speed download text"])
        // The price 19.99 is shown split into a euro part of 19 and a cent part of 99, with the
        // suffix 0 on each tag.
        assertEquals("19", texts["pricing euro min amount 0"])
        assertEquals("99", texts["pricing cent min amount 0"])
        assertEquals("mtl.", texts["pricing duration 0"])
        // No text carries this tag, so the map has no entry for it.
        assertNull(texts["pricing replacement 0"])
    }

    @Test
    fun aPriceWithoutAnOriginalAmountShowsNoOriginalPrice() {
        // With null as the second argument there is no original price text; 24.9 there yields
        // "24,90", with a comma and two decimals.
        assertNull(Price("mtl.", null, 19.99).originalPriceText)
        assertEquals("24,90", Price("mtl.", 24.9, 19.99).originalPriceText)
    }
}
