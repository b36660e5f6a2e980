package obfuscated

// Accepts values whose length lies within [minLength, maxLength]; null counts as length -1.
class LengthRangeValidator(val minLength: Int, val maxLength: Int) : Validator<String>(0) {
    /**
     * A null value always fails when minLength is 0 or more. The empty string passes only when
     * minLength is 0.
     */
    override fun validate(source: ValidationSource, value: String?): Boolean {
        val length = value?.length ?: -1
        return minLength <= length && length <= maxLength
    }
}
