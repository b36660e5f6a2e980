package de.talvovio.meincongstar.features.sim

import de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerActivity
import de.talvovio.meincongstar.features.activatesim.AddSimCardTutorialActivity
import de.talvovio.meincongstar.databinding.AddSimCardTutorialBinding
import de.talvovio.meincongstar.databinding.CreateCustomerBinding
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.contracts.ContractsActivity
import de.talvovio.meincongstar.features.activatesim.CreateCustomerData
import de.talvovio.meincongstar.features.addresscheck.AddressCheckModel
import de.talvovio.meincongstar.features.addresscheck.mars.AddressCheckRequest
import de.talvovio.meincongstar.features.activatesim.MarsActivateSimModel
import de.talvovio.meincongstar.features.activatesim.mars.CreateCustomerResponse
import de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationActivity
import de.talvovio.meincongstar.features.activatesim.POSCardProductInfo
import de.talvovio.meincongstar.features.activatesim.confirm.AddSimCardConfirmActivity
import de.talvovio.meincongstar.features.activatesim.createlogin.CreateLoginActivity
import de.talvovio.meincongstar.databinding.CreateCustomerConfirmBinding
import de.talvovio.meincongstar.databinding.CreateLoginBinding
import de.talvovio.meincongstar.databinding.ActivityLoginBinding
import de.talvovio.meincongstar.features.login.LoginActivity
import androidx.databinding.ViewDataBinding
import android.app.Activity
import de.talvovio.meincongstar.databinding.StartLegitimationBinding
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import de.talvovio.meincongstar.features.activatesim.createlogin.ValidateCredentialsError
import de.talvovio.meincongstar.features.activatesim.createlogin.ValidateCredentialsException
import de.talvovio.meincongstar.features.main.mars.Salutation
import de.talvovio.meincongstar.shared.domain.MSISDN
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate

/**
 * SIM activation for a new customer through the app's MarsActivateSimModel on the backend
 * stand-in: the activation card's number and PUK are checked, the wished login is checked, the
 * customer is created with the card's contract, and the new login then logs in. From the start, the
 * ACTIVATE_SIM link opens the card screen, and a shop (POS) card goes on to its web activation.
 */
@RunWith(RobolectricTestRunner::class)
class SimActivationJobTest {

    companion object {
        const val MSISDN_NEW = "015901234567"
        const val PUK = "12345678"

        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    private val model get() = Injector.get().get<MarsActivateSimModel>()

    private val addresses get() = Injector.get().get<AddressCheckModel>()

    @Test
    fun addressCheckProposesNearAddressesOrNone() {
        // A house number it does not know: no validated address; the street's addresses proposed first, then the zip's.
        val (validated, proposals) = StandIn.await { addresses.checkAddressSuspending(AddressCheckRequest("Lindenweg", "8", "50667", "Köln")) }
        assertEquals(null, validated)
        assertEquals(listOf("Lindenweg", "Lindenweg", "Domstraße"), proposals.map { it.street })
        val (none, noProposals) = StandIn.await { addresses.checkAddressSuspending(AddressCheckRequest("Irgendwo", "1", "99999", "Nirgends")) }
        assertEquals(null, none)
        assertTrue(noProposals.isEmpty())
    }

    private fun <T> refused(block: () -> T): Throwable? =
        StandIn.await { runCatching { block() }.exceptionOrNull() }

    @Test
    fun newCustomerActivatesCardAndLogsIn() {
        val sim = StandIn.await { model.validateSim(MSISDN_NEW, PUK).toBlocking().first() }.response()!!.body()!!
        assertEquals("P-PREPAID-S", sim.productId)
        StandIn.await { model.validateCredentials("neu.kundin", "Fruehling2025!").toBlocking().first() }
        // The address check knows the address exactly: it is taken as validated, with no proposals.
        val (validated, proposals) = StandIn.await { addresses.checkAddressSuspending(AddressCheckRequest("Lindenweg", "7", "50667", "Köln")) }
        assertEquals("Lindenweg", validated!!.street)
        assertTrue(proposals.isEmpty())

        val data = CreateCustomerData(
            Salutation.FEMALE, "Lena", "Neumann", LocalDate.of(1990, 4, 12), "Lindenweg", "7", "50667",
            true, "Köln", "lena.neumann@mail.example", MSISDN("0159", "01234567"), PUK,
            "neu.kundin", "Fruehling2025!", productId = sim.productId
        )
        val order = StandIn.await { model.createCustomer(data).toBlocking().first() }.response()!!.body()!!
        assertTrue(order.hasIdentificationInfo())

        assertTrue(StandIn.logIn("neu.kundin", "Fruehling2025!"))
        // The card is used now.
        assertTrue(refused { model.validateSim(MSISDN_NEW, PUK).toBlocking().first() } != null)
    }

    @Test
    fun wrongPukAndTakenLoginAreRefused() {
        assertTrue(refused { model.validateSim(MSISDN_NEW, "00000000").toBlocking().first() } != null)
        val taken = refused { model.validateCredentials(StandIn.USER, "Fruehling2025!").toBlocking().first() }
        // Rx's blocking call wraps the checked exception.
        val refusal = generateSequence(taken) { it.cause }.filterIsInstance<ValidateCredentialsException>().first()
        assertEquals(ValidateCredentialsError.USERNAME_ALREADY_IN_USE, refusal.error)
        assertFalse(StandIn.logIn("neu.kunde2", "Fruehling2025!"))
    }

    /** What [find] gives once it is not null (or true), idling the main looper in between (15 s at most). */
    private fun <T : Any> waitFor(find: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.takeIf { it != false }?.let { return it }
            check(System.currentTimeMillis() < end) { "not reached in time" }
            Thread.sleep(20)
        }
    }

    /** Opens the SIM activation link [type] from the start and types in the card's number and [puk]. */
    private fun openCardScreen(type: String, puk: String): MainActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("talvovio://deeplink?action=openView&type=$type"))
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).setup().get()
        val root: View = main.window.decorView
        waitFor { root.findViewWithTag<EditText>("binding_4") }.setText("015907654321")
        root.findViewWithTag<EditText>("binding_5").setText(puk)
        assertEquals("activate_sim_card", main.navController.currentBackStack.last().route)
        root.findViewWithTag<Button>("binding_7").performClick()
        return main
    }

    /** On the shop card's screen (activate_pos_sim_card), taps "add the card". */
    private fun addShopCard(main: MainActivity) {
        waitFor { main.navController.currentBackStack.last().route == "activate_pos_sim_card" }
        waitFor { main.window.decorView.findViewWithTag<Button>("binding_3")?.takeIf { it.text == "KARTE AKTIVIEREN" } }.performClick()
    }

    @Test
    fun activationLinkOpensTheCardScreenAndAShopCardGoesOnToItsWebActivation() {
        assertTrue(StandIn.logIn())
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9002", 0) }
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        // The seed's second card is sold in a shop; a wrong PUK is refused under the form first.
        val main = openCardScreen("ACTIVATE_SIM", "00000000")
        val root: View = main.window.decorView
        waitFor { root.findViewWithTag<TextView>("binding_6").text.toString() == "Bitte überprüfe deine Eingabe." }
        root.findViewWithTag<EditText>("binding_5").setText("87654321")
        root.findViewWithTag<Button>("binding_7").performClick()

        addShopCard(main)
        // Logged in, the card's activation page opens in the browser with a web token.
        val opened = waitFor { shadowOf(main).nextStartedActivity }
        assertTrue(opened.dataString, opened.dataString!!.startsWith("https://aktivierung.example.com/prepaid?karte=015907654321&webtoken="))
    }

    @Test
    fun theLoginScreensActivateCardButtonOpensTheCardScreen() {
        // The older login's "activate card" opens the card step (activate_sim_card) through its link
        // (logged in: logged out, the built link handling puts the dashboard, and so the login, first).
        assertTrue(StandIn.logIn())
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9002", 0) }
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        val app = RuntimeEnvironment.getApplication()
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        bindingOf<ActivityLoginBinding>(login).secondaryButton.performClick()
        val link = waitFor { shadowOf(login).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, link.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        waitFor { main.navController.currentBackStack.lastOrNull()?.route?.trimStart('/') == "activate_sim_card" }
        assertTrue(main.window.decorView.findViewWithTag<EditText>("binding_4") != null)
    }

    @Test
    fun legitimationStepCopiesTheCodeAndOpensPostident() {
        // The new customer's order, as the confirm step hands it on after the customer is created.
        val order = CreateCustomerResponse("A-4711", "https://postident.example.com/start", "PI-1234")
        val intent = Intent(Intent.ACTION_MAIN).setClassName("de.talvovio.meincongstar", StartLegitimationActivity::class.java.name)
            .putExtra("start legitimation extra data", order)
        val activity = Robolectric.buildActivity(StartLegitimationActivity::class.java, intent).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val binding = waitFor { DataBindingUtil.getBinding<StartLegitimationBinding>(root)?.takeIf { it.hintText.text.isNotEmpty() } }
        assertEquals("PI-1234", binding.hintText.text.toString())
        assertEquals(View.VISIBLE, binding.nextButton.visibility)

        binding.retryButton.performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("PI-1234", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Without the POSTIDENT app installed, its store page opens with the order's code.
        binding.nextButton.performClick()
        val opened = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString, opened.dataString!!.contains("PI-1234"))
    }

    private fun <B : ViewDataBinding> bindingOf(activity: Activity): B =
        waitFor { DataBindingUtil.getBinding<B>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)) }

    @Test
    fun loggedInCustomerAddsTheCardFromTheTutorialAndGoesOnToTheContracts() {
        assertTrue(StandIn.logIn())
        val start = Intent(Intent.ACTION_MAIN).setClassName("de.talvovio.meincongstar", AddSimCardTutorialActivity::class.java.name)
            .putExtra("EXTRA_ADD_POS_MSISDN", MSISDN("0159", "05550456")).putExtra("EXTRA_ADD_POS_PUK", "13572468")
            .putExtra("EXTRA_PRODUCT_INFO", POSCardProductInfo(productId = "P-PREPAID-M", productName = "Prepaid M", totalCharge = 15f))
        val tutorial = Robolectric.buildActivity(AddSimCardTutorialActivity::class.java, start).setup().get()
        val steps = bindingOf<AddSimCardTutorialBinding>(tutorial)
        assertEquals("Zu diesem Kundenkonto hinzufügen", steps.primaryButton.text.toString())
        steps.primaryButton.performClick()

        // Logged in, the first button goes straight to the confirm step with the card.
        val confirm = Robolectric.buildActivity(AddSimCardConfirmActivity::class.java, waitFor { shadowOf(tutorial).nextStartedActivity }).setup().get()
        val summary = bindingOf<CreateCustomerConfirmBinding>(confirm)
        assertEquals("0159 05550456", waitFor { summary.createCustomerConfirmMsisdn.text.toString().takeIf { it.isNotEmpty() } })
        summary.createCustomerConfirmAcceptlegal.binding.acceptTermsCheckbox.performClick()
        summary.createCustomerConfirmAcceptlegal.binding.acceptWithdrawalCheckbox.performClick()
        summary.createCustomerConfirmButton.performClick()

        // The card joins the legitimated customer's account on the stand-in; the contracts open.
        val next = waitFor { shadowOf(confirm).nextStartedActivity }
        assertEquals(ContractsActivity::class.java.name, next.component!!.className)
        val contracts = StandIn.await { Injector.get().get<ContractSummariesRepository>().getContractSummaries(0) }
        assertTrue(contracts.any { it.msisdn?.fullNumber() == "015905550456" })
    }

    @Test
    fun loggedOutCustomerWithAnAccountIsSentToTheLogin() {
        // Not logged in, "I already have an account" asks to log in; its button opens the app's start, which shows the login.
        val start = Intent(Intent.ACTION_MAIN).setClassName("de.talvovio.meincongstar", AddSimCardTutorialActivity::class.java.name)
            .putExtra("EXTRA_ADD_POS_MSISDN", MSISDN("0159", "05550123")).putExtra("EXTRA_ADD_POS_PUK", "24681357")
        val tutorial = Robolectric.buildActivity(AddSimCardTutorialActivity::class.java, start).setup().get()
        val steps = bindingOf<AddSimCardTutorialBinding>(tutorial)
        assertEquals("Ich habe schon ein Kundenkonto", steps.secondaryButton.text.toString())
        steps.secondaryButton.performClick()
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val next = waitFor { shadowOf(tutorial).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun newCustomerConfirmsTheLoginAndOrderAndGoesOnToTheLegitimation() {
        // The card step opens the tutorial with the card's number, PUK and product; not logged in,
        // its first button goes on to the create-customer step with them.
        val start = Intent(Intent.ACTION_MAIN).setClassName("de.talvovio.meincongstar", AddSimCardTutorialActivity::class.java.name)
            .putExtra("EXTRA_ADD_POS_MSISDN", MSISDN("0159", "05550123")).putExtra("EXTRA_ADD_POS_PUK", "24681357")
            .putExtra("EXTRA_ADD_POS_PRODUCT_ID", "P-PREPAID-S")
            .putExtra("EXTRA_PRODUCT_INFO", POSCardProductInfo(productId = "P-PREPAID-S", productName = "Prepaid S", totalCharge = 10f))
        val tutorial = Robolectric.buildActivity(AddSimCardTutorialActivity::class.java, start).setup().get()
        val steps = bindingOf<AddSimCardTutorialBinding>(tutorial)
        assertEquals("Neues Kundenkonto anlegen", steps.primaryButton.text.toString())
        steps.primaryButton.performClick()
        val intent = waitFor { shadowOf(tutorial).nextStartedActivity }
        assertEquals(CreateCustomerActivity::class.java.name, intent.component!!.className)
        val customer = Robolectric.buildActivity(CreateCustomerActivity::class.java, intent).setup().get()
        val form = bindingOf<CreateCustomerBinding>(customer)
        form.radioButton2.performClick()
        listOf(form.editText4 to "Jonas", form.editText6 to "Berg", form.editText7 to "Lindenweg", form.editText5 to "7",
            form.editText8 to "50667", form.editText2 to "Köln", form.editText3 to "jonas.berg@mail.example").forEach { (v, t) -> v.setText(t) }
        // The birthday is picked in the date picker (months from 0). One a day short of sixteen
        // years is refused at its field, and the step stays.
        val young = LocalDate.now().minusYears(16).plusDays(1)
        form.editText1.performClick()
        val youngPicker = waitFor { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        youngPicker.datePicker.updateDate(young.year, young.monthValue - 1, young.dayOfMonth)
        youngPicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { form.editText1.text.toString().takeIf { it.isNotEmpty() } }
        form.button1.performClick()
        waitFor { form.editText1.error?.toString()?.takeIf { it == "Du musst mindestens 16 Jahre alt sein." } }
        assertEquals(null, shadowOf(customer).nextStartedActivity)
        form.editText1.performClick()
        val picker = waitFor { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.takeIf { it !== youngPicker } }
        picker.datePicker.updateDate(1985, 0, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("20.01.1985", waitFor { form.editText1.text.toString().takeIf { it == "20.01.1985" } })
        form.button1.performClick()

        // The address is found as typed on the stand-in: the login step opens with the customer's data.
        val loginIntent = waitFor { shadowOf(customer).nextStartedActivity }
        val data = loginIntent.getParcelableExtra<CreateCustomerData>("extra create customer data")!!
        assertEquals(listOf(Salutation.MALE, "Berg", LocalDate.of(1985, 1, 20), "24681357"), listOf(data.salutation, data.lastName, data.birthday, data.puk))
        // The checked address goes on marked as validated.
        assertTrue(data.addressValidated)
        val login = Robolectric.buildActivity(CreateLoginActivity::class.java, loginIntent).setup().get()
        val loginForm = bindingOf<CreateLoginBinding>(login)
        // A login already in use is refused under the username; the step stays.
        loginForm.usernameInput.setText(StandIn.USER)
        loginForm.passwordInput.setText("Fruehling2025!")
        loginForm.submitButton.performClick()
        waitFor { loginForm.usernameInput.error?.toString() == "Der Benutzername ist schon vergeben." }
        assertEquals(null, shadowOf(login).nextStartedActivity)
        loginForm.usernameInput.setText("jonas.berg85")
        loginForm.passwordInput.setText("Fruehling2025!")
        loginForm.submitButton.performClick()

        // The login is free: the confirm step opens with the data and the wished login.
        val confirm = Robolectric.buildActivity(AddSimCardConfirmActivity::class.java, waitFor { shadowOf(login).nextStartedActivity }).setup().get()
        val summary = bindingOf<CreateCustomerConfirmBinding>(confirm)
        waitFor { summary.createCustomerConfirmUsername.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("jonas.berg85", summary.createCustomerConfirmUsername.text.toString())
        assertEquals("0159 05550123", summary.createCustomerConfirmMsisdn.text.toString())
        summary.createCustomerConfirmAcceptlegal.binding.acceptTermsCheckbox.performClick()
        summary.createCustomerConfirmAcceptlegal.binding.acceptWithdrawalCheckbox.performClick()
        summary.createCustomerConfirmButton.performClick()

        // The customer is created on the stand-in; its order goes on to the legitimation step.
        val next = waitFor { shadowOf(confirm).nextStartedActivity }
        assertEquals(StartLegitimationActivity::class.java.name, next.component!!.className)
        val order = next.getParcelableExtra<CreateCustomerResponse>("start legitimation extra data")!!
        assertEquals("A-550123", order.orderNumber)
        assertEquals("LEGI-A-550123", order.identificationCode)
    }
}
