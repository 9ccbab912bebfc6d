/*
 * Stand-in for the game's BlockPos (Minecraft 1.12.2), not part of the mod.
 */
package net.minecraft.util.math

data class BlockPos(val x: Int, val y: Int, val z: Int)
