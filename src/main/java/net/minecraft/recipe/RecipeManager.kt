/*
 * Loads the recipe JSON files from the "recipes" data folder and keeps them by id.
 */
package net.minecraft.recipe

import com.google.gson.Gson
import com.google.gson.JsonElement
import net.minecraft.resources.JsonReloadListener
import net.minecraft.resources.ResourceManager
import net.minecraft.util.ResourceLocation
import org.apache.logging.log4j.LogManager

class RecipeManager : JsonReloadListener(Gson(), "recipes") {
    var recipes: Map<ResourceLocation, JsonElement> = emptyMap()
        private set

    override fun apply(value: Map<ResourceLocation, JsonElement>, resourceManager: ResourceManager) {
        recipes = value
        LOGGER.info("Loaded ${value.size} recipes")
    }

    companion object {
        private val LOGGER = LogManager.getLogger()
    }
}
