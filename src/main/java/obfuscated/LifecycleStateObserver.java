package obfuscated;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

class LifecycleStateObserver
		implements LifecycleEventObserver
{
	/**
	 * Throws on ON_START and ON_DESTROY; other events are ignored.
	 *
	 * @param source life cycle owner
	 * @param event  life cycle event
	 */
	@Override
	public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event)
	{
		// Only ON_START and ON_DESTROY reach a throw; every other event returns without effect.
		if (event == Lifecycle.Event.ON_START) {
			throw null;
		}
		if (event == Lifecycle.Event.ON_DESTROY) {
			throw null;
		}
	}
}
