/*
 * Stand-in for the game's ResourceLocation and JsonUtils (Minecraft 1.12.2), not part of the mod.
 */
package net.minecraft.util

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import java.io.Reader

class ResourceLocation(val namespace: String, val path: String) : Comparable<ResourceLocation> {
    /**
     * Neither part is lower-cased, unlike the game's ResourceLocation, so ids that differ only in
     * case stay distinct.
     */
    constructor(location: String) : this(location.substringBefore(':', "minecraft"), location.substringAfter(':'))

    fun func_110624_b() = namespace

    fun func_110623_a() = path

    override fun equals(other: Any?) = other is ResourceLocation && namespace == other.namespace && path == other.path

    override fun hashCode() = 31 * namespace.hashCode() + path.hashCode()

    override fun toString() = "$namespace:$path"

    override fun compareTo(other: ResourceLocation) = compareValuesBy(this, other, { it.namespace }, { it.path })
}

object JsonUtils {
    @JvmStatic
    fun func_151200_h(json: JsonObject, name: String): String {
        val element = json.get(name)
        if (element == null || !element.isJsonPrimitive || !element.asJsonPrimitive.isString)
            throw JsonSyntaxException("Expected $name to be a string")
        return element.asString
    }

    @JvmStatic
    fun <T> func_188174_a(json: JsonObject, name: String, context: JsonDeserializationContext, type: Class<out T>): T =
            context.deserialize(json.get(name) ?: throw JsonSyntaxException("Missing $name"), type)

    @JvmStatic
    fun <T> func_193839_a(gson: Gson, reader: Reader, type: Class<T>): T? = gson.fromJson(reader, type)
}
