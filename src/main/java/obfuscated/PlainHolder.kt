package obfuscated

class PlainHolder
