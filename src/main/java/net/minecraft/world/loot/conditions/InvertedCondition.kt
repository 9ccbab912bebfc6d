/*
 * A loot condition that wraps another condition and returns the opposite of its result. Its
 * serializer stores the wrapped condition under "term" through the Gson context, so any registered
 * condition type can be nested, including another InvertedCondition.
 */
package net.minecraft.world.loot.conditions

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext

import java.util.Random

import kotlin.jvm.JvmStatic

import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.minecraft.world.storage.loot.LootContext
import net.minecraft.world.storage.loot.conditions.LootCondition
import net.minecraft.world.storage.loot.conditions.LootConditionManager

class InvertedCondition(private val term: LootCondition) : LootCondition {
    override fun func_186618_a(rand: Random, context: LootContext): Boolean {
        // The same rand and context are passed through unchanged, so the wrapped term sees exactly
        // the inputs this condition got.
        return !this.term.func_186618_a(rand, context)
    }

    class Serializer : LootCondition.Serializer<InvertedCondition>(ResourceLocation("inverted"), InvertedCondition::class.java) {
        override fun func_186603_b(json: JsonObject, context: JsonDeserializationContext): InvertedCondition {
            // Deserialization is delegated to the Gson context as a LootCondition, so the concrete
            // type of "term" comes from whatever serializers are registered.
            return InvertedCondition(JsonUtils.func_188174_a(json, "term", context, LootCondition::class.java))
        }

        override fun func_186605_a(json: JsonObject, value: InvertedCondition, context: JsonSerializationContext) {
            json.add("term", context.serialize(value.term))
        }
    }

    companion object {
        init {
            LootConditionManager.func_186639_a(Serializer())
        }
        /**
         * Calling this empty method forces the companion's init block to run, which registers the
         * serializer.
         */
        @JvmStatic fun init() {}
    }
}
