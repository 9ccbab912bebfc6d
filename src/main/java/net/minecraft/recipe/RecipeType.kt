/*
 * Empty generic interface bound to an IRecipe subtype; it declares no members.
 */
package net.minecraft.recipe

import net.minecraft.item.crafting.IRecipe

interface RecipeType<T : IRecipe>
