/*
 * Empty class with no annotations, members, fields or any state.
 */
package obfuscated

class EmptyHolderOne4
