package de.talvovio.meincongstar.shared.util

import android.content.ContentResolver
import android.provider.Settings

/** The device's animation settings (developer options; 0 when animations are off). */
object SystemAnimationSettings {

    /** The animator duration scale, 1 unless the device sets another. */
    fun getAnimatorDurationScale(contentResolver: ContentResolver): Float =
        Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
}
