/*
 * Stand-in for the game's TileEntity (Minecraft 1.12.2), not part of the mod.
 */
package net.minecraft.tileentity

open class TileEntity
