/*
 * Describes how to create a block entity of type T and how to fetch one from a block reader.
 * Builder combines a factory and a set of blocks into a BuiltTileEntityType.
 */
package net.minecraft.tileentity

import net.minecraft.block.Block
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess

interface TileEntityType<T : TileEntity> {
    val entityClass: Class<T>

    fun create(): T?
    fun getAt(blockReader: IBlockAccess, pos: BlockPos) = blockReader.func_175625_s(pos).takeIf { entityClass.isInstance(it) } as T?

    class Builder<T : TileEntity> private constructor(private val factory: () -> T, private val blocks: Set<Block>) {
        private lateinit var entityClass: Class<T>

        /**
         * Call this before build, because build reads the lateinit entityClass and throws if it
         * was never set.
         */
        fun entity(entityClass: Class<T>): Builder<T> {
            this.entityClass = entityClass
            return this
        }

        fun build(datafixerType: Any?): TileEntityType<T> {
            return BuiltTileEntityType(entityClass, factory, blocks)
        }

        companion object {
            @JvmStatic
            fun <T : TileEntity> create(factory: () -> T, vararg validBlocks: Block) = Builder(factory, validBlocks.toSet())
        }
    }
}
