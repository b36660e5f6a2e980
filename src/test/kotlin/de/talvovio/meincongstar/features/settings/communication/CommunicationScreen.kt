package de.talvovio.meincongstar.features.settings.communication

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.testing.StandIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The communication settings as the COMMUNICATION_PREFERENCES link opens them, read and clicked through Compose's semantics. */
internal class CommunicationScreen {
    private val controller = run {
        Injector.get().get<AuthRepository>().authActionFlow.value = AuthAction.None
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("talvovio://deeplink?action=openView&type=COMMUNICATION_PREFERENCES"))
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).setup()
    }
    val activity: MainActivity = controller.get()

    /** Leaves the app as the user does, so that the link can open it again. */
    fun close() {
        controller.pause().stop().destroy()
    }

    fun routes() = activity.navController.currentBackStack.map { it.route?.trimStart('/') }

    private fun nodes(): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // A Compose dialog stands in a window of its own.
        val windows = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        return windows.flatMap { roots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun tagged(tag: String) = StandIn.waitFor({ "$tag not shown" }) {
        nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    }

    fun isShown(tag: String) = nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** True once the node tagged [tag] shows (it fails when it never does). */
    fun shows(tag: String) = tagged(tag).let { true }

    fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Whether the switch of [permission] is on, once it shows. */
    fun isOn(permission: String) = tagged("$permission switch").config[SemanticsProperties.ToggleableState] == ToggleableState.On

    fun click(tag: String) {
        tagged(tag).config[SemanticsActions.OnClick].action!!()
        StandIn.waitFor { Unit }
    }
}
