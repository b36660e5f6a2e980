package de.talvovio.meincongstar.features.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.push.data.UserPushRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Push settings: the eSIM screen's push settings button opens the "push_settings" route
 * (SettingsInitializer registers PushSettingsScreen); the marketing push consent set there is kept in
 * the app's store and on the stand-in, and shows so when the screen opens again.
 */
@RunWith(RobolectricTestRunner::class)
class PushSettingsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    /** Every Compose root under [view]; the screen's ComposeView sits inside the NavHost's. */
    private fun roots(view: View): List<ViewRootForTest> =
        listOfNotNull(view as? ViewRootForTest) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** Each Compose root is first measured and laid out, as its draw pass would (Robolectric draws no frames). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(view: View) = roots(view).onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun texts(view: View) = nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** The switches under [view], in their order on the screen: the push switch, then the marketing one. */
    private fun switches(view: View) = nodes(view).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickTag(view: View, tag: String) = click(
        nodes(view).first { n -> SemanticsActions.OnClick in n.config && all(n).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
    )

    private fun route(main: MainActivity) = main.navController.currentBackStack.last().route?.trimStart('/')

    /** The push settings as the eSIM screen's button opens them, once their switches show. */
    private fun openFromESim(main: MainActivity): View {
        StandIn.waitFor({ "${route(main)}: ${texts(main.window.decorView)}" }) { texts(main.window.decorView).takeIf { "Benachrichtigungen einstellen" in it } }
        clickTag(main.window.decorView, "esim push settings button")
        StandIn.waitFor { route(main).takeIf { it == "push_settings" } }
        return StandIn.waitFor { main.window.decorView.takeIf { switches(it).size == 2 } }
    }

    @Test
    fun marketingPushSetOnTheESimScreensPushSettingsIsKept() {
        assertTrue(StandIn.logIn("pia.glock", "Glocke#19L"))
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9L01", 0) }
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        // The stand-in's eSIM of C-9L01 is active: its screen offers the push settings.
        val main = StandIn.openLink("talvovio://deeplink?action=openView&type=ESIM_ACTIVATION")
        val screen = openFromESim(main)
        assertTrue(texts(screen).toString(), "Push-Mitteilungen erhalten" in texts(screen))
        assertEquals(ToggleableState.Off, switches(screen)[1].config[SemanticsProperties.ToggleableState])

        click(switches(screen)[1])
        val store = Injector.get().get<SystemDataStore>()
        assertEquals(true, store.marketingEnabledState.value)
        val pushRepository = Injector.get().get<UserPushRepository>()
        // The stand-in's channel permissions of the customer take it too.
        StandIn.waitFor { StandIn.await { pushRepository.fetchCustomerChannelPermissions(0) }.infoAppPushNotification?.takeIf { it } }

        // Back (the back key) on the eSIM screen, its content shows again; its push settings button tapped again
        // shows the consent as given.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals("esim_activation", route(main))
        val again = openFromESim(main)
        assertEquals(ToggleableState.On, switches(again)[1].config[SemanticsProperties.ToggleableState])
    }

    /**
     * The push switch's system-settings dialog: turning the switch on opens it, confirming closes it
     * with the switch off, cancelling only puts the switch back off; turning an on switch off opens
     * no dialog and keeps the switch on.
     */
    @Test
    fun pushSwitchSystemSettingsDialog() {
        assertTrue(StandIn.logIn("pia.glock", "Glocke#19L"))
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        val store = Injector.get().get<SystemDataStore>()
        store.pushPermissionGranted.value = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.navController.navigate("push_settings")
        val screen = StandIn.waitFor { main.window.decorView.takeIf { switches(it).size == 2 } }
        fun push() = switches(screen)[0].config[SemanticsProperties.ToggleableState]
        fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

        click(switches(screen)[0])
        val shown = StandIn.waitFor { dialog()?.takeIf { texts(it).isNotEmpty() } }
        assertTrue(texts(shown).toString(), texts(shown).containsAll(listOf(
            "Push-Mitteilungen",
            "Erlaube Mitteilungen für die App in den Einstellungen deines Geräts, um Push-Mitteilungen zu erhalten.",
        )))
        clickTag(shown, "confirm button")
        StandIn.waitFor { (dialog() == null).takeIf { it } }
        assertEquals(ToggleableState.Off, push())

        click(switches(screen)[0])
        val again = StandIn.waitFor { dialog()?.takeIf { texts(it).isNotEmpty() } }
        clickTag(again, "cancel button")
        assertEquals(ToggleableState.Off, push())
        assertTrue(dialog() != null)

        // With the permission stored as granted, the switch starts on; turning it off opens no dialog.
        main.navController.navigateUp()
        store.pushPermissionGranted.value = true
        main.navController.navigate("push_settings")
        val on = StandIn.waitFor { main.window.decorView.takeIf { v -> switches(v).size == 2 && ShadowDialog.getLatestDialog()?.isShowing != true } }
        assertEquals(ToggleableState.On, switches(on)[0].config[SemanticsProperties.ToggleableState])
        click(switches(on)[0])
        assertEquals(ToggleableState.On, switches(on)[0].config[SemanticsProperties.ToggleableState])
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
