/*
 * Chooses a transition strategy for a loaded resource: no transition for memory-cache hits or
 * images after the first in a batch, otherwise null.
 */
package obfuscated;

public class StrategySelector<R> implements StrategyFactory<R> {

	@Override
	public final TransitionStrategy selectStrategy(ResourceSource dataSource, boolean isFirstImageInBatch) {
		if (dataSource == ResourceSource.MEMORY_CACHE || !isFirstImageInBatch) {
			return NoTransitionStrategy.INSTANCE;
		}
		return null;
	}

	public static class DefaultFactory implements ViewAnimation.Factory {
	}

	public static class AlternateFactory implements ViewAnimation.Factory {
	}
}
