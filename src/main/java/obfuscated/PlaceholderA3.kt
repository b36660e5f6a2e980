package obfuscated

@AnnotationD
class PlaceholderA3
