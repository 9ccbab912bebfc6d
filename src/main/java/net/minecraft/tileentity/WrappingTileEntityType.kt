/*
 * Adapts a block entity class to TileEntityType by calling its no-argument constructor, and keeps
 * one shared instance per class.
 */
package net.minecraft.tileentity

import net.msrandom.witchery.util.ReflectiveLambdaGenerator

class WrappingTileEntityType<T : TileEntity>(override val entityClass: Class<T>) : TileEntityType<T> {
    /**
     * The constructor is looked up on the first create call, and any failure becomes null, so
     * create returns null instead of throwing.
     */
    private val factory = lazy {
        try {
            ReflectiveLambdaGenerator.getDefaultConstructor(entityClass)
        } catch (throwable: Throwable) {
            null
        }
    }

    override fun create() = factory.value?.invoke()

    companion object {
        // Each later get call for the same class returns the cached instance.
        private val cache = hashMapOf<Class<out TileEntity>, WrappingTileEntityType<*>>()

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        operator fun <T : TileEntity> get(entityClass: Class<T>): TileEntityType<T> =
                cache.computeIfAbsent(entityClass) { WrappingTileEntityType(it) } as TileEntityType<T>
    }
}
