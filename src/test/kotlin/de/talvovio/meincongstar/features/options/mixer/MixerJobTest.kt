/*
 * Drives a logged-in session into OptionsActivity through the drawer's options entry and checks
 * that a mixer contract gets the mixer fragment, with the tab layout hidden and its current mix
 * data reading "2 GB". The setup runs in a fixed order: log in, load the contract through
 * SelectedContractRepository, store the customer id, select the contract as the classic one, and
 * only then build the drawer's intent.
 */
package de.talvovio.meincongstar.features.options.mixer

import android.view.View
import android.widget.TextView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.options.OptionsActivity
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The mixer: for a contract whose tariff is a mixer (the stand-in's product presentation
 * PRE_PAID_MIXER), the drawer's "Optionen" entry opens OptionsActivity on its mixer page instead of the
 * category tabs; the page shows the contract's current mix (the booked data option).
 */
@RunWith(RobolectricTestRunner::class)
class MixerJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        /**
         * Stops StandIn first and then clears the injector, so the next test class builds its
         * dependencies afresh.
         */
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun aMixerContractsOptionsOpenTheMixerWithItsCurrentMix() {
        StandIn.logIn("mia.keller", "Mixer#9F-01")
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9F01", 0) }
        Injector.get().get<SystemDataStore>().setCustomerId("4715350")
        StandIn.selectClassicContract("C-9F01")
        val toOptions = StandIn.openFromDrawer(R.id.drawer_item_options)

        val options = Robolectric.buildActivity(OptionsActivity::class.java, toOptions).setup().get()
        // The as? cast gives null until a MixerFragment stands at that id, so waitFor keeps
        // polling.
        val mixer = waitFor { options.supportFragmentManager.findFragmentById(R.id.fragment_mixer) as? MixerFragment }
        assertEquals(View.GONE, options.tabLayout.visibility)
        // The probe returns null until the text contains "2", so a still-empty or placeholder text
        // keeps the wait going; the next line then demands the exact "2 GB".
        val data = waitFor({ "current mix data: " + text(mixer) }) { text(mixer)?.takeIf { it.contains("2") } }
        assertEquals("2 GB", data)
    }

    /**
     * The ?. chain yields null while the data view or its text is absent.
     */
    private fun text(mixer: MixerFragment): String? =
        mixer.binding.currentMixDetails.findViewById<TextView>(R.id.current_mix_data)?.text?.toString()
}
