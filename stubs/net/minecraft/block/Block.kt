/*
 * Stand-in for the game's Block (Minecraft 1.12.2), not part of the mod: a block is given its
 * properties when it is made.
 */
package net.minecraft.block

import net.minecraft.block.properties.IProperty
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.util.ResourceLocation

open class Block(vararg properties: IProperty<*>) {
    var registryName: ResourceLocation? = null

    private val blockState = BlockStateContainer(this, *properties)

    fun func_176194_O() = blockState

    fun func_176223_P(): IBlockState = blockState.func_177621_b()

    override fun toString() = "Block{$registryName}"
}
