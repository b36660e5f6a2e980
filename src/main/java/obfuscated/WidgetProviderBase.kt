/*
 * Abstract subclass of JobNode that declares no members of its own.
 */
package obfuscated

abstract class WidgetProviderBase : JobNode()
