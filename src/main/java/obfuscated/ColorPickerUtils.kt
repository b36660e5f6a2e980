/*
 * Declares a subclass of ColorPickerBase whose private constructor blocks outside construction.
 */
package obfuscated

class ColorPickerUtils private constructor() : ColorPickerBase()
