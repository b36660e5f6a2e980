package obfuscated

/**
 * The subscriptions a view model holds until it is cleared.
 */
typealias DisposableBag = rx.subscriptions.CompositeSubscription
