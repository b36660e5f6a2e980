/*
 * Converts between persisted dialog definitions and in-memory DialogEntry objects in both
 * directions. On restore, each saved record is paired with the holder entry of the same name. The
 * config fields come from the saved record, and extra1 and extra2 come from the holder entry. On
 * save, only the name and config fields are copied, so the extras are never stored and come back
 * only through the holder on the next restore.
 */
package obfuscated

import de.talvovio.meincongstar.core.dialog.DialogDefinitionPersistence

@GeneratedMarker
object DialogDefinitionMapper {

    @JvmStatic
    fun toDialogDefinitions(
        persisted: List<DialogDefinitionPersistence>,
        original: DialogEntryHolder
    ): ArrayList<DialogEntry> {
        return persisted.mapNotNull { savedDefinition ->
            val originalDefinition = original.entries.firstOrNull { it.name == savedDefinition.name }
            // A saved record whose name matches no holder entry yields null, and mapNotNull drops
            // it. If the holder has duplicate names, the first match supplies the extras. The
            // output follows the order of the persisted list.
            originalDefinition?.let {
                DialogEntry(
                    name = savedDefinition.name,
                    config = DialogConfig(
                        priority = savedDefinition.priority,
                        redisplayAfter = savedDefinition.redisplayAfter,
                        lastTimeShown = savedDefinition.lastTimeShown,
                        isActive = savedDefinition.isActive,
                        clearOnLogout = savedDefinition.clearOnLogout,
                        ignoreDialogCooldownInterval = savedDefinition.ignoreDialogCooldownInterval,
                        checkConditionAfter = savedDefinition.checkConditionAfter,
                        lastConditionCheck = savedDefinition.lastConditionCheck
                    ),
                    extra1 = originalDefinition.extra1,
                    extra2 = originalDefinition.extra2
                )
            }
        } as ArrayList<DialogEntry>
    }

    @JvmStatic
    fun toPersistence(
        daultDefs: ArrayList<DialogEntry>
    ): ArrayList<DialogDefinitionPersistence> {
        // Produces one record per entry, in input order; extra1 and extra2 are left out of the
        // persisted form.
        return daultDefs.map { dialogDef ->
            DialogDefinitionPersistence(
                name = dialogDef.name,
                priority = dialogDef.config.priority,
                redisplayAfter = dialogDef.config.redisplayAfter,
                lastTimeShown = dialogDef.config.lastTimeShown,
                isActive = dialogDef.config.isActive,
                clearOnLogout = dialogDef.config.clearOnLogout,
                ignoreDialogCooldownInterval = dialogDef.config.ignoreDialogCooldownInterval,
                checkConditionAfter = dialogDef.config.checkConditionAfter,
                lastConditionCheck = dialogDef.config.lastConditionCheck
            )
        } as ArrayList<DialogDefinitionPersistence>
    }
}
