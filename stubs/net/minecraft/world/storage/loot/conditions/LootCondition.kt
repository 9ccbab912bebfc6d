/*
 * Stand-in for the game's loot conditions (Minecraft 1.12.2), not part of the mod: serializers are
 * registered by id and class, and JSON dispatches on "condition".
 */
package net.minecraft.world.storage.loot.conditions

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import java.util.Random
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.minecraft.world.storage.loot.LootContext

interface LootCondition {
    fun func_186618_a(rand: Random, context: LootContext): Boolean

    abstract class Serializer<T : LootCondition>(private val location: ResourceLocation, private val conditionClass: Class<T>) {
        fun func_186602_a() = location

        fun func_186604_b() = conditionClass

        abstract fun func_186605_a(json: JsonObject, value: T, context: JsonSerializationContext)

        abstract fun func_186603_b(json: JsonObject, context: JsonDeserializationContext): T
    }
}

object LootConditionManager {
    /**
     * These maps start empty, whereas the game's manager registers its built-in conditions, such
     * as random_chance and killed_by_player, when it loads.
     */
    private val byName = HashMap<ResourceLocation, LootCondition.Serializer<*>>()
    private val byClass = HashMap<Class<*>, LootCondition.Serializer<*>>()

    @JvmStatic
    fun <T : LootCondition> func_186639_a(serializer: LootCondition.Serializer<T>) {
        require(serializer.func_186602_a() !in byName) { "Can't re-register item condition name ${serializer.func_186602_a()}" }
        require(serializer.func_186604_b() !in byClass) { "Can't re-register item condition class ${serializer.func_186604_b().name}" }
        byName[serializer.func_186602_a()] = serializer
        byClass[serializer.func_186604_b()] = serializer
    }

    class Serializer : JsonSerializer<LootCondition>, JsonDeserializer<LootCondition> {
        override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): LootCondition {
            val obj = json.asJsonObject
            val id = ResourceLocation(JsonUtils.func_151200_h(obj, "condition"))
            val serializer = byName[id] ?: throw JsonSyntaxException("Unknown condition '$id'")
            return serializer.func_186603_b(obj, context)
        }

        @Suppress("UNCHECKED_CAST")
        override fun serialize(value: LootCondition, type: Type, context: JsonSerializationContext): JsonElement {
            val serializer = byClass[value.javaClass] as LootCondition.Serializer<LootCondition>?
                    ?: throw IllegalArgumentException("Don't know how to serialize $value")
            val obj = JsonObject()
            serializer.func_186605_a(obj, value, context)
            obj.addProperty("condition", serializer.func_186602_a().toString())
            return obj
        }
    }
}
