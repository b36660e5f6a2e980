package de.talvovio.meincongstar.features.main

import androidx.fragment.app.Fragment
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.injection.Injector as AppInjector

/**
 * Base of the classic fragments (written from its subclasses): they get the app's tracking, as
 * [BaseActivity] gives it to the activities.
 */
abstract class BaseFragment : Fragment() {

    /** The app's tracking, from the application injector. */
    val tracking: Tracking by lazy { AppInjector.get().get<Tracking>() }
}
