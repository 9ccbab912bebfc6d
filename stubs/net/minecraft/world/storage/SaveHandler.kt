/*
 * Stand-in for the game's SaveHandler (Minecraft 1.12.2), not part of the mod.
 */
package net.minecraft.world.storage

import java.io.File

class SaveHandler(val worldDirectory: File)
