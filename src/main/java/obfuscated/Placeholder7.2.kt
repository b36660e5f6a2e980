package obfuscated

@DataClassAnnotation
class Placeholder7
