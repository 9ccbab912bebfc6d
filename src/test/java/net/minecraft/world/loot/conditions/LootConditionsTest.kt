/*
 * Tests the loot conditions that pre-init registers, by parsing JSON through
 * LootConditionManager's Gson adapter and evaluating each condition against a LootContext whose
 * killer is a player. The companion object registers a crop block with an age property and fires
 * pre-init before any test runs. block_state_property reads the player's "LastMinedState" NBT, and
 * survives_explosion reads "LastExplosionSize".
 */
package net.minecraft.world.loot.conditions

import com.google.gson.GsonBuilder
import java.util.Random
import net.minecraft.block.Block
import net.minecraft.block.properties.PropertyString
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTUtil
import net.minecraft.util.ResourceLocation
import net.minecraft.world.storage.loot.LootContext
import net.minecraft.world.storage.loot.conditions.LootCondition
import net.minecraft.world.storage.loot.conditions.LootConditionManager
import net.minecraftforge.fml.common.ModContainer
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent
import net.minecraftforge.fml.common.registry.ForgeRegistries
import net.msrandom.witchery.WitcheryResurrected
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class LootConditionsTest {
    private val gson = GsonBuilder().registerTypeHierarchyAdapter(LootCondition::class.java, LootConditionManager.Serializer()).create()
    private val rand = Random(1)

    private fun parse(json: String) = gson.fromJson(json, LootCondition::class.java)

    /**
     * Any RuntimeException counts, and that includes Gson's JsonParseException and
     * IllegalArgumentException.
     */
    private fun fails(json: String) = try {
        parse(json)
        false
    } catch (e: RuntimeException) {
        true
    }

    @Test
    fun blockStatePropertyMatchesLastMinedState() {
        val condition = parse("""{"condition":"block_state_property","block":"test:crop","properties":{"age":"2"}}""")
        val player = EntityPlayer()
        // A player with no LastMinedState fails, and so does a null killer.
        assertFalse(condition.func_186618_a(rand, LootContext(player)))
        assertFalse(condition.func_186618_a(rand, LootContext(null)))
        val state = CROP.func_176223_P().func_177226_a(AGE, "2")
        // Stores the state in the NBT form the game writes: a Name plus Properties with age set to
        // 2.
        player.entityData.func_74782_a("LastMinedState", NBTUtil.func_190009_a(NBTTagCompound(), state))
        assertTrue(condition.func_186618_a(rand, LootContext(player)))
        player.entityData.func_74782_a("LastMinedState", NBTUtil.func_190009_a(NBTTagCompound(), state.func_177226_a(AGE, "1")))
        assertFalse(condition.func_186618_a(rand, LootContext(player)))

        // The condition id comes last and carries its namespace, because the manager adds it after
        // the condition's own fields.
        assertEquals("""{"block":"test:crop","properties":{"age":"2"},"condition":"minecraft:block_state_property"}""", gson.toJson(condition))
        // An unregistered block and a property the block lacks have to be rejected while parsing,
        // not when the condition is tested.
        assertTrue(fails("""{"condition":"block_state_property","block":"test:none"}"""))
        assertTrue(fails("""{"condition":"block_state_property","block":"test:crop","properties":{"size":"2"}}"""))
    }

    @Test
    fun matchToolChecksMainHand() {
        val condition = parse("""{"condition":"match_tool","predicate":{"item":"test:wand"}}""")
        // Only the id of the item in the main hand is compared.
        assertTrue(condition.func_186618_a(rand, LootContext(EntityPlayer(ItemStack(Item(ResourceLocation("test:wand")))))))
        assertFalse(condition.func_186618_a(rand, LootContext(EntityPlayer(ItemStack(Item(ResourceLocation("test:rod")))))))
        assertFalse(condition.func_186618_a(rand, LootContext(null)))
    }

    @Test
    fun survivesExplosionPassesWithChanceOneOverSize() {
        val condition = parse("""{"condition":"survives_explosion"}""")
        // Both parses give the same instance, so the condition holds no state taken from its JSON.
        assertSame(condition, parse("""{"condition":"survives_explosion"}"""))
        val player = EntityPlayer()
        // A player with no LastExplosionSize passes, and so does a null killer.
        assertTrue(condition.func_186618_a(rand, LootContext(player)))
        assertTrue(condition.func_186618_a(rand, LootContext(null)))
        player.entityData.func_74776_a("LastExplosionSize", 4f)
        val expected = Random(7)
        val seeded = Random(7)
        // Two generators seeded with 7 give the same floats, so each call has to draw exactly one
        // float and pass when it is at most 1/4 for size 4; a draw of 0.3, for example, fails.
        repeat(50) { assertEquals(expected.nextFloat() <= 0.25f, condition.func_186618_a(seeded, LootContext(player))) }
    }

    @Test
    fun invertedNegatesItsTerm() {
        // survives_explosion passes here because no explosion is recorded, so the double inversion
        // passes and the single one below fails.
        val json = """{"term":{"term":{"condition":"minecraft:survives_explosion"},"condition":"minecraft:inverted"},"condition":"minecraft:inverted"}"""
        val twice = parse(json)
        assertTrue(twice.func_186618_a(rand, LootContext(EntityPlayer())))
        assertFalse(parse("""{"condition":"inverted","term":{"condition":"survives_explosion"}}""").func_186618_a(rand, LootContext(EntityPlayer())))
        // Serializing returns the input exactly, with the field order and the namespaced ids
        // unchanged.
        assertEquals(json, gson.toJson(twice))
    }

    companion object {
        private val AGE = PropertyString("age", "0", "1", "2")
        private val CROP = Block(AGE).apply { registryName = ResourceLocation("test:crop") }

        init {
            ForgeRegistries.BLOCKS.register(CROP)
            ModContainer(WitcheryResurrected()).handleEvent(FMLPreInitializationEvent())
        }
    }
}
