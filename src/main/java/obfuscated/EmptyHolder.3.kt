package obfuscated

class EmptyHolder
