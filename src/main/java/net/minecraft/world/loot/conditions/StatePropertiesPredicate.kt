/*
 * Matches a block state against property name → value name pairs read from JSON. No properties
 * match every state.
 */
package net.minecraft.world.loot.conditions

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import net.minecraft.block.properties.IProperty
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState

class StatePropertiesPredicate private constructor(private val properties: Map<String, String>) {
    fun matches(state: IBlockState): Boolean {
        // Properties are looked up by name on the block's own container, so a name the block lacks
        // makes the match fail instead of throwing.
        val container = state.func_177230_c().func_176194_O()
        return properties.all { (name, value) ->
            val property = container.func_185920_a(name)
            // Compares the value's name, for example "2" for age, rather than the typed value,
            // because the JSON holds only strings.
            property != null && valueName(state, property) == value
        }
    }

    /**
     * Calls back with each property name that the container has no property for.
     */
    fun forAbsent(container: BlockStateContainer, consumer: (String) -> Unit) {
        // Names are reported in JSON order, because associate keeps insertion order.
        properties.keys.filter { container.func_185920_a(it) == null }.forEach(consumer)
    }

    fun toJsonElement(): JsonElement {
        val json = JsonObject()
        properties.forEach { (name, value) -> json.addProperty(name, value) }
        return json
    }

    /**
     * The type parameter ties the property's T to the value read from the state, so the value can
     * be handed back to the same property for naming.
     */
    private fun <T : Comparable<T>> valueName(state: IBlockState, property: IProperty<T>) =
            property.func_177702_a(state.func_177229_b(property))

    companion object {
        @JvmStatic
        fun deserializeProperties(json: JsonElement?): StatePropertiesPredicate {
            // A missing or JSON-null properties element gives an empty predicate.
            if (json == null || json.isJsonNull) return StatePropertiesPredicate(emptyMap())
            // A non-object element makes asJsonObject throw IllegalStateException, and an object
            // given as a value makes asString throw.
            return StatePropertiesPredicate(json.asJsonObject.entrySet().associate { it.key to it.value.asString })
        }
    }
}
