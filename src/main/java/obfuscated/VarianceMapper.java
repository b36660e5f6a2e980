/*
 * Maps TypeVariance to ProjectionKind by ordinal: 0 gives INV, 1 gives IN and 2 gives OUT, and any
 * other ordinal throws UnknownEnumException.
 */
package obfuscated;

public final class VarianceMapper {

  public static final ProjectionKind toVariance(TypeVariance typeVariance) {
    int i = typeVariance.ordinal();
    if (i == 0) {
      return ProjectionKind.INV;
    }
    if (i == 1) {
      return ProjectionKind.IN;
    }
    if (i != 2) {
      throw new UnknownEnumException();
    }
    return ProjectionKind.OUT;
  }
}
