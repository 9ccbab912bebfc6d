/*
 * A loot condition that checks the context entity's func_184614_ca() item against an ItemPredicate
 * read from the JSON "predicate" field. Its serializer reads that field but writes nothing back.
 * The companion object registers the serializer with LootConditionManager when it is first
 * initialised.
 */
package net.minecraft.world.loot.conditions

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext

import java.util.Random

import kotlin.jvm.JvmStatic

import net.minecraft.advancements.critereon.ItemPredicate
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.ResourceLocation
import net.minecraft.world.storage.loot.LootContext
import net.minecraft.world.storage.loot.conditions.LootCondition
import net.minecraft.world.storage.loot.conditions.LootConditionManager

class MatchToolCondition(private val predicate: ItemPredicate) : LootCondition {
    override fun func_186618_a(rand: Random, context: LootContext): Boolean {

        // The safe cast gives null for a missing or non-player entity, so such a context yields
        // false instead of throwing.
        val player = context.func_186495_b() as? EntityPlayer

        return player != null && predicate.func_192493_a(player.func_184614_ca())
    }

    class Serializer : LootCondition.Serializer<MatchToolCondition>(ResourceLocation("match_tool"), MatchToolCondition::class.java) {
        override fun func_186605_a(json: JsonObject, value: MatchToolCondition, context: JsonSerializationContext) {
            // the predicate is not written back
        }

        override fun func_186603_b(json: JsonObject, context: JsonDeserializationContext): MatchToolCondition {
            // The predicate is parsed directly from the "predicate" element, and the rest of the
            // JSON object is ignored.
            val itempredicate = ItemPredicate.func_192492_a(json.get("predicate"))
            return MatchToolCondition(itempredicate)
        }
    }

    companion object {
        init {
            LootConditionManager.func_186639_a(Serializer())
        }
        /**
         * Calling this empty method forces the companion's init block to run, registering the
         * serializer once per class load.
         */
        @JvmStatic fun init() {}
    }
}
