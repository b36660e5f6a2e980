package de.talvovio.meincongstar.features.datapasses

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import obfuscated.NavigationRegistry
import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.features.bookdatapasses.DataPassCheckoutViewModel
import de.talvovio.meincongstar.shared.domain.DataPass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.testing.StandIn
import obfuscated.MarsApi
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Data passes through the app's BookDataPassRepository against the stand-in, after a login from the
 * program's start: the contract's passes, booking one through the checkout's view model, the booked
 * pass in the contract's data, a second refused (the present-pass dialog); the overview on the app's
 * own data_passes route.
 */
@RunWith(RobolectricTestRunner::class)
class BookDataPassRepositoryTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    private fun repository(): BookDataPassRepository {
        assertTrue(StandIn.logIn())
        val injector = Injector.get()
        StandIn.await { injector.get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        return injector.get<BookDataPassRepository>()
    }

    @Test
    fun choosesAPassBooksItAndTheContractsDataShowsItASecondIsRefused() {
        val repository = repository()
        val passes = StandIn.await { repository.getBookableDataPasses() }
        assertEquals(listOf("DP-5GB", "DP-10GB"), passes.map { it.id })
        assertEquals(5120L * 1024 * 1024, passes[0].volumeBytes)
        assertEquals("7 Tage", passes[0].duration.formattedValue)

        // Booked through the checkout's view model, as its confirm button does.
        assertEquals(DataPassCheckoutViewModel.NextAction.SHOW_PURCHASE_SUCCESS, checkout(passes[0]))

        // No longer offered; the contract's data consumption lists it.
        assertEquals(listOf("DP-10GB"), StandIn.await { repository.getBookableDataPasses() }.map { it.id })
        val data = StandIn.await {
            Injector.get().get<MarsApi>().getDataConsumption("4711001", "C-9001", "no-cache", "test").body!!
        }
        assertTrue(data.passes!!.any { it.passName == "Speedpass 5 GB" })

        // A second pass while one runs is refused, and stays offered.
        val tenGb = StandIn.await { repository.getBookableDataPasses() }.first { it.id == "DP-10GB" }
        assertEquals(DataPassCheckoutViewModel.NextAction.SHOW_DATAPASS_PRESENT, checkout(tenGb))
        assertEquals(listOf("DP-10GB"), StandIn.await { repository.getBookableDataPasses() }.map { it.id })
    }

    @Test
    fun theOverviewScreenListsTheContractsPasses() {
        // What the stand-in offers now (the other test may have booked the 5 GB pass).
        val repository = repository()
        val offered = StandIn.await { repository.getBookableDataPasses() }.map { it.title }
        assertTrue(offered.toString(), "Speedpass 10 GB" in offered)
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        // DataPassesInitializer registered the overview and the checkout at the program's start.
        val registry = Injector.get().get<NavigationRegistry>()
        assertTrue(registry.findByName("data_passes") != null && registry.findByName("data_pass_checkout") != null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate("data_passes")
        idle()

        assertEquals("data_passes", activity.navController.currentBackStack.last().route)
        val texts = composeTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(offered))
    }

    /** Books [pass] through the checkout view model (made as the app makes it) and returns what it asks the screen to do. */
    private fun checkout(pass: DataPass): DataPassCheckoutViewModel.NextAction? {
        val injector = Injector.get()
        val viewModel = DataPassCheckoutViewModel(
            injector.get<BookDataPassRepository>(), injector.get<WipeDataModel>(), injector.get<SelectedContractRepository>(),
            injector.get<Tracking>(), SavedStateHandle(mapOf("extra data pass" to pass)),
        )
        var action: DataPassCheckoutViewModel.NextAction? = null
        viewModel.nextAction.observeForever { action = it }
        viewModel.bookDataPass(RuntimeEnvironment.getApplication())
        repeat(100) { if (action == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        return action
    }

    private fun idle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** The texts of every Compose root under [view] (the screen's ComposeView stands inside MainActivity's). */
    private fun composeTexts(view: View): List<String> {
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun collect(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { collect(it) }
        return roots(view).flatMap { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
    }
}
