package obfuscated

class EmptyToken
