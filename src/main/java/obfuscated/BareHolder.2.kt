package obfuscated

class BareHolder
