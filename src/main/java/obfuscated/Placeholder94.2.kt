package obfuscated

@AnnotationD
class Placeholder94
