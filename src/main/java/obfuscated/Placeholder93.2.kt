package obfuscated

@AnnotationD
class Placeholder93
