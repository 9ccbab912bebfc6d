/*
 * Stand-in for Forge's DimensionManager (1.12.2), not part of the mod: the three vanilla dimensions.
 */
package net.minecraftforge.common

import net.minecraft.world.DimensionType

object DimensionManager {
    @JvmStatic
    fun getProviderType(dim: Int) = DimensionType.values().firstOrNull { it.id == dim }
            ?: throw IllegalArgumentException("Could not get provider type for dimension $dim, does not exist")
}
