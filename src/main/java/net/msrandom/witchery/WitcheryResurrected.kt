/*
 * The mod's entry point: pre-init registers the loot conditions' serializers.
 */
package net.msrandom.witchery

import net.minecraft.world.loot.conditions.BlockStatePropertyCondition
import net.minecraft.world.loot.conditions.InvertedCondition
import net.minecraft.world.loot.conditions.MatchToolCondition
import net.minecraft.world.loot.conditions.SurvivesExplosionCondition
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent

@Mod(modid = WitcheryResurrected.MODID)
class WitcheryResurrected {
    @Mod.EventHandler
    fun preInit(event: FMLPreInitializationEvent) {
        BlockStatePropertyCondition.init()
        MatchToolCondition.init()
        SurvivesExplosionCondition.init()
        InvertedCondition.init()
    }

    companion object {
        const val MODID = "witchery"
    }
}
