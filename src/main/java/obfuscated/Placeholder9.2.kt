package obfuscated

@DataClassAnnotation
class Placeholder9
