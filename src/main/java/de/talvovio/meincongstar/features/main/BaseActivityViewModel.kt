/*
 * Exposes a LiveEvent stream of ActivityResult for observing screens.
 */
package de.talvovio.meincongstar.features.main

import androidx.lifecycle.ViewModel
import com.hadilq.liveevent.LiveEvent

class BaseActivityViewModel : ViewModel() {
    val events = LiveEvent<ActivityResult>()
}
