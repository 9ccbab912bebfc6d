/*
 * Walks a classpath folder, whether the classes sit in a folder or in the mod's jar.
 */
package net.msrandom.witchery.util

import java.nio.file.FileSystems
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

object WitcheryUtils {
    /**
     * Hands the root of path to rootConsumer, then every path under it to consumer. An absent
     * resource is skipped.
     */
    @JvmStatic
    fun iterate(anchor: Class<*>, path: String, consumer: (Path) -> Unit, rootConsumer: (Path) -> Unit) {
        val uri = anchor.getResource(path)?.toURI() ?: return

        if (uri.scheme == "jar") {
            FileSystems.newFileSystem(uri, emptyMap<String, Any>()).use { walk(it.getPath(path), consumer, rootConsumer) }
        } else {
            walk(Paths.get(uri), consumer, rootConsumer)
        }
    }

    private fun walk(root: Path, consumer: (Path) -> Unit, rootConsumer: (Path) -> Unit) {
        rootConsumer(root)
        Files.walk(root).use { paths -> paths.forEach(consumer) }
    }
}
