/*
 * Holds public mutable start and end values, start time, duration and alpha, with no behavior.
 */
package obfuscated;

public class MeasureParams<T> {

    public Object startValue;

    public Object endValue;

    public float startTime;

    public float duration;

    public float alpha;
}
