/*
 * Extensions on nullable lists that check for an element of a given kind; a null list yields
 * false.
 */
package obfuscated

val List<xy2>?.hasFormInput: Boolean
    get() = (this ?: emptyList()).any { it.kind == xy2.Kind.FORM_INPUT }

val List<xy2>?.hasTap: Boolean
    get() = (this ?: emptyList()).any { it.kind == xy2.Kind.TAP }
