/*
 * Logs in and starts ComfortTopUpActivity with a plain explicit Intent. It then clicks the button
 * of its data-bound layout. The next activity it starts must be an ACTION_VIEW whose data is the
 * topup_alphacomm_url string.
 */
package de.talvovio.meincongstar.features.topup

import android.content.Intent
import android.os.Looper
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.databinding.ComfortTopupBinding
import de.talvovio.meincongstar.testing.StandIn
import java.time.Duration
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
 * The older comfort top-up step: ComfortTopUpActivity, opened with the Intent its caller
 * (TopUpActivity.openComfortTopUp) makes; its button opens the comfort top-up page in the browser.
 */
@RunWith(RobolectricTestRunner::class)
class ComfortTopUpActivityJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startStandIn() { StandIn.start() }
        /**
         * Besides stopping StandIn, this clears what the Injector holds.
         */
        @JvmStatic @AfterClass fun stopStandIn() { StandIn.stop(); Injector.clearAll() }
    }

    @Test
    fun itsButtonOpensTheComfortTopUpPage() {
        // The activity is started only after a successful login.
        assertTrue(StandIn.logIn())
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ComfortTopUpActivity::class.java,
            Intent(app, ComfortTopUpActivity::class.java)).setup().get()
        // Advancing the main looper 600 ms lets delayed start-up work run before the binding is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        // The binding is found on the content frame's first child; the !! fails the test if that
        // view carries no ComfortTopupBinding.
        val binding = androidx.databinding.DataBindingUtil.getBinding<ComfortTopupBinding>(
            activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding.topupButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // This is the Intent Robolectric recorded for the click. If none was started, the next
        // line fails.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(activity.getString(R.string.topup_alphacomm_url), opened.dataString)
    }
}
