/*
 * The mod's entry point: pre-init registers the loot conditions' serializers, and server start loads
 * the recipes from the overworld's folder and the mods' bundled data.
 */
package net.msrandom.witchery

import net.minecraft.recipe.RecipeManager
import net.minecraft.resources.ResourceManager
import net.minecraft.world.loot.conditions.BlockStatePropertyCondition
import net.minecraft.world.loot.conditions.InvertedCondition
import net.minecraft.world.loot.conditions.MatchToolCondition
import net.minecraft.world.loot.conditions.SurvivesExplosionCondition
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent
import net.minecraftforge.fml.common.event.FMLServerStartingEvent

@Mod(modid = WitcheryResurrected.MODID)
class WitcheryResurrected {
    val recipeManager = RecipeManager()

    @Mod.EventHandler
    fun preInit(event: FMLPreInitializationEvent) {
        BlockStatePropertyCondition.init()
        MatchToolCondition.init()
        SurvivesExplosionCondition.init()
        InvertedCondition.init()
    }

    @Mod.EventHandler
    fun serverStarting(event: FMLServerStartingEvent) {
        recipeManager.reload(ResourceManager(event.server.func_71218_a(0)))
    }

    companion object {
        const val MODID = "witchery"
    }
}
