package obfuscated

/**
 * Holds no fields; only its companion object is declared.
 */
@SerialModel
@Retained
class ConstantsHolder {
    companion object
}
