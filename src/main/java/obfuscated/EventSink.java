package obfuscated;

/**
 * Sink contract: record a named event, dispatch a batch of event records and report readiness.
 */
@Keep2
public abstract interface EventSink
{
    public abstract void dispatchEvents(EventRecord... events);

    public abstract boolean isReady();

    public abstract void recordEvent(String name);
}
