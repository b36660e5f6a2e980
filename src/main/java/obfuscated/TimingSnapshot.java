/*
 * Abstract value type that exposes start, end and elapsed times as longs, which subclasses supply.
 */
package obfuscated;

@ValueClass
public abstract class TimingSnapshot {

    public TimingSnapshot() {
    }

    public abstract long startTime();

    public abstract long endTime();

    public abstract long elapsed();
}
