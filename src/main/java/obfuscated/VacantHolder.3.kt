package obfuscated

class VacantHolder
