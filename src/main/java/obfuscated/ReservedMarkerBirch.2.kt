package obfuscated

@AnnotationD
class ReservedMarkerBirch
