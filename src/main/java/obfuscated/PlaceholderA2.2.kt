package obfuscated

@AnnotationD
class PlaceholderA2
