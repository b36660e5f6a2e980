/*
 * ClockSource whose currentTime always throws a NullPointerException instead of returning a time.
 */
package obfuscated;

public class UnsupportedSource implements ClockSource {
	@Override
	public final long currentTime() {
		throw null;
	}
}
