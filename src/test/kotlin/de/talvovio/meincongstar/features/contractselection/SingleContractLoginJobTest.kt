/*
 * Drives a full login through MainActivity's login screen and checks that a user with one contract
 * ends on the dashboard with that contract stored as selected, without the "contracts" route ever
 * showing on top. startAndLogIn builds the activity, waits for the "login" route, presses the web
 * login button through clickTag, captures the authorization intent started for result, has StandIn
 * authorize it with the user's credentials, and hands the redirect back as the activity's result.
 * Each call to route records the top route into one shared set, so the test can later check which
 * routes appeared along the way.
 */
package de.talvovio.meincongstar.features.contractselection

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/**
 * A customer with a single contract logs in through the login screen; the contract is
 * selected without the contract selection, and the dashboard shows it.
 */
@RunWith(RobolectricTestRunner::class)
class SingleContractLoginJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun theSingleContractIsSelectedWithoutTheSelection() {
        val routes = mutableSetOf<String>()
        val activity = startAndLogIn("jonas.keller", "Berg#2024", routes)
        // The predicate is polled repeatedly, and each poll calls route, so every top route seen
        // from here on lands in routes.
        val texts = StandIn.composeTexts(activity.window.decorView) { activity.route(routes) == "dashboard" && "Allnet Flat L" in it }
        assertTrue(texts.toString(), "Allnet Flat L" in texts)
        assertEquals("C-9101", Injector.get().get<SystemDataStore>().getSelectedContractId())
        // This only proves "contracts" was not on top at any poll; a route shown and left between
        // two polls would go unrecorded.
        assertTrue(routes.toString(), "contracts" !in routes)
    }
}

/**
 * Trims the leading '/', so "/dashboard" becomes "dashboard". The result is null when the back
 * stack is empty or the route is null, and only non-null routes are added to seen.
 */
internal fun MainActivity.route(seen: MutableSet<String>) =
    navController.currentBackStack.lastOrNull()?.route?.trimStart('/')?.also { seen += it }

/** Starts the app and logs in on its login screen (the web login button, the stand-in's login page); [routes] collects the routes seen. */
internal fun startAndLogIn(user: String, password: String, routes: MutableSet<String>): MainActivity {
    // Set before the activity is built, so the app starts with tracking already off.
    Injector.get().get<SystemDataStore>().privacyTrackingEnabled.value = false
    StandIn.installBrowser()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    StandIn.composeTexts(activity.window.decorView) { activity.route(routes) == "login" }
    clickTag(activity.window.decorView, "web login button")
    var started: ShadowActivity.IntentForResult? = null
    // Polls until the activity has started another activity for a result. Reading
    // nextStartedActivityForResult also removes it from the shadow's queue.
    StandIn.composeTexts(activity.window.decorView) { started = shadowOf(activity).nextStartedActivityForResult; started != null }
    // The "authRequest" extra holds the request as JSON. Rebuilding it lets the response below be
    // tied to the same request.
    val request = AuthorizationRequest.jsonDeserialize(started!!.intent.getStringExtra("authRequest")!!)
    val redirect = StandIn.authorize(request, user, password)
    // Returns as soon as the result is delivered. Callers wait for the effects themselves.
    shadowOf(activity).receiveResult(started!!.intent, Activity.RESULT_OK, AuthorizationResponse.Builder(request).fromUri(redirect).build().toIntent())
    return activity
}

/** Clicks the Compose node tagged [tag] under [view] (the roots measured first, as Robolectric never draws). */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
internal fun clickTag(view: View, tag: String) {
    // Collects every Compose root depth-first, so a ComposeView nested inside the activity's own
    // root is searched too.
    fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
    fun tagged(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.TestTag) == tag
    // Matches the first clickable node, depth-first, that either carries the tag itself or has a
    // direct child carrying it. Deeper descendants are not checked.
    fun find(n: SemanticsNode): SemanticsNode? = n.takeIf { SemanticsActions.OnClick in n.config && (tagged(n) || n.children.any(::tagged)) }
        ?: n.children.firstNotNullOfOrNull(::find)
    // Each root is laid out before its tree is searched. If no root holds a match, firstNotNullOf
    // throws.
    roots(view).firstNotNullOf { it.measureAndLayoutForTest(); find(it.semanticsOwner.unmergedRootSemanticsNode) }.config[SemanticsActions.OnClick].action!!()
}
