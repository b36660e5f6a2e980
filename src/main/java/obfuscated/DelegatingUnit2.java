/*
 * Abstract type wrapper that answers type queries by forwarding them to delegate(). It refines by
 * mapping the delegate through a TypeMapperBase and rewrapping the result with wrapType. Both
 * withAttributes and refine route to refineType, so subclasses supply only delegate and wrapType,
 * and may override non-final forwards such as isNullable and embedType.
 */
package obfuscated;

import java.util.List;

public abstract class DelegatingUnit2 extends Unit2 {
  public abstract Unit2 delegate();

  @Override
  public final List<TypeProjection> getTypeArguments() {
    return delegate().getTypeArguments();
  }

  @Override
  public TypeConstructor embedType() {
    return delegate().embedType();
  }

  @Override
  public final MemberScope getTypeProjection() {
    return delegate().getTypeProjection();
  }

  @Override
  public boolean isNullable() {
    return delegate().isNullable();
  }

  @Override
  public final AttributeSet2 getSourceAnnotations() {
    return delegate().getSourceAnnotations();
  }

  @Override
  public TypeDescriptor withAttributes(TypeMapperBase kotlinTypeRefiner) {
    return refineType(kotlinTypeRefiner);
  }

  @Override
  public RefinedType refine(TypeMapperBase kotlinTypeRefiner) {
    return refineType(kotlinTypeRefiner);
  }

  public Unit2 refineType(TypeMapperBase kotlinTypeRefiner) {
    Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
    // The mapped value is cast to Unit2, so a mapper that returns another type throws
    // ClassCastException here.
    Unit2 delegate = (Unit2) kotlinTypeRefiner.mapType(delegate());
    return wrapType(delegate);
  }

  public abstract DelegatingUnit2 wrapType(Unit2 type);
}
