package obfuscated

@DataClassAnnotation
class Placeholder8
