package de.talvovio.meincongstar.features.contracts

import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.databinding.ActivityLoginBinding
import de.talvovio.meincongstar.features.login.LoginActivity
import de.talvovio.meincongstar.features.main.DashboardActivity
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 11 on the older path: a customer with several contracts logs in through LoginActivity, which
 * opens ContractsActivity; it lists the stand-in's contracts (administrable ones first, the ended
 * one apart). Tapping the ended one opens its ContractDetailsActivity above a fresh list; tapping
 * an active one selects it on the stand-in and goes on to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class ContractsActivityJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun theOlderLoginListsTheContractsAndATapOpensDetailsOrSelects() {
        val app = RuntimeEnvironment.getApplication()
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        login.findViewById<EditText>(R.id.login_username_text)!!.setText("ida.vogt")
        login.findViewById<EditText>(R.id.login_password_text)!!.setText("Linde#2024")
        val root = login.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        DataBindingUtil.getBinding<ActivityLoginBinding>(root)!!.loginButton.performClick()
        val next = waitFor { shadowOf(login).nextStartedActivity }
        assertEquals(ContractsActivity::class.java.name, next.component?.className)

        val contracts = Robolectric.buildActivity(ContractsActivity::class.java, next).setup().get()
        val model = contracts.viewModel
        val primary = waitFor({ "listed: ${model.primaryContracts.value}" }) { model.primaryContracts.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(ContractItem("Allnet Flat S", "ACTIVE"), ContractItem("Prepaid L", "ACTIVE")), primary)
        assertEquals(listOf(ContractItem("Allnet Flat M", "TERMINATED")), model.secondaryContracts.value)

        model.otherContractItems.observe(contracts) {}
        model.administrableContractItems.observe(contracts) {}
        val ended = waitFor { model.otherContractItems.value?.singleOrNull() }
        model.onItemClick(contracts.window.decorView, 0, ended)
        // The details above a fresh list (TaskStackBuilder).
        val started = waitFor { generateSequence { shadowOf(contracts).nextStartedActivity }.toList().takeIf { it.isNotEmpty() } }
        assertEquals(setOf(ContractsActivity::class.java.name, ContractDetailsActivity::class.java.name), started.map { it.component?.className }.toSet())
        val details = started.first { it.component?.className == ContractDetailsActivity::class.java.name }
        assertEquals("C-7E03", details.getStringExtra("contract id"))
        assertTrue(!Robolectric.buildActivity(ContractDetailsActivity::class.java, details).setup().get().isFinishing)

        val prepaid = waitFor { model.administrableContractItems.value?.firstOrNull { it.contractId == "C-7E02" } }
        model.onItemClick(contracts.window.decorView, 1, prepaid)
        val dashboard = waitFor { shadowOf(contracts).nextStartedActivity }
        assertEquals(DashboardActivity::class.java.name, dashboard.component?.className)
        assertTrue(contracts.isFinishing)
        assertEquals("C-7E02", Injector.get().get<SystemDataStore>().activeContract)
    }
}
