/*
 * Declares an empty class that holds no members, state or behavior.
 */
package obfuscated

class UnusedPlaceholderOne
