/*
 * Wraps an input stream so closing the resource closes that stream, allowing use blocks.
 */
package net.minecraft.resources

import java.io.Closeable
import java.io.IOException
import java.io.InputStream

class Resource(private val inputStream: InputStream) : Closeable {

	@Throws(IOException::class)
	override fun close() {
		inputStream.close()
	}

	fun getInputStream() = inputStream

}
