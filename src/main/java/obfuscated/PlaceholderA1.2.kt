package obfuscated

@AnnotationD
class PlaceholderA1
