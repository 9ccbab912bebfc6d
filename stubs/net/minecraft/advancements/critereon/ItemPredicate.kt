/*
 * Stand-in for the game's ItemPredicate (Minecraft 1.12.2), not part of the mod: it checks only the
 * item id.
 */
package net.minecraft.advancements.critereon

import com.google.gson.JsonElement
import net.minecraft.item.ItemStack
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation

class ItemPredicate private constructor(private val item: ResourceLocation?) {
    fun func_192493_a(stack: ItemStack) = item == null || item == stack.func_77973_b()?.registryName

    companion object {
        @JvmStatic
        fun func_192492_a(json: JsonElement?) =
                if (json == null || json.isJsonNull) ItemPredicate(null)
                else ItemPredicate(ResourceLocation(JsonUtils.func_151200_h(json.asJsonObject, "item")))
    }
}
