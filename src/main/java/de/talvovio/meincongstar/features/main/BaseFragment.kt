package de.talvovio.meincongstar.features.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import de.talvovio.injection.InjectedViewModelFactory
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.injection.Injector as AppInjector

/**
 * Base of the classic fragments (written from its subclasses): they get the app's tracking, as
 * [BaseActivity] gives it to the activities.
 */
abstract class BaseFragment : Fragment() {

    /** The app's tracking, from the application injector. */
    val tracking: Tracking by lazy { AppInjector.get().get<Tracking>() }

    /**
     * `by viewModels()` creates the fragment's view models through the app injector, as
     * [BaseActivity]'s do, with the fragment's arguments as their saved state.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = InjectedViewModelFactory(requireActivity(), this, arguments ?: Bundle())
}
