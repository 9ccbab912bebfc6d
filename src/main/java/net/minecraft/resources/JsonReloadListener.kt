/*
 * Scans a folder for .json resources, parses each with the supplied Gson and builds a map keyed by
 * an id made from the resource's domain and trimmed path. This is the prepare step of
 * ReloadListener, so subclasses only implement apply to consume the finished map. A file that
 * reads as null or throws is logged and left out, and the scan goes on.
 */
package net.minecraft.resources

import com.google.gson.Gson
import com.google.gson.JsonElement
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.HashMap
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import org.apache.logging.log4j.LogManager

abstract class JsonReloadListener(private val gson: Gson, private val folder: String) :
		ReloadListener<Map<ResourceLocation, JsonElement>>() {

	override fun prepare(resourceManager: ResourceManager): Map<ResourceLocation, JsonElement> {
		val resources = HashMap<ResourceLocation, JsonElement>()

		val pathStart = folder.length + 1

		val iterator = resourceManager.findResources(folder) { s -> s.endsWith(".json") }.iterator()

		while (iterator.hasNext()) {
			val resourceLocation = iterator.next()
			val path = resourceLocation.func_110623_a()
			val domain = resourceLocation.func_110624_b()
			// Strip the folder prefix and the ".json" suffix from the path
			val pathEnd = path.length - 5
			// Example: folder "recipes" gives pathStart 8, path "recipes/a/b.json" gives pathEnd
			// 11, so the id path is "a/b".
			val id = ResourceLocation(domain, path.substring(pathStart, pathEnd))

			try {
				resourceManager.getResource(resourceLocation).use { resource ->
					BufferedReader(InputStreamReader(resource.getInputStream(), StandardCharsets.UTF_8)).use { bufferedReader ->
						val json = JsonUtils.func_193839_a(gson, bufferedReader, JsonElement::class.java)
						if (json != null) {
							val previous = resources.put(id, json)
							if (previous != null) {
								// put has already stored the newer element, so only the log shows
								// the clash.
								throw IllegalStateException("Duplicate data file ignored with ID $id")
							}
						} else {
							LOGGER.error("Couldn't load data file $id from $resourceLocation as it's null or empty")
						}
					}
				}
			} catch (exception: Exception) {
				// Catching per file keeps one bad resource from stopping the loop.
				LOGGER.error("Couldn't parse data file $id from $resourceLocation", exception)
			}

		}

		return resources
	}

	companion object {
		private val LOGGER = LogManager.getLogger()
	}
}
