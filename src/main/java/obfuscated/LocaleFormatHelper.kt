/*
 * Empty class with no members, constructor parameters or annotations.
 */
package obfuscated

class LocaleFormatHelper
