/*
 * Stand-in for the game's block properties (Minecraft 1.12.2), not part of the mod: PropertyString
 * is the one concrete kind.
 */
package net.minecraft.block.properties

import java.util.Optional

interface IProperty<T : Comparable<T>> {
    fun func_177701_a(): String

    fun func_177700_c(): Collection<T>

    fun func_177702_a(value: T): String

    fun func_185929_b(value: String): Optional<T>
}

class PropertyString(private val name: String, vararg values: String) : IProperty<String> {
    private val values = values.toList()

    override fun func_177701_a() = name

    override fun func_177700_c() = values

    override fun func_177702_a(value: String) = value

    override fun func_185929_b(value: String): Optional<String> = Optional.ofNullable(value.takeIf { it in values })

    override fun toString() = name
}
