/*
 * Pairs each tracking event kind with its type string and an optional suffix; only View has none.
 */
package de.talvovio.meincongstar.shared.tracking

enum class TrackingEventType(val type: String, val suffix: String?) {
    Impression("impression", "event"),
    Action("action", "event"),
    Transaction("transaction", "tr"),
    ProcessFailure("user_fail", "fail"),
    TechnicalFailure("technical_fail", "fail"),
    View("view", null)
}
