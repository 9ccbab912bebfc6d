/*
 * A loot condition that passes only when the block state stored under "LastMinedState" in the
 * context entity's data matches a given block and property predicate. The nested Serializer turns
 * the condition into JSON and back, using the Forge block registry to resolve the block by name.
 * The companion object registers that serializer with LootConditionManager the first time it is
 * initialised.
 */
package net.minecraft.world.loot.conditions

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSyntaxException

import java.util.Random

import kotlin.jvm.JvmStatic

import net.minecraft.block.Block
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.nbt.NBTUtil
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.minecraft.world.storage.loot.LootContext
import net.minecraft.world.storage.loot.conditions.LootCondition
import net.minecraft.world.storage.loot.conditions.LootConditionManager
import net.minecraftforge.fml.common.registry.ForgeRegistries

class BlockStatePropertyCondition private constructor(private val block: Block, private val properties: StatePropertiesPredicate) : LootCondition {
    /**
     * The context entity must be a player. With no player or no
     * "LastMinedState" entry the result is false. Otherwise the block must be the same instance
     * (===) and the properties must also match.
     */
    override fun func_186618_a(rand: Random, lootContext: LootContext): Boolean {
        val player = lootContext.func_186495_b() as? EntityPlayer ?: return false

        val nbt = player.entityData
        if( !nbt.func_74764_b("LastMinedState")) return false

        val iblockstate = NBTUtil.func_190008_d(nbt.func_74775_l("LastMinedState"))
        return this.block === iblockstate.func_177230_c() && this.properties.matches(iblockstate)
    }

    class Serializer : LootCondition.Serializer<BlockStatePropertyCondition>(ResourceLocation("block_state_property"), BlockStatePropertyCondition::class.java) {
        override fun func_186605_a(json: JsonObject, value: BlockStatePropertyCondition, context: JsonSerializationContext) {
            // The block is written as its registry key string, which func_186603_b parses back
            // through ResourceLocation.
            json.addProperty("block", ForgeRegistries.BLOCKS.getKey(value.block).toString())
            json.add("properties", value.properties.toJsonElement())
        }

        override fun func_186603_b(json: JsonObject, context: JsonDeserializationContext): BlockStatePropertyCondition {
            val resourcelocation = ResourceLocation(JsonUtils.func_151200_h(json, "block"))
            // An unknown block name fails loading at once with IllegalArgumentException instead of
            // producing a condition with no block.
            val block = ForgeRegistries.BLOCKS.getValue(resourcelocation)?: throw IllegalArgumentException("Can't find block $resourcelocation")
            val statepropertiespredicate = StatePropertiesPredicate.deserializeProperties(json.get("properties"))
            // Any predicate property that forAbsent reports as missing from the block's
            // func_176194_O() aborts loading with a JsonSyntaxException naming the block and the
            // property.
            statepropertiespredicate.forAbsent(block.func_176194_O()) { value -> throw JsonSyntaxException("Block $block has no property $value")
            }
            return BlockStatePropertyCondition(block, statepropertiespredicate)
        }
    }

    companion object {
        init {
            LootConditionManager.func_186639_a(Serializer())
        }
        /**
         * The body is empty because calling it only forces the companion to initialise, which runs
         * the registering init block once.
         */
        @JvmStatic fun init() {}

    }
}
