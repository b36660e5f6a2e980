package obfuscated

class VoidHolder
