/*
 * Stand-in for the game's EntityPlayer (Minecraft 1.12.2), not part of the mod.
 */
package net.minecraft.entity.player

import net.minecraft.entity.Entity
import net.minecraft.item.ItemStack

open class EntityPlayer(private val mainHand: ItemStack = ItemStack.field_190927_a) : Entity() {
    fun func_184614_ca() = mainHand
}
