package obfuscated

@AnnotationD
class Placeholder95
