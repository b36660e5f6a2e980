package obfuscated

class EmptyHolder0
