/*
 * Extends TimeUnitConversionsBase without adding members and stays open for subclasses.
 */
package obfuscated

open class TimeUnitConversions : TimeUnitConversionsBase()
