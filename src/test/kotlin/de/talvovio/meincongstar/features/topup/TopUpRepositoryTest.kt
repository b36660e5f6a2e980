package de.talvovio.meincongstar.features.topup

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest
import de.talvovio.meincongstar.core.remoteconfig.RemoteConfig
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import obfuscated.DialogProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Top-up from the program's start: the "topup" route TopUpInitializer registers (what the prepaid
 * balance card's top-up click opens) shows the stand-in's balance; direct debit, an amount and the
 * confirm screen raise the balance the stand-in keeps; the cash code route redeems a code. Then
 * the app's TopUpRepository on the v13 TopUpApi: cash codes and refusals (seed: prepaid contract C-9002, 12.45 EUR).
 */
@RunWith(RobolectricTestRunner::class)
class TopUpRepositoryTest {
    companion object {
        @JvmStatic @BeforeClass fun up() { StandIn.start() }
        @JvmStatic @AfterClass fun down() = StandIn.stop()
    }

    private fun balance() = StandIn.backend!!.data.list("balances").first { it["contractId"].asString == "C-9002" }["amount"].asString.toBigDecimal()

    private fun repository(): TopUpRepository {
        assertTrue(StandIn.logIn())
        return Injector.get().get<TopUpRepository>()
    }

    /** Logged in with the prepaid contract selected, the app on its dashboard opens the "topup" route. */
    private fun openTopUp(): MainActivity {
        assertTrue(StandIn.logIn())
        // What the contract selection does.
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9002", 0) }
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        texts(activity) { activity.navController.currentBackStack.lastOrNull { !it.isOverlay }?.route == "dashboard" }
        activity.navController.navigate("topup")
        return activity
    }

    @Test
    fun topUpRouteShowsTheBalanceAndADirectDebitTopUpRaisesIt() {
        val before = balance()
        val activity = openTopUp()

        val shown = "Aktuelles Guthaben: " + before.setScale(2).toPlainString().replace('.', ',') + " €"
        val overview = texts(activity) { shown in it && "Per Lastschrift aufladen" in it }
        assertTrue(overview.toString(), shown in overview && "Per Lastschrift aufladen" in overview)
        click(activity, "Per Lastschrift aufladen")
        assertTrue(texts(activity) { "30 €" in it }.containsAll(listOf("15 €", "30 €", "50 €")))
        click(activity, "15 €")
        // The confirm screen names the amount and the account on file.
        val confirm = texts(activity) { "Aufladung über 15 €" in it && it.any { t -> t.startsWith("Abbuchung von DE89") } }
        assertTrue(confirm.toString(), "Aufladung über 15 €" in confirm)
        click(activity, "Jetzt aufladen")

        // Booked: the stand-in's balance rose and the app went back to the dashboard (the store rating the
        // top-up queued may show over it).
        texts(activity) { balance() == before + "15.00".toBigDecimal() && activity.navController.currentBackStack.lastOrNull { !it.isOverlay }?.route == "dashboard" }
        assertEquals(before + "15.00".toBigDecimal(), balance())
        assertEquals("dashboard", activity.navController.currentBackStack.last { !it.isOverlay }.route)
    }

    @Test
    fun cashCodeRouteRefusesMalformedAndUnknownCodesAndRedeemsAValidOne() = withCashCodeOffered {
        val before = balance()
        val activity = openTopUp()
        texts(activity) { "Mit Aufladecode aufladen" in it }
        click(activity, "Mit Aufladecode aufladen")
        texts(activity) { "Code einlösen" in it }
        // A code that is not 13 digits never reaches the stand-in; one it doesn't know is refused there.
        for ((code, refusal) in listOf("12345" to "Der Aufladecode hat 13 Ziffern.", "0000000000000" to "cash code invalid or used")) {
            type(activity, code)
            click(activity, "Code einlösen")
            assertTrue(refusal, refusal in texts(activity) { refusal in it })
            assertEquals(before, balance())
        }
        type(activity, "4711081512345")
        click(activity, "Code einlösen")
        texts(activity) { activity.navController.currentBackStack.lastOrNull { !it.isOverlay }?.route == "dashboard" }
        assertEquals(before + "10.00".toBigDecimal(), balance())
        assertEquals("dashboard", activity.navController.currentBackStack.last { !it.isOverlay }.route)
    }

    /** Runs [block] with the remote config offering the cash code top-up, as the app takes a fetched config. */
    private fun withCashCodeOffered(block: () -> Unit) {
        fun offer(on: Boolean) {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("showTopUpCashCode" to on))
            Injector.get().get<RemoteConfig>().refreshAllValues()
        }
        offer(true)
        try { block() } finally { offer(false) }
    }

    @Test
    fun withoutABankAccountTheFirstTopUpAsksForOneAndChargesIt() {
        val accounts = StandIn.backend!!.data.array("bankAccounts")
        val kept = accounts.remove(0)
        try {
            val before = balance()
            val activity = openTopUp()
            texts(activity) { "Per Lastschrift aufladen" in it }
            click(activity, "Per Lastschrift aufladen")
            texts(activity) { "Weiter" in it }
            // The stand-in refuses an IBAN whose check digits are wrong.
            type(activity, "DE00120300000000202051")
            click(activity, "Weiter")
            assertTrue(texts(activity) { "Bank account error iban" in it }.contains("Bank account error iban"))
            type(activity, "DE02 1203 0000 0000 2020 51")
            click(activity, "Weiter")
            val confirm = texts(activity) { "Abbuchung von DE02120300000000202051" in it }
            assertTrue(confirm.toString(), "Aufladung über 15 €" in confirm && "Abbuchung von DE02120300000000202051" in confirm)
            click(activity, "Jetzt aufladen")
            texts(activity) { balance() == before + "15.00".toBigDecimal() && activity.navController.currentBackStack.lastOrNull { !it.isOverlay }?.route == "dashboard" }
            assertEquals(before + "15.00".toBigDecimal(), balance())
        } finally {
            accounts.add(kept)
        }
    }

    @Test
    fun comfortTopUpOpensItsWebPage() {
        val activity = openTopUp()
        texts(activity) { "Comfort topup title" in it }
        click(activity, "Comfort topup title")
        texts(activity) { "Comfort topup open browser button" in it }
        click(activity, "Comfort topup open browser button")
        assertEquals("https://aufladen.example/komfort", shadowOf(activity).nextStartedActivity?.data?.toString())
    }

    @Test
    fun aRefusedStatusCheckShowsTheStandInsReasonWithARetry() {
        val activity = openTopUp()
        texts(activity) { "Per Lastschrift aufladen" in it }
        // The stand-in no longer finds the contract under this customer and refuses the status call.
        val contract = StandIn.backend!!.data.list("contracts").first { it["id"].asString == "C-9002" }
        contract.addProperty("customerId", "C-NOBODY")
        try {
            click(activity, "Per Lastschrift aufladen")
            val dialog = texts(activity) { "contract" in it }
            assertTrue(dialog.toString(), "contract" in dialog && activity.getString(de.talvovio.meincongstar.R.string.dialog_retry) in dialog)
        } finally {
            contract.addProperty("customerId", "4711001")
        }
    }

    /** Types [text] into the screen's text field. */
    private fun type(activity: MainActivity, text: String) {
        val field = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the node showing [text], as a tap does. */
    private fun click(activity: MainActivity, text: String) {
        val node = nodes(activity.window.decorView).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cashCodeAndDirectDebitRaiseTheBalance_invalidCodeIsRefused() {
        val repository = repository()
        val before = balance()
        val response = StandIn.await { repository.topUpCashCode("4711001", "C-9002", "conv-1", "1111 2222 3333 4444") }
        assertEquals(before + "15.00".toBigDecimal(), response.balance.toBigDecimal())

        // The same code again, and a made-up one, are refused and leave the balance.
        val again = StandIn.await { runCatching { repository.topUpCashCode("4711001", "C-9002", "conv-2", "1111222233334444") } }
        val unknown = StandIn.await { runCatching { repository.topUpCashCode("4711001", "C-9002", "conv-3", "0000000000000000") } }
        assertTrue(again.isFailure && unknown.isFailure)
        assertEquals(before + "15.00".toBigDecimal(), balance())

        // Direct debit from the bank account on file; only a done top-up asks for the rating dialog.
        StandIn.await { repository.topUp("4711001", "C-9002", "conv-4", TopUpRequest.Amount.TWENTY, TopUpRequest.BankAccount("DE89370400440532013000", "COBADEFFXXX")) }
        assertEquals(before + "35.00".toBigDecimal(), balance())
        assertTrue("PLAY_STORE_RATING" in Injector.get().get<DialogProvider>().requested)
    }

    @Test
    fun topUpOfAPostpaidContractOrWithAWrongIbanIsRefused() {
        val repository = repository()
        val before = balance()
        // Both are refused with an error, and neither asks for the rating dialog.
        val postpaid = StandIn.await { runCatching { repository.topUp("4711001", "C-9001", "conv-5", TopUpRequest.Amount.TEN, TopUpRequest.BankAccount("DE89370400440532013000", "COBADEFFXXX")) } }
        val wrongIban = StandIn.await { runCatching { repository.topUp("4711001", "C-9002", "conv-6", TopUpRequest.Amount.TEN, TopUpRequest.BankAccount("DE00370400440532013000", "COBADEFFXXX")) } }
        assertTrue(postpaid.isFailure && wrongIban.isFailure)
        assertTrue(Injector.get().get<DialogProvider>().requested.isEmpty())
        assertEquals(before, balance())
        assertEquals("INITIAL_TOP_UP_SUCCESSFUL", StandIn.await { repository.topUpStatus("4711001", "C-9002") }.status.toString())
    }
}

/** The texts of every Compose root under the activity (each screen's ComposeView is its own root), waiting until [until] holds (60 s at most). */
internal fun texts(activity: MainActivity, until: (List<String>) -> Boolean): List<String> {
    val end = System.currentTimeMillis() + 60_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        val texts = nodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        if (until(texts) || System.currentTimeMillis() > end) return texts
        Thread.sleep(20)
    }
}

internal fun nodes(view: View): List<SemanticsNode> {
    fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    return roots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}
