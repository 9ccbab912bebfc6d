/*
 * Finds data resources by resource location, looking first in the server world's save folder and
 * then on the classpath. getResource opens one location, and findResources collects every match
 * from both sources into one sorted set. The world folder is only read when a world was supplied.
 */
package net.minecraft.resources

import net.minecraft.util.ResourceLocation
import net.minecraft.world.WorldServer
import net.minecraftforge.fml.common.Loader
import net.msrandom.witchery.WitcheryResurrected
import net.msrandom.witchery.util.WitcheryUtils
import java.io.File
import java.io.FileNotFoundException
import java.nio.file.Files
import java.nio.file.Path
import java.util.function.Predicate

class ResourceManager(private val world: WorldServer?) {
    fun getResource(id: ResourceLocation): Resource {
        // The first path segment is the type: recipes/altar.json in namespace mymod gives
        // resourceType recipes and path altar.json. A path with no slash makes indexOf return -1,
        // so substring throws.
        val resourceType = id.path.substring(0, id.path.indexOf("/"))
        val path = id.path.substring(id.path.indexOf("/") + 1)

        if (world != null) {
            // World copies are laid out type first, as data/recipes/mymod/altar.json, and are used
            // ahead of bundled copies.
            val file = File(world.saveHandler.worldDirectory, "data/$resourceType/${id.namespace}/$path")

            if (file.exists()) {
                return Resource(file.inputStream())
            }
        }

        // Bundled copies are laid out namespace first, as /data/mymod/recipes/altar.json.
        val resource = WitcheryResurrected::class.java.getResourceAsStream("/data/${id.namespace}/${id.path}")

        if (resource != null) {
            return Resource(resource)
        }

        throw FileNotFoundException(id.toString())
    }

    fun findResources(resourceType: String, pathPredicate: Predicate<String>): Collection<ResourceLocation> {
        val set = sortedSetOf<ResourceLocation>()
        val relativize: (Path, Path) -> String = { a, b -> a.relativize(b).toString().replace(File.separator, "/") }

        world?.let {
            val worldDirectory = it.saveHandler.worldDirectory.toPath()
            val file = worldDirectory.resolve("data").resolve(resourceType)

            if (Files.exists(file)) {
                // Each child of data/<type> is treated as a namespace, and its folder name becomes
                // the namespace of the locations found under it.
                Files.list(file).use { it.iterator().forEach { namespace ->
                    Files.walk(namespace).use { walk -> walk.iterator().forEach next@{ path ->
                        if (path == namespace)
                            return@next

                        /**
                         * .mcmeta files are never returned, and the predicate is given the full
                         * path string.
                         */
                        if (path.toString().endsWith(".mcmeta"))
                            return@next

                        if (pathPredicate.test(path.toString())) {
                            set.add(ResourceLocation(relativize(file, namespace), "$resourceType/${relativize(namespace, path)}"))
                        }
                    } }
                } }
            }
        }

        for (mod in Loader.instance().activeModList) {
            // The second callback must set root before the first callback reads it, or reading the
            // lateinit throws.
            lateinit var root: Path
            WitcheryUtils.iterate(WitcheryResurrected::class.java, "/data/${mod.modId}/${resourceType}", {
                if (it.toString().endsWith(".mcmeta"))
                    return@iterate

                if (pathPredicate.test(it.toString())) {
                    set.add(ResourceLocation(mod.modId, "$resourceType/${relativize(root, it)}"))
                }
            }, {
                root = it
            })
        }

        return set
    }
}
