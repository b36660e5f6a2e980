package obfuscated

import android.app.Activity

/**
 * Every call to apply ends in a NullPointerException.
 */
class ActivityPredicate : Ib6<Activity> {
    override fun apply(activity: Activity): Boolean {
        eM3.a
        // always fails with a NullPointerException
        throw NullPointerException()
    }
}
