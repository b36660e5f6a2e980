package obfuscated

@AnnotationD
class Placeholder97
