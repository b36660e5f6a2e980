package obfuscated

@DataClassAnnotation
class SpacingHolder {
    /**
     * Captured once at construction; later changes to the default are not seen here.
     */
    val baseSpacing: Float = CompanionHolder.defaultValues.spacing
}
