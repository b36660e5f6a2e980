package obfuscated

@AnnotationD
class PlaceholderA7
