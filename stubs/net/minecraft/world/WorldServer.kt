/*
 * Stand-in for the game's world classes (Minecraft 1.12.2), not part of the mod: a server world is
 * its save folder and the block entities placed in it.
 */
package net.minecraft.world

import java.io.File
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.storage.SaveHandler

interface IBlockAccess {
    fun func_175625_s(pos: BlockPos): TileEntity?
}

class WorldServer(worldDirectory: File) : IBlockAccess {
    val saveHandler = SaveHandler(worldDirectory)

    private val tileEntities = HashMap<BlockPos, TileEntity>()

    fun func_175690_a(pos: BlockPos, tileEntity: TileEntity) { tileEntities[pos] = tileEntity }

    override fun func_175625_s(pos: BlockPos) = tileEntities[pos]
}

enum class DimensionType(val id: Int) {
    OVERWORLD(0), NETHER(-1), THE_END(1)
}
