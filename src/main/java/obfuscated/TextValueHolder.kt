/*
 * Holds a text input value: currentValue starts as initialValue and can be reassigned, while
 * initialValue stays fixed.
 */
package obfuscated

internal class TextValueHolder(val initialValue: TextInputValue) {
    var currentValue: TextInputValue = initialValue
}
