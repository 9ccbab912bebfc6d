/*
 * Stand-in for Forge's mod loading types (1.12.2), not part of the mod: the loader's active mod list,
 * the @Mod annotation, and a container that hands an event to the mod's @Mod.EventHandler methods.
 */
package net.minecraftforge.fml.common

class ModContainer(val mod: Any) {
    val modId = mod.javaClass.getAnnotation(Mod::class.java).modid

    fun handleEvent(event: Any) {
        for (method in mod.javaClass.methods)
            if (method.isAnnotationPresent(Mod.EventHandler::class.java) && method.parameterTypes.singleOrNull() == event.javaClass)
                method.invoke(mod, event)
    }
}

class Loader private constructor() {
    val activeModList = ArrayList<ModContainer>()

    companion object {
        private val INSTANCE = Loader()

        @JvmStatic
        fun instance() = INSTANCE
    }
}

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Mod(val modid: String, val name: String = "", val version: String = "") {
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class EventHandler
}
