package obfuscated

@DataClassAnnotation
@GeneratedMarker
public object ConstantsHolder  {
}
