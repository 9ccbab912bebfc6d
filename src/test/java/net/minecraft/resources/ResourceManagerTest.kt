/*
 * Tests how ResourceManager looks up and lists files from a temporary world folder together with
 * the mods' bundled data, and how RecipeManager loads through it. Each test writes files under the
 * world's data/recipes/<namespace>/ folder. The companion object adds this mod and OtherMod to the
 * active mod list when the class is loaded, so the bundled files of both mods appear in the
 * results.
 */
package net.minecraft.resources

import java.io.File
import java.io.FileNotFoundException
import net.minecraft.recipe.RecipeManager
import net.minecraft.util.ResourceLocation
import net.minecraft.world.WorldServer
import net.minecraftforge.fml.common.Loader
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.ModContainer
import net.msrandom.witchery.WitcheryResurrected
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

@Mod(modid = "othermod")
class OtherMod

class ResourceManagerTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Creates the parent folders first so nested namespaced paths can be written, and returns the
     * File.
     */
    private fun write(path: String, text: String) = File(folder.root, path).apply { parentFile.mkdirs(); writeText(text) }

    private fun read(manager: ResourceManager, id: String) =
            manager.getResource(ResourceLocation(id)).use { it.getInputStream().reader().readText().trim() }

    @Test
    fun getResourcePrefersWorldThenBundled() {
        // A world file sits at data/<folder>/<namespace>/<rest>, so this one answers to the id
        // witchery:recipes/altar/ring.json.
        write("data/recipes/witchery/altar/ring.json", """{"from":"world"}""")
        val manager = ResourceManager(WorldServer(folder.root))
        assertEquals("""{"from":"world"}""", read(manager, "witchery:recipes/altar/ring.json"))
        // The world copy shadows the bundled copy of the same id; with a null world only the
        // bundled one, reading {"from":"jar"}, is found.
        assertEquals("""{"from":"jar"}""", read(ResourceManager(null), "witchery:recipes/altar/ring.json"))
        // A missing id has to throw FileNotFoundException; any other exception fails the test.
        try {
            manager.getResource(ResourceLocation("witchery:recipes/none.json"))
            throw AssertionError("a missing resource was found")
        } catch (e: FileNotFoundException) {
        }
    }

    @Test
    fun findResourcesCollectsWorldAndEveryModSorted() {
        write("data/recipes/aaa/x.json", "{}")
        // x.json.mcmeta passes the ".json" filter, yet the expected list leaves it out, so
        // findResources has to skip .mcmeta files itself.
        write("data/recipes/aaa/x.json.mcmeta", "{}")
        val found = ResourceManager(WorldServer(folder.root)).findResources("recipes") { ".json" in it }
        // The expected order is by namespace, then path: aaa, othermod, witchery.
        assertEquals(listOf("aaa:recipes/x.json", "othermod:recipes/wand.json", "witchery:recipes/altar/ring.json"), found.map { it.toString() })
    }

    @Test
    fun recipeManagerKeepsParsedFilesOnly() {
        write("data/recipes/aaa/x.json", """{"a":1}""")
        write("data/recipes/aaa/empty.json", "")
        write("data/recipes/aaa/broken.json", "{")
        val recipes = RecipeManager()
        recipes.reload(ResourceManager(WorldServer(folder.root)))
        // The empty and the malformed file are dropped without failing the reload, and the ids
        // lose the recipes/ prefix and the .json suffix.
        assertEquals(setOf("aaa:x", "othermod:wand", "witchery:altar/ring"), recipes.recipes.keys.map { it.toString() }.toSet())
        assertEquals(1, recipes.recipes[ResourceLocation("aaa:x")]!!.asJsonObject["a"].asInt)
    }

    companion object {
        init {
            Loader.instance().activeModList += listOf(ModContainer(WitcheryResurrected()), ModContainer(OtherMod()))
        }
    }
}
