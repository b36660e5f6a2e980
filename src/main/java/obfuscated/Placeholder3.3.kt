package obfuscated

@DataClassAnnotation
class Placeholder3
