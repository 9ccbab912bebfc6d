/*
 * Stand-in for Forge's ForgeRegistries (1.12.2), not part of the mod: the block registry is a map.
 */
package net.minecraftforge.fml.common.registry

import net.minecraft.block.Block
import net.minecraft.util.ResourceLocation

object ForgeRegistries {
    @JvmField
    val BLOCKS = BlockRegistry()

    class BlockRegistry {
        private val blocks = HashMap<ResourceLocation, Block>()

        fun register(block: Block) {
            val name = block.registryName ?: throw IllegalArgumentException("Block has no registry name")
            require(blocks.putIfAbsent(name, block) == null) { "Block $name is already registered" }
        }

        fun getValue(name: ResourceLocation) = blocks[name]

        fun getKey(block: Block) = block.registryName?.takeIf { blocks[it] === block }
    }
}
