package obfuscated

@DataClassAnnotation
class Placeholder4
