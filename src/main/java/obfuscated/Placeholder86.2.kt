package obfuscated

@AnnotationD
class Placeholder86
