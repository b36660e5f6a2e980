package obfuscated

@AnnotationD
class Placeholder84
