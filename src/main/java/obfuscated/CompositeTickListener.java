/*
 * Passes each tick and reset call to every listener in a public list, in list order.
 */
package obfuscated;

import java.util.ArrayList;

public class CompositeTickListener
		implements TickListener
{
	public final ArrayList<TickListener> listeners = new ArrayList<>();

	@Override
	public final void onTick(long seconds)
	{
		// Looping over a copy lets a listener add or remove entries during dispatch without a
		// ConcurrentModificationException; an entry added during dispatch is first called on the
		// next event.
		for (TickListener listener : new ArrayList<>(listeners)) {
			listener.onTick(seconds);
		}
	}

	@Override
	public final void onReset(long seconds)
	{
		for (TickListener listener : new ArrayList<>(listeners)) {
			listener.onReset(seconds);
		}
	}
}
