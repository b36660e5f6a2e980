package obfuscated

@AnnotationD
public class ReservedMarkerEighth
