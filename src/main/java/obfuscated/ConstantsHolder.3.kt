package obfuscated

@LexicalLock
@ObfDont
class ConstantsHolder {
    companion object
}
