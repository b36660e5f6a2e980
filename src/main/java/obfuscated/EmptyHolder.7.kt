package obfuscated

@WR7
class EmptyHolder
