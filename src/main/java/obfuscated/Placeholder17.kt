package obfuscated

@DataClassAnnotation
class Placeholder17
