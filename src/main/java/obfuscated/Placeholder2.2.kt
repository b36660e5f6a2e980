package obfuscated

@DataClassAnnotation
class Placeholder2
