/*
 * Drives AppUpdateHelper against Play's FakeAppUpdateManager, with every helper sharing the
 * SystemDataStore taken from the Injector. A first helper launches an immediate update for an
 * activity opened by a link. A second helper then hands that link back once. After that, a
 * delegating manager cancels every flow and records each offer. Its helper's state flow must emit
 * Idle, store version 43 as ignored and keep no link. A further check must emit Idle again without
 * a second offer.
 */
package de.talvovio.meincongstar.features.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.gson.Gson
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.util.Clock
import de.talvovio.meincongstar.testing.StandIn.waitFor
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Play (its testing fake) offers an immediate update; AppUpdateHelper launches it and keeps the
 * link the app was opened with, handed back once. When the user cancels Play's flow, that version is
 * skipped: Idle lets the screen go on, and the next check does not offer it again.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateHelperJobTest {

    @Test
    fun anOfferedUpdateKeepsTheOpeningLinkAndACancelledVersionIsNotOfferedAgain() {
        val app = RuntimeEnvironment.getApplication()
        val store = Injector.get().get<SystemDataStore>()
        val clock = Injector.get().get<Clock>()
        val link = Uri.parse("https://www.talvovio.de/app/tarife")
        val activity = Robolectric.buildActivity(Activity::class.java, Intent(Intent.ACTION_VIEW, link)).get()
        // Unconfined runs collection on the calling thread until it first suspends. SupervisorJob
        // keeps one failing child from cancelling the other collections.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

        val play = FakeAppUpdateManager(app).apply { setUpdateAvailable(42, AppUpdateType.IMMEDIATE) }
        AppUpdateHelper(play, clock, Gson(), store).startAppUpdateFlow(activity, scope)
        // waitFor ends on a non-null value, and takeIf turns false into null, so this waits until
        // the fake shows the immediate flow.
        waitFor { play.isImmediateFlowVisible.takeIf { it } }
        // A second instance over the same store shows that the link is not held only by the helper
        // that launched the flow.
        val helper = AppUpdateHelper(play, clock, Gson(), store)
        assertEquals(link, helper.getPendingDeepLink())
        // The first read consumed the link.
        assertNull(helper.getPendingDeepLink())

        val offers = CopyOnWriteArrayList<AppUpdateInfo>()
        val newer = FakeAppUpdateManager(app).apply { setUpdateAvailable(43, AppUpdateType.IMMEDIATE) }
        // Kotlin delegation forwards every call to the fake offering version 43, except
        // startUpdateFlow. That call returns an already completed RESULT_CANCELED task and records
        // the offered info.
        val userCancels = object : AppUpdateManager by newer {
            override fun startUpdateFlow(info: AppUpdateInfo, activity: Activity, options: AppUpdateOptions) =
                Tasks.forResult(Activity.RESULT_CANCELED).also { offers += info }
        }
        val cancelling = AppUpdateHelper(userCancels, clock, Gson(), store)
        val states = CopyOnWriteArrayList<AppUpdateHelper.UpdateState>()
        cancelling.startAppUpdateFlow(activity, scope).onEach { states += it }.launchIn(scope)
        assertEquals(AppUpdateHelper.UpdateState.Idle, waitFor { states.firstOrNull() })
        // 43 is the version the delegating fake offered.
        assertEquals(43, store.deeplinkAfterAppUpdateIgnoreVersion)
        assertNull(store.deeplinkAfterAppUpdate)

        // The flow this call returns is not collected; the wait below reads the second state from
        // the list fed by the earlier collection.
        cancelling.startAppUpdateFlow(activity, scope)
        assertEquals(AppUpdateHelper.UpdateState.Idle, waitFor { states.getOrNull(1) })
        // startUpdateFlow ran only for the first check, so the skipped version was not offered
        // again.
        assertEquals(1, offers.size)
        scope.cancel()
    }
}
