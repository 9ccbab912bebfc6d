/*
 * Stand-in for Forge's life-cycle events (1.12.2), not part of the mod.
 */
package net.minecraftforge.fml.common.event

import net.minecraft.server.MinecraftServer

class FMLPreInitializationEvent

class FMLServerStartingEvent(val server: MinecraftServer)
