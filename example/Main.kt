/*
 * Plays the game's and Forge's part, not part of the mod: loads the mod, fires pre-init, then starts
 * a server whose overworld is the world folder given as the first argument.
 */
package example

import java.io.File
import net.minecraft.server.MinecraftServer
import net.minecraft.world.WorldServer
import net.minecraftforge.fml.common.Loader
import net.minecraftforge.fml.common.ModContainer
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent
import net.minecraftforge.fml.common.event.FMLServerStartingEvent
import net.msrandom.witchery.WitcheryResurrected

fun main(args: Array<String>) {
    val mod = ModContainer(WitcheryResurrected())
    Loader.instance().activeModList += mod
    mod.handleEvent(FMLPreInitializationEvent())
    mod.handleEvent(FMLServerStartingEvent(MinecraftServer(mapOf(0 to WorldServer(File(args[0]))))))
}
