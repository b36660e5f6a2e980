package obfuscated

/**
 * Holds the value read from [AppDimens.standard].
 */
@DataClassAnnotation
class DurationHolder
{
    // The value is read once, at construction; later changes to AppDimens.standard are not seen.
    val baseValue: Long = AppDimens.standard.value
}
