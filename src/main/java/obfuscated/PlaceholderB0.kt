package obfuscated

@AnnotationD class PlaceholderB0
