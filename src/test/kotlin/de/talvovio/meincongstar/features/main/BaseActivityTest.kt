/*
 * Checks BaseActivity's helpers on a bare Application, so the app's own Application class is not
 * used: setupToolbar makes a Toolbar the support action bar with the given title, a second call
 * with null leaves that title unchanged, and navigateTo starts an Intent whose component is the
 * given activity class.
 */
package de.talvovio.meincongstar.features.main

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The base activity's toolbar set-up and navigation to another activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseActivityTest {
    /**
     * Two empty subclasses give Robolectric concrete activities, one to build and one to serve as
     * navigateTo's target.
     */
    class PlainActivity : BaseActivity()
    class OtherActivity : BaseActivity()

    @Test
    fun toolbarBecomesActionBarWithTitle_navigateToStartsTheActivity() {
        val activity = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        val toolbar = Toolbar(activity)
        activity.setContentView(toolbar)

        activity.setupToolbar(toolbar, "Meine Daten")
        assertEquals("Meine Daten", activity.supportActionBar?.title)

        activity.setupToolbar(null)
        assertEquals("Meine Daten", activity.supportActionBar?.title)

        activity.navigateTo(OtherActivity::class.java)
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(OtherActivity::class.java.name, started.component?.className)
    }
}
