package obfuscated

/**
 * Merges many listener interfaces into one type for a single implementation.
 */
interface CombinedListener : CoreListener, UpdateListener, ChangeObserver, SignalListener, NoticeListener, StatusCallback, EventSink, NotificationTarget, MessageListener, ProgressObserver, DurationListener, Seekable, CompletionListener, OutputCallback, InputObserver, ChangeHub.Listener, ResultObserver
