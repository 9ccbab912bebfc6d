/*
 * Decides whether a loot roll survives an explosion, based on a value in the player's entityData,
 * and registers that check under "survives_explosion". The companion registers the Serializer on
 * class load, and deserializing always returns one shared instance.
 */
package net.minecraft.world.loot.conditions

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext

import java.util.Random

import kotlin.jvm.JvmStatic

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.ResourceLocation
import net.minecraft.world.storage.loot.LootContext
import net.minecraft.world.storage.loot.conditions.LootCondition
import net.minecraft.world.storage.loot.conditions.LootConditionManager

class SurvivesExplosionCondition : LootCondition {
    companion object {
        /**
         * Holds no state, so one object serves every deserialized condition.
         */
        private val INSTANCE = SurvivesExplosionCondition()

        // Registers the serializer once, when the class is first loaded
        init {
            LootConditionManager.func_186639_a(Serializer())
        }

        @JvmStatic
        fun init() {
        }
    }

    // Passes with a chance of 1 / the last explosion size stored on the player
    override fun func_186618_a(rand: Random, lootContext: LootContext): Boolean {
        // With no player in the context, this passes without rolling.
        val entityplayer = lootContext.func_186495_b() as? EntityPlayer ?: return true
        val nbttagcompound = entityplayer.entityData
        // If func_74764_b is false, this passes without rolling. A size of 4 passes when
        // nextFloat() <= 0.25, and sizes from 0 up to 1 pass every roll.
        return !nbttagcompound.func_74764_b("LastExplosionSize") || rand.nextFloat() <= 1.0f / nbttagcompound.func_74760_g("LastExplosionSize")
    }

    class Serializer : LootCondition.Serializer<SurvivesExplosionCondition>(ResourceLocation("survives_explosion"), SurvivesExplosionCondition::class.java) {
        /**
         * Writes nothing, since the condition has no settings.
         */
        override fun func_186605_a(json: JsonObject, value: SurvivesExplosionCondition, context: JsonSerializationContext) {}

        override fun func_186603_b(json: JsonObject, context: JsonDeserializationContext): SurvivesExplosionCondition {
            // Ignores the JSON and returns the shared instance.
            return SurvivesExplosionCondition.INSTANCE
        }
    }
}
