/*
 * Stand-in for the game's NBT classes (Minecraft 1.12.2), not part of the mod: a compound is a
 * plain map of named values.
 */
package net.minecraft.nbt

import net.minecraft.block.properties.IProperty
import net.minecraft.block.state.IBlockState
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraftforge.fml.common.registry.ForgeRegistries

open class NBTBase

class NBTTagCompound : NBTBase() {
    private val values = HashMap<String, Any>()

    fun func_150296_c(): Set<String> = values.keys

    fun func_74764_b(key: String) = values.containsKey(key)

    fun func_74768_a(key: String, value: Int) { values[key] = value }

    /**
     * Only an Int is read here, whereas the game's getInteger also converts other number tags.
     */
    fun func_74762_e(key: String) = values[key] as? Int ?: 0

    fun func_74776_a(key: String, value: Float) { values[key] = value }

    fun func_74760_g(key: String) = values[key] as? Float ?: 0f

    fun func_74778_a(key: String, value: String) { values[key] = value }

    fun func_74779_i(key: String) = values[key] as? String ?: ""

    fun func_74782_a(key: String, value: NBTBase) { values[key] = value }

    fun func_74775_l(key: String) = values[key] as? NBTTagCompound ?: NBTTagCompound()
}

object NBTUtil {
    @JvmStatic
    fun func_186859_a(pos: BlockPos) = NBTTagCompound().apply {
        func_74768_a("X", pos.x)
        func_74768_a("Y", pos.y)
        func_74768_a("Z", pos.z)
    }

    @JvmStatic
    fun func_186861_c(tag: NBTTagCompound) = BlockPos(tag.func_74762_e("X"), tag.func_74762_e("Y"), tag.func_74762_e("Z"))

    @JvmStatic
    fun func_190008_d(tag: NBTTagCompound): IBlockState {
        val name = ResourceLocation(tag.func_74779_i("Name"))
        // An unregistered name throws here, whereas the game's block registry falls back to air.
        val block = ForgeRegistries.BLOCKS.getValue(name) ?: throw IllegalArgumentException("Unknown block $name")
        val properties = tag.func_74775_l("Properties")
        var state = block.func_176223_P()
        for (key in properties.func_150296_c()) {
            val property = block.func_176194_O().func_185920_a(key) ?: continue
            state = withValue(state, property, properties.func_74779_i(key))
        }
        return state
    }

    private fun <T : Comparable<T>> withValue(state: IBlockState, property: IProperty<T>, value: String) =
            property.func_185929_b(value).map { state.func_177226_a(property, it) }.orElse(state)

    private fun <T : Comparable<T>> nameOf(state: IBlockState, property: IProperty<T>) = property.func_177702_a(state.func_177229_b(property))

    @JvmStatic
    fun func_190009_a(tag: NBTTagCompound, state: IBlockState): NBTTagCompound {
        tag.func_74778_a("Name", state.func_177230_c().registryName.toString())
        val properties = NBTTagCompound()
        for (property in state.func_177228_b().keys)
            properties.func_74778_a(property.func_177701_a(), nameOf(state, property))
        // Properties is always written here, whereas the game leaves it out for a block with no
        // properties.
        tag.func_74782_a("Properties", properties)
        return tag
    }
}
