/*
 * Returns the current wall-clock time in milliseconds from System.currentTimeMillis.
 */
package obfuscated;

public class SystemTimeSource
implements TimeSource
{
    @Override
    public final long getTimeMillis() {
        return System.currentTimeMillis();
    }
}
