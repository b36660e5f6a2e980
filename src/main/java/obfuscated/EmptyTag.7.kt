package obfuscated

class EmptyTag
