/*
 * Open base class that only subclasses can construct; it passes three nulls to its superclass.
 */
package obfuscated

open class BaseAppHolder protected constructor() : vy1(null, null, null)
