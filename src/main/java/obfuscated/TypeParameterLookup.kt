/*
 * Substitution that returns a projection built from the key's declaration for keys listed in
 * typeParameters, and null for all others.
 */
package obfuscated

class TypeParameterLookup(
    val typeParameters: ArrayList<TypeKey>
) : TypeSubstitution() {
    override fun get(key: TypeKey): TypedValue3? {
        return if (key in typeParameters) {
            TypeProjectionUtils.createProjection(key.declaration as TypeParameterDescriptor)
        } else null
    }
}
