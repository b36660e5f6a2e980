package de.talvovio.meincongstar.core.ui.bottomnavigation

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonObject
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.profile.ProfileScreen
import de.talvovio.meincongstar.features.settings.SettingsScreen
import de.talvovio.meincongstar.testing.RouteScreen
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Main shell: logged in, the dashboard shows the bottom bar with its tab marked; the profile
 * tab opens the profile (its tab marked), and Back there returns to the dashboard tab; More opens the
 * sheet, which Back closes first, and the sheet's settings entry opens the settings, which show no
 * bar. The sheet offers the recommendation only for a contract with the referral feature.
 */
@RunWith(RobolectricTestRunner::class)
class BottomBarJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun theBarOpensTheProfileAndTheMoreSheetOpensTheSettings() {
        val screen = RouteScreen("C-9001", null)
        val tab = { id: Int -> "test tag tab " + screen.activity.getString(id) }
        fun tagged(tag: String) = screen.nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        fun selected(id: Int) = tagged(tab(id)).singleOrNull()?.config?.getOrNull(SemanticsProperties.Selected)
        fun until(probe: () -> Boolean) = screen.texts { probe() }.let { assertTrue(it.toString(), probe()) }

        until { screen.route == "dashboard" && tagged(tab(R.string.bottombar_more)).isNotEmpty() }
        assertEquals(true, selected(R.string.bottombar_dashboard))
        assertEquals(false, selected(R.string.bottombar_profile))

        screen.click(tab(R.string.bottombar_profile))
        until { screen.activity.navController.currentBackStack.lastOrNull()?.screen?.value is ProfileScreen && selected(R.string.bottombar_profile) == true }
        assertEquals("profile", screen.route)
        // Back on the profile tab's first screen returns to the dashboard tab shown before it.
        screen.activity.onBackPressedDispatcher.onBackPressed()
        until { screen.route == "dashboard" && selected(R.string.bottombar_dashboard) == true }
        screen.click(tab(R.string.bottombar_profile))
        until { screen.activity.navController.currentBackStack.lastOrNull()?.screen?.value is ProfileScreen }

        // Back closes the open sheet and stays on the profile.
        screen.click(tab(R.string.bottombar_more))
        until { tagged("test tag sheet settings").isNotEmpty() }
        assertEquals(listOf("activate_sim_card", "service", "settings"), sheetEntries(screen))
        screen.activity.onBackPressedDispatcher.onBackPressed()
        until { tagged("test tag sheet settings").isEmpty() }
        assertEquals("profile", screen.route)

        screen.click(tab(R.string.bottombar_more))
        screen.click("test tag sheet settings")
        until { screen.activity.navController.currentBackStack.lastOrNull()?.screen?.value is SettingsScreen && tagged("test tag sheet settings").isEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(tagged(tab(R.string.bottombar_profile)).isNotEmpty())
    }

    @Test
    fun theSheetOffersTheRecommendationForAContractWithTheReferralFeature() {
        val contract = StandIn.backend!!.data.list("contracts").single { it["id"].asString == "C-9001" }
        contract.add("features", JsonObject().apply { addProperty("mgm", true) })
        try {
            val screen = RouteScreen("C-9001", null)
            // The dashboard shows the contract once it has loaded.
            screen.texts { "Allnet Flat M" in it }
            screen.click("test tag tab " + screen.activity.getString(R.string.bottombar_more))
            screen.texts { "start_recommendation" in sheetEntries(screen) }
            assertEquals(listOf("activate_sim_card", "service", "start_recommendation", "settings"), sheetEntries(screen))
        } finally {
            contract.remove("features")
        }
    }

    /** The routes of the More sheet's entries, in their order. */
    private fun sheetEntries(screen: RouteScreen) = screen.nodes()
        .mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag)?.takeIf { tag -> tag.startsWith("test tag sheet ") } }
        .map { it.removePrefix("test tag sheet ") }
}
