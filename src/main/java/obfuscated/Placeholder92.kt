package obfuscated

@AnnotationD
class Placeholder92
