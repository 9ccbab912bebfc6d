/*
 * A reload is split in two: prepare builds a value, then apply consumes it.
 */
package net.minecraft.resources

abstract class ReloadListener<T> {

	fun reload(resourceManager: ResourceManager) = apply(this.prepare(resourceManager), resourceManager)

	protected abstract fun prepare(resourceManager: ResourceManager): T

	protected abstract fun apply(value: T, resourceManager: ResourceManager)

}
