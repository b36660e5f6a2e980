package de.talvovio.meincongstar.features.options.mixer

import android.view.View
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.features.options.OptionsActivity
import de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The mixer changes the mix: on a mixer contract the drawer's "Optionen" open the mixer page,
 * whose data bar stands on the booked 2 GB; the bar moved to 4 GB makes a new mix, which the page's
 * order button takes to the confirm page. Confirmed, the stand-in books 4 GB in place of 2 GB, and the
 * mixer, opened again, shows the new mix on its data bar (4 GB, booked); its current-mix section's contract
 * has the new booking.
 */
@RunWith(RobolectricTestRunner::class)
class MixerOrderJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun aBarMovedOnTheMixerIsOrderedAndTheMixerShowsTheNewMix() {
        val (options, mixer) = MixerPage.open("lena.mischke", "Mixer#9M-01", "C-9M01", "4715801")

        val bar = MixerPage.dataBar(mixer)
        assertEquals("4715861", bar.markers[bar.selectedIndex].optionId)
        val target = bar.markers.indexOfFirst { it.optionId == "4715862" }
        MixerPage.touch(bar, bar.markers[target].location.value!!.x.toFloat())
        assertEquals(target, bar.selectedIndex)

        waitFor({ "order button " + mixer.binding.mixerActions.visibility }) { mixer.binding.mixerActions.takeIf { it.visibility == View.VISIBLE } }
        mixer.binding.mixerActions.performClick()
        val toConfirm = waitFor { shadowOf(options).nextStartedActivity }
        assertEquals(ConfirmOrderActivity::class.java.name, toConfirm.component?.className)
        val confirm = Robolectric.buildActivity(ConfirmOrderActivity::class.java, toConfirm).setup().get()
        confirm.dataBinding.termsSwitch.isChecked = true
        confirm.dataBinding.newsletterSwitch.isChecked = true
        confirm.dataBinding.confirmButton.performClick()
        val back = waitFor { shadowOf(confirm).nextStartedActivity }

        val booked = StandIn.backend!!.data.list("options").filter { it.get("contractId")?.asString == "C-9M01" }
        assertEquals(listOf("4715862"), booked.filter { it.get("endDateRequested") == null }.map { it.get("productId").asString })
        val again = Robolectric.buildActivity(OptionsActivity::class.java, back).setup().get()
        val newMixer = waitFor { again.supportFragmentManager.findFragmentById(R.id.fragment_mixer) as? MixerFragment }
        // The order's customer reload (ConfirmOrderViewModel) gives the bars the new booking.
        val newBar = waitFor({ "data bar of the new mix" }) { MixerPage.dataBar(newMixer).takeIf { it.markers[it.selectedIndex].optionId == "4715862" } }
        assertEquals("Gebucht", newBar.markers[newBar.selectedIndex].label)
        // The current-mix section above the bars reads ContractModel's contract, which the order's customer
        // reload now refreshes: the new 4 GB booking runs. (The section shows the group's first running
        // booking, which is still the 2 GB, its termination placed to the end of today.)
        waitFor({ "current mix's contract " + currentContract()?.bookedOptions?.map { it.id + "/" + it.status } }) {
            currentContract()?.bookedOptions?.singleOrNull { it.id == "4715862" && it.status == Status.ACTIVE }
        }
    }

    private fun currentContract() = Injector.get().get<ContractModel>().getCurrentContract()
}
