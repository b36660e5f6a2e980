package de.talvovio.meincongstar.features.contracts

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.databinding.ActivityLoginBinding
import de.talvovio.meincongstar.databinding.ContractsBinding
import de.talvovio.meincongstar.features.login.LoginActivity
import de.talvovio.meincongstar.features.main.DashboardActivity
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.testing.StandIn
import de.talvovio.meincongstar.testing.StandIn.texts
import de.talvovio.meincongstar.testing.StandIn.views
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
import java.time.Duration

/**
 * The contract list on the older path: a customer with several contracts logs in through LoginActivity, which
 * opens ContractsActivity; it lists the stand-in's contracts (administrable ones first, the ended
 * one apart) as rows. Tapping the ended row opens its ContractDetailsActivity above a fresh list,
 * which loads and shows that contract; tapping an active row selects it on the stand-in and goes on
 * to the dashboard.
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
        // A successful load shows no error.
        assertEquals(false, model.errorState.value)

        // The rows: the two administrable contracts in the first list, the ended one apart, each
        // row bound to its contract (status line, end date).
        val list = contracts.findViewById<RecyclerView>(R.id.contract_list)!!
        val archived = contracts.findViewById<RecyclerView>(R.id.archived_list)!!
        val rows = waitFor({ "rows: ${list.childCount} + ${archived.childCount}" }) {
            (views(list) + views(archived)).filterIsInstance<ContractItemView>().takeIf { it.size == 3 && it.all { r -> r.dataBinding.statusText.text.isNotEmpty() } }
        }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(list.visibility, archived.visibility))
        // The message for a customer without contracts stays hidden.
        assertEquals(View.GONE, DataBindingUtil.findBinding<ContractsBinding>(list)!!.emptyText.visibility)
        val ended = rows.single { it.parent == archived }
        assertEquals(listOf("Terminated", "28.02.2023"), listOf(ended.dataBinding.statusText.text.toString(), ended.dataBinding.dateText.text.toString()))
        assertEquals(listOf("C-7E01", "C-7E02"), rows.filter { it.parent == list }.map { it.dataBinding.viewModel!!.contractId })

        assertTrue(ended.performClick())
        // The details above a fresh list (TaskStackBuilder).
        val started = waitFor { generateSequence { shadowOf(contracts).nextStartedActivity }.toList().takeIf { it.isNotEmpty() } }
        assertEquals(setOf(ContractsActivity::class.java.name, ContractDetailsActivity::class.java.name), started.map { it.component?.className }.toSet())
        val details = started.first { it.component?.className == ContractDetailsActivity::class.java.name }
        assertEquals("C-7E03", details.getStringExtra("contract id"))
        // The details load the tapped contract from the stand-in and show its number and tariff.
        val detailsActivity = Robolectric.buildActivity(ContractDetailsActivity::class.java, details).setup().get()
        waitFor({ "details: ${texts(detailsActivity.window.decorView)}" }) {
            detailsActivity.findViewById<TextView>(R.id.contract_details_contract_number)!!.text.toString().takeIf { it == "V-7125003" }
        }
        assertEquals("Allnet Flat M", detailsActivity.findViewById<TextView>(R.id.contract_details_product_name)!!.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(rows.single { it.dataBinding.viewModel!!.contractId == "C-7E02" }.performClick())
        val dashboard = waitFor { shadowOf(contracts).nextStartedActivity }
        assertEquals(DashboardActivity::class.java.name, dashboard.component?.className)
        assertTrue(contracts.isFinishing)
        assertEquals("C-7E02", Injector.get().get<SystemDataStore>().activeContract)
    }
}
