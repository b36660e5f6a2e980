package de.talvovio.meincongstar.features.main

import androidx.lifecycle.ViewModel
import de.talvovio.livedata.LiveEvent

/**
 * Holds the events stream of ActivityResult values.
 */
class BaseActivityViewModel : ViewModel() {
    val events = LiveEvent<ActivityResult>()
}
