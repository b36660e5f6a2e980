/*
 * Private holder that pairs two PendingScopeCollector values as read-only properties a and b.
 */
package obfuscated

private class AnchorPair(val a: PendingScopeCollector, val b: PendingScopeCollector)
