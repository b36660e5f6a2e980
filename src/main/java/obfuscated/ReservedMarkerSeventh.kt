package obfuscated

@AnnotationD
public class ReservedMarkerSeventh
