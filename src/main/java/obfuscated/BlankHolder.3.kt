package obfuscated

class BlankHolder
