/*
 * Tests the mod's two event handlers. Pre-init has to make the loot condition ids known to the
 * JSON adapter. Server start has to load recipes from the folder of the event server's overworld,
 * which is dimension 0.
 */
package net.msrandom.witchery

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.io.File
import net.minecraft.server.MinecraftServer
import net.minecraft.util.ResourceLocation
import net.minecraft.world.WorldServer
import net.minecraft.world.loot.conditions.SurvivesExplosionCondition
import net.minecraft.world.storage.loot.conditions.LootCondition
import net.minecraft.world.storage.loot.conditions.LootConditionManager
import net.minecraftforge.fml.common.Loader
import net.minecraftforge.fml.common.ModContainer
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent
import net.minecraftforge.fml.common.event.FMLServerStartingEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class WitcheryResurrectedTest {
    /**
     * The adapter is registered for the whole LootCondition hierarchy, so parsing to LootCondition
     * dispatches on "condition".
     */
    private val gson = GsonBuilder().registerTypeHierarchyAdapter(LootCondition::class.java, LootConditionManager.Serializer()).create()

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun preInitRegistersLootConditions() {
        ModContainer(WitcheryResurrected()).handleEvent(FMLPreInitializationEvent())

        assertTrue(gson.fromJson("""{"condition":"survives_explosion"}""", LootCondition::class.java) is SurvivesExplosionCondition)
        // These conditions need more fields, so a bare object may fail to parse, but only with
        // some error other than the unknown-condition one; a message containing "Unknown" would
        // mean the id was never registered.
        for (id in listOf("block_state_property", "match_tool", "inverted"))
            try {
                gson.fromJson("""{"condition":"$id"}""", LootCondition::class.java)
            } catch (e: JsonParseException) {
                assertTrue(e.message!!, "Unknown" !in e.message!!)
            }
        try {
            gson.fromJson("""{"condition":"unknown_thing"}""", LootCondition::class.java)
            // An AssertionError is not caught by the JsonParseException handler below, so a
            // successful parse fails the test.
            throw AssertionError("an unknown condition parsed")
        } catch (e: JsonParseException) {
        }
    }

    @Test
    fun serverStartLoadsWorldRecipes() {
        for ((path, text) in mapOf("witchery/altar.json" to "{\"a\":1}", "other/ring.json" to "{\"b\":2}", "other/empty.json" to ""))
            // Files go under data/recipes/<namespace>/, the layout the resource manager reads from
            // a world folder.
            File(folder.root, "data/recipes/$path").apply { parentFile.mkdirs(); writeText(text) }
        val mod = WitcheryResurrected()
        val container = ModContainer(mod)
        // Adds the container to the loader's active mods, as main does, and then fires the events
        // in the game's order: pre-init, then server start.
        Loader.instance().activeModList += container
        container.handleEvent(FMLPreInitializationEvent())
        container.handleEvent(FMLServerStartingEvent(MinecraftServer(mapOf(0 to WorldServer(folder.root)))))

        val recipes = mod.recipeManager.recipes
        assertEquals(1, recipes[ResourceLocation("witchery:altar")]!!.asJsonObject["a"].asInt)
        assertEquals(2, recipes[ResourceLocation("other:ring")]!!.asJsonObject["b"].asInt)
        // The empty file yields no entry, while the two parsed files are keyed without the
        // recipes/ prefix or the .json suffix.
        assertFalse(ResourceLocation("other:empty") in recipes)
    }
}
