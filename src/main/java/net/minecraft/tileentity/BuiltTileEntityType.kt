/*
 * Implements TileEntityType by having create call the factory passed to the constructor.
 */
package net.minecraft.tileentity

import net.minecraft.block.Block

class BuiltTileEntityType<T : TileEntity>(override val entityClass: Class<T>, private val factory: () -> T?, validBlocks: Set<Block>) : TileEntityType<T> {
    override fun create() = factory()
}
