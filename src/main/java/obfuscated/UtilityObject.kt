/*
 * DefaultErrorHandler subclass whose private constructor blocks creation from outside the class.
 */
package obfuscated

public class UtilityObject private constructor() : DefaultErrorHandler()
