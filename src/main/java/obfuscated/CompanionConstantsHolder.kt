/*
 * Annotated class whose only member is an empty companion object.
 */
package obfuscated

@SerialModel
@Retained
@LexicalLock
@ObfDont
class CompanionConstantsHolder {
    companion object
}
