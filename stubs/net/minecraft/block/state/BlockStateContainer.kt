/*
 * Stand-in for the game's block states (Minecraft 1.12.2), not part of the mod: a state is a block
 * with one value for each of its properties.
 */
package net.minecraft.block.state

import net.minecraft.block.Block
import net.minecraft.block.properties.IProperty

interface IBlockState {
    fun func_177230_c(): Block

    fun func_177228_b(): Map<IProperty<*>, Comparable<*>>

    fun <T : Comparable<T>> func_177229_b(property: IProperty<T>): T

    fun <T : Comparable<T>> func_177226_a(property: IProperty<T>, value: T): IBlockState
}

class BlockStateContainer(private val block: Block, vararg properties: IProperty<*>) {
    private val properties = properties.associateBy { it.func_177701_a() }

    fun func_185920_a(name: String) = properties[name]

    fun func_177621_b(): IBlockState = StateImplementation(block, properties.values.associateWith { it.func_177700_c().first() })

    data class StateImplementation(private val block: Block, private val values: Map<IProperty<*>, Comparable<*>>) : IBlockState {
        override fun func_177230_c() = block

        override fun func_177228_b() = values

        @Suppress("UNCHECKED_CAST")
        override fun <T : Comparable<T>> func_177229_b(property: IProperty<T>) =
                values[property] as T? ?: throw IllegalArgumentException("Cannot get property $property")

        override fun <T : Comparable<T>> func_177226_a(property: IProperty<T>, value: T): IBlockState {
            require(property in values && value in property.func_177700_c()) { "Cannot set property $property to $value" }
            // Each change builds a new state that equals others by value, whereas the game returns
            // shared, pre-built states that compare by identity.
            return StateImplementation(block, values + (property to value))
        }
    }
}
