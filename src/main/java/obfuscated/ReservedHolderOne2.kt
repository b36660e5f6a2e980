/*
 * Empty public class; it declares no properties, methods or state.
 */
package obfuscated

public class ReservedHolderOne2
