/*
 * Immutable pair of SimpleKotlinType values, delegate and abbreviation, where every change builds
 * a new instance. replaceAttributes and wrapType change only the delegate and carry the
 * abbreviation over unchanged. withNullability and refinement transform both parts.
 */
package obfuscated;

public final class FlexibleTypeImpl extends FlexibleType {
    public final SimpleKotlinType abbreviation;
    public final SimpleKotlinType delegate;

    /**
     * Both parts are required; a null for either fails here, so later methods can call through
     * them without checks.
     */
    public FlexibleTypeImpl(SimpleKotlinType delegate, SimpleKotlinType abbreviation) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(abbreviation, "abbreviation");
        this.delegate = delegate;
        this.abbreviation = abbreviation;
    }

    @Override
    public final SimpleKotlinType replaceAttributes(TypeAttributeSet newAttributes) {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        return new FlexibleTypeImpl(delegate().replaceAttributes(newAttributes), this.abbreviation);
    }

    @Override
    public final SimpleKotlinType delegate() {
        return this.delegate;
    }

    @Override
    public final FlexibleType wrapType(SimpleKotlinType delegate) {
        return new FlexibleTypeImpl(delegate, this.abbreviation);
    }

    @Override
    public final TypeResult refineResult(TypePreparator refiner) {
        // refineResult and refineType both return the result of refineImpl.
        return refineImpl(refiner);
    }

    @Override
    public final SimpleKotlinType refineType(TypePreparator refiner) {
        return refineImpl(refiner);
    }

    @Override
    public final SimpleKotlinType withNullability(boolean newNullability) {
        return withNullabilityImpl(newNullability);
    }

    @Override
    public final FlexibleTypeImpl withNullabilityImpl(boolean newNullability) {
        // Each part gets withNullability with the same flag, and the results form a fresh pair.
        return new FlexibleTypeImpl(this.delegate.withNullability(newNullability), this.abbreviation.withNullability(newNullability));
    }

    @Override
    public final FlexibleTypeImpl refineImpl(TypePreparator kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        // Each mapped part is cast back to SimpleKotlinType; if mapType returns another kind of
        // type, the cast throws ClassCastException.
        return new FlexibleTypeImpl((SimpleKotlinType) kotlinTypeRefiner.mapType(this.delegate), (SimpleKotlinType) kotlinTypeRefiner.mapType(this.abbreviation));
    }
}
