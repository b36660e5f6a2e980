package obfuscated

@AnnotationD
class PlaceholderA8
