/*
 * Response type holding a private list of missing field names that starts out null.
 */
package obfuscated

@ProductPreviewAnnotation
class MissingFieldsInfo : BaseResponse() {
    @NonNullAnnotation
    private var missingFields: List<String>? = null
}
