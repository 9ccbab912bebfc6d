package net.msrandom.witchery

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import net.minecraft.world.loot.conditions.SurvivesExplosionCondition
import net.minecraft.world.storage.loot.conditions.LootCondition
import net.minecraft.world.storage.loot.conditions.LootConditionManager
import net.minecraftforge.fml.common.ModContainer
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent
import org.junit.Assert.assertTrue
import org.junit.Test

class WitcheryResurrectedTest {
    private val gson = GsonBuilder().registerTypeHierarchyAdapter(LootCondition::class.java, LootConditionManager.Serializer()).create()

    @Test
    fun preInitRegistersLootConditions() {
        ModContainer(WitcheryResurrected()).handleEvent(FMLPreInitializationEvent())

        assertTrue(gson.fromJson("""{"condition":"survives_explosion"}""", LootCondition::class.java) is SurvivesExplosionCondition)
        for (id in listOf("block_state_property", "match_tool", "inverted"))
            try {
                gson.fromJson("""{"condition":"$id"}""", LootCondition::class.java)
            } catch (e: JsonParseException) {
                assertTrue(e.message!!, "Unknown" !in e.message!!)
            }
        try {
            gson.fromJson("""{"condition":"unknown_thing"}""", LootCondition::class.java)
            throw AssertionError("an unknown condition parsed")
        } catch (e: JsonParseException) {
        }
    }
}
