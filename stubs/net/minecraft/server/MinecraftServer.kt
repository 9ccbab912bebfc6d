/*
 * Stand-in for the game's MinecraftServer (Minecraft 1.12.2), not part of the mod: only its worlds.
 */
package net.minecraft.server

import net.minecraft.world.WorldServer

class MinecraftServer(private val worlds: Map<Int, WorldServer>) {
    fun func_71218_a(dimension: Int) = worlds[dimension] ?: throw IllegalArgumentException("No world for dimension $dimension")
}
