package obfuscated

@AnnotationD
class Placeholder85
