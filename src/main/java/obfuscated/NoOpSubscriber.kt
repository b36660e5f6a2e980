/*
 * An EventSubscriber implementation that adds no members or overrides of its own.
 */
package obfuscated

class NoOpSubscriber : EventSubscriber
