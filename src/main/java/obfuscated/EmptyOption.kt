/*
 * Singleton SealedOption case that carries no data, so a single shared instance stands for it.
 */
package obfuscated

object EmptyOption : SealedOption() {

}
