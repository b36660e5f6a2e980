package obfuscated

@AnnotationD
class Placeholder88
