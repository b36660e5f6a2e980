package obfuscated

/**
 * Adds nothing to DispatcherSet.Dispatcher, so all behaviour is inherited.
 */
internal class PlaceholderDispatcher : DispatcherSet.Dispatcher()
