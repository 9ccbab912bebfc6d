/*
 * Holds a dimension number and a block position as an immutable pair that compares by value. It
 * converts to and from an NBT compound.
 */
package net.minecraft.util

import java.util.Objects

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTUtil
import net.minecraft.util.math.BlockPos
import net.minecraftforge.common.DimensionManager

/**
 * Because the constructor is private, instances come only from of or load.
 */
class GlobalPos private constructor(val dimension: Int, val pos: BlockPos) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is GlobalPos && dimension == other.dimension && pos == other.pos
    }

    /**
     * Hashes the same two fields that equals compares, so equal positions always land in the same
     * hash bucket.
     */
    override fun hashCode(): Int {
        return Objects.hash(dimension, pos)
    }

    override fun toString(): String {
        return DimensionManager.getProviderType(this.dimension).name + " " + pos
    }

    /**
     * Writes the dimension under "Dimension" and the encoded position under "Pos". load reads
     * those same two keys, so renaming either one breaks reading of existing saved tags.
     */
    fun save() : NBTTagCompound {
        val nbttagcompound = NBTTagCompound()
        nbttagcompound.func_74768_a("Dimension", dimension)
        nbttagcompound.func_74782_a("Pos", NBTUtil.func_186859_a(pos))
        return nbttagcompound
    }

    companion object {
        fun of(dimension: Int, pos: BlockPos): GlobalPos {
            return GlobalPos(dimension, pos)
        }

        fun load(tag: NBTTagCompound): GlobalPos {
            val dimension = tag.func_74762_e("Dimension")
            val blockpos = NBTUtil.func_186861_c(tag.func_74775_l("Pos"))
            return of(dimension, blockpos)
        }
    }
}
