/*
 * Stand-in for the game's Item and ItemStack (Minecraft 1.12.2), not part of the mod.
 */
package net.minecraft.item

import net.minecraft.util.ResourceLocation

open class Item(var registryName: ResourceLocation? = null)

class ItemStack(private val item: Item?) {
    fun func_77973_b() = item

    companion object {
        @JvmField
        val field_190927_a = ItemStack(null)
    }
}
