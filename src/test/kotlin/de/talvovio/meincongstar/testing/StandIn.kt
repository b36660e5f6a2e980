package de.talvovio.meincongstar.testing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import com.google.android.material.navigation.NavigationView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.main.DashboardActivity
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.stubs.backend.BackendStub
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Shared by the job tests: the backend stand-in, started before Robolectric creates the app (call
 * [start] from @BeforeClass, [stop] from @AfterClass), and a login through the app's web login
 * (AuthRepository's AppAuth request and code exchange; WebLoginInitializer installs AppAuthModule at start) with a seed account's password.
 */
object StandIn {
    const val USER = "anna.berger"
    const val PASSWORD = "Sonne2024!"

    var backend: BackendStub? = null
        private set

    fun start(): BackendStub = BackendStub().start().also {
        backend = it
        System.setProperty(BackendStub.URL_PROPERTY, it.url)
    }

    fun stop() {
        backend?.stop()
        backend = null
        System.clearProperty(BackendStub.URL_PROPERTY)
    }

    /** Runs [block] off the main thread while the main looper turns (AppAuth answers there). */
    @OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
    fun <T> await(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        val end = System.currentTimeMillis() + 60_000
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result.getCompleted()
    }

    /** A browser for AppAuth to pick: it handles http and https links. */
    fun installBrowser() {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val browser = "com.example.browser"
        packages.installPackage(PackageInfo().apply {
            packageName = browser
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
            applicationInfo = ApplicationInfo().apply { packageName = browser }
        })
        val activity = ComponentName(browser, "$browser.Browser")
        packages.addActivityIfNotPresent(activity)
        packages.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** What the stand-in's login page redirects to for [request] with the given credentials. */
    fun authorize(request: AuthorizationRequest, username: String, password: String): Uri {
        val url = request.toUri().buildUpon()
            .appendQueryParameter("username", username)
            .appendQueryParameter("password", password).build().toString()
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        return Uri.parse(connection.getHeaderField("Location"))
    }

    /**
     * Answers the web login that [main] started with [authIntent]: AppAuth's activity, the stand-in's login page with
     * the given credentials, the redirect back through the app's deep link to AppAuth's activity, its result to [main].
     */
    fun finishWebLogin(main: Activity, authIntent: Intent, username: String, password: String) {
        val appAuth = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, authIntent).setup()
        val redirect = authorize(AuthorizationRequest.jsonDeserialize(authIntent.getStringExtra("authRequest")!!), username, password)
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, redirect)).setup().get()
        val forwarded = shadowOf(deepLink).nextStartedActivity
        assertEquals(AuthorizationManagementActivity::class.java.name, forwarded.component?.className)
        appAuth.pause().stop().newIntent(forwarded).restart().start().resume()
        val result = shadowOf(appAuth.get())
        shadowOf(main).receiveResult(authIntent, result.resultCode, result.resultIntent)
    }

    /** Logs in through the app's AuthRepository, as the web login does; true when the session is stored. */
    fun logIn(username: String = USER, password: String = PASSWORD): Boolean {
        installBrowser()
        val injector = Injector.get()
        val repository = injector.get<AuthRepository>()
        val intent = await { repository.getAuthorizationRequestIntent(emptyMap()) }!!
        val request = AuthorizationRequest.jsonDeserialize(intent.getStringExtra("authRequest")!!)
        val redirect = authorize(request, username, password)
        if (redirect.getQueryParameter("code") == null) return false
        val response = AuthorizationResponse.Builder(request).fromUri(redirect).build()
        val ok = await { repository.exchangeAuthCode(response) }
        shadowOf(Looper.getMainLooper()).idle()
        return ok
    }

    /**
     * Logs [username] in, loads [contractId] as the contract selection does after the login, and opens
     * MainActivity; returns it with the dashboard's texts once the contract header shows [number].
     */
    fun openDashboard(contractId: String, number: String, username: String = USER, password: String = PASSWORD): Pair<MainActivity, List<String>> {
        assertTrue(logIn(username, password))
        await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract(contractId, 0) }
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.LoginResult(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity to composeTexts(activity.window.decorView) { texts -> texts.any { it.startsWith(number) } }
    }

    /** Opens the older drawer dashboard and taps the drawer's [item]: the Intent that the entry starts. */
    fun openFromDrawer(item: Int): Intent {
        val app = RuntimeEnvironment.getApplication()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        dashboard.findViewById<NavigationView>(R.id.navigation_drawer)!!.menu.performIdentifierAction(item, 0)
        return waitFor({ "nothing started from the drawer" }) { shadowOf(dashboard).nextStartedActivity }
    }

    /** Opens [link] as the system does: DeepLinkActivity, then the MainActivity it starts. */
    fun openLink(link: String): MainActivity {
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).setup().get()
    }

    /**
     * Selects [contractId] as the older login does, through the classic ContractModel: its active
     * contract is what the older screens read.
     */
    fun selectClassicContract(contractId: String) {
        val contracts = Injector.get().get<ContractModel>()
        val summaries = await { contracts.updateDataAllowCache(0).toBlocking().first() }
        await { contracts.setActiveContract(summaries.single { it.id == contractId }).await() }
    }

    /**
     * The texts of the Compose content under [view], read from its semantics tree; the main looper
     * turns until [until] holds for them (15 s at most, then the last texts are returned).
     */
    fun composeTexts(view: View, until: (List<String>) -> Boolean = { true }): List<String> {
        fun findRoot(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findRoot(g.getChildAt(it)) } }
        fun collect(node: SemanticsNode, texts: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
            node.children.forEach { collect(it, texts) }
        }
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val texts = mutableListOf<String>()
            findRoot(view)?.let { collect(it.semanticsOwner.unmergedRootSemanticsNode, texts) }
            if (until(texts) || System.currentTimeMillis() > end) return texts
            Thread.sleep(20)
        }
    }

    /** [v] and every view below it. */
    fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The texts of the TextViews under [v]. */
    fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    /** Turns the main looper until [probe] gives a value (60 s at most, then it must give one; else [message] tells why). */
    fun <T> waitFor(message: () -> Any = { "timed out" }, probe: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            probe()?.let { return it }
            Thread.sleep(20)
        }
        return checkNotNull(probe(), message)
    }
}
