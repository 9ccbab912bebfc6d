/*
 * Stand-in for the game's IRecipe (Minecraft 1.12.2), not part of the mod.
 */
package net.minecraft.item.crafting

interface IRecipe
