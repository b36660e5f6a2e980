package obfuscated

@AnnotationD
class Placeholder9
