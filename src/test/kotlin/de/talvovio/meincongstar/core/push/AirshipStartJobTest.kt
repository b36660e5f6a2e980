package de.talvovio.meincongstar.core.push

import com.urbanairship.UAirship
import de.talvovio.meincongstar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Push: Airship takes off with the app's start (AppInitializer's AirshipHub), with the
 * app's notification icon and its deep-link hosts as the links a push may open.
 */
@RunWith(RobolectricTestRunner::class)
class AirshipStartJobTest {

    @Test
    fun airshipTakesOffWithTheAppsPushConfig() {
        assertTrue(UAirship.isFlying())
        val config = UAirship.shared().airshipConfigOptions
        assertEquals(R.drawable.ic_notification, config.notificationIcon)
        assertTrue(config.urlAllowList.toString(), "https://www.talvovio.de/*" in config.urlAllowList)
    }
}
