/*
 * Declares a generic type with no members that relates an input type to an output type.
 */
package obfuscated

interface DataTransformer<DataIn, DataOut>
