/*
 * Stand-in for the game's LootContext (Minecraft 1.12.2), not part of the mod: only the killer.
 */
package net.minecraft.world.storage.loot

import net.minecraft.entity.Entity

class LootContext(private val killer: Entity?) {
    fun func_186495_b() = killer
}
