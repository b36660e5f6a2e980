package obfuscated

@DataClassAnnotation
class Placeholder24
