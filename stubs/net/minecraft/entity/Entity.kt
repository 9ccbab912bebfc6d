/*
 * Stand-in for the game's Entity (Minecraft 1.12.2) with Forge's entityData, not part of the mod.
 */
package net.minecraft.entity

import net.minecraft.nbt.NBTTagCompound

open class Entity {
    val entityData = NBTTagCompound()
}
