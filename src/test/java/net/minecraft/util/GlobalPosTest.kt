/*
 * Tests that GlobalPos compares and hashes by dimension and position, round-trips through NBT with
 * the dimension id under "Dimension", prints the dimension's name before the position (-1 as
 * NETHER), and rejects an id that names no dimension.
 */
package net.minecraft.util

import net.minecraft.util.math.BlockPos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class GlobalPosTest {
    @Test
    fun savesLoadsAndComparesByValue() {
        val pos = GlobalPos.of(-1, BlockPos(1, 64, -3))
        assertEquals(GlobalPos.of(-1, BlockPos(1, 64, -3)), pos)
        assertEquals(GlobalPos.of(-1, BlockPos(1, 64, -3)).hashCode(), pos.hashCode())
        assertNotEquals(GlobalPos.of(0, BlockPos(1, 64, -3)), pos)

        val tag = pos.save()
        assertEquals(-1, tag.func_74762_e("Dimension"))
        assertEquals(pos, GlobalPos.load(tag))
        assertEquals("NETHER " + BlockPos(1, 64, -3), pos.toString())
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownDimensionThrows() {
        // The exception may come from of or from toString; either one passes.
        GlobalPos.of(7, BlockPos(0, 0, 0)).toString()
    }
}
