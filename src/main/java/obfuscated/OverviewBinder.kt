/*
 * Declares a binder that adds nothing to ViewBinderBase.Default and inherits all of its behavior.
 */
package obfuscated

class OverviewBinder : ViewBinderBase.Default()
