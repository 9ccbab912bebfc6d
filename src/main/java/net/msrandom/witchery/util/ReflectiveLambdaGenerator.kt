/*
 * Turns a class's no-argument constructor into a plain factory lambda.
 */
package net.msrandom.witchery.util

object ReflectiveLambdaGenerator {
    /**
     * Throws NoSuchMethodException when the class has no no-argument constructor.
     */
    @JvmStatic
    fun <T> getDefaultConstructor(type: Class<T>): () -> T {
        val constructor = type.getDeclaredConstructor()
        constructor.isAccessible = true
        return { constructor.newInstance() }
    }
}
