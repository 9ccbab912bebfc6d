/*
 * Tests that WrappingTileEntityType keeps one type per class, creates instances only of classes
 * with a no-argument constructor, and finds a block entity only when it is an instance of its
 * class. Also tests that a type built with TileEntityType.Builder creates through its factory.
 */
package net.minecraft.tileentity

import java.io.File
import net.minecraft.util.math.BlockPos
import net.minecraft.world.WorldServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class TileEntityTypeTest {
    class Altar : TileEntity()
    class Cauldron(val size: Int) : TileEntity()

    @Test
    fun wrappingTypeCreatesAndFinds() {
        val type = WrappingTileEntityType[Altar::class.java]
        assertSame(type, WrappingTileEntityType[Altar::class.java])
        assertTrue(type.create() is Altar)
        /**
         * Cauldron has no no-argument constructor, so create has to give null rather than throw.
         */
        assertNull(WrappingTileEntityType[Cauldron::class.java].create())

        val world = WorldServer(File("."))
        val altar = Altar()
        world.func_175690_a(BlockPos(1, 2, 3), altar)
        assertSame(altar, type.getAt(world, BlockPos(1, 2, 3)))
        assertNull(WrappingTileEntityType[Cauldron::class.java].getAt(world, BlockPos(1, 2, 3)))
    }

    @Test
    fun builtTypeCallsFactory() {
        var calls = 0
        // calls counts how often the factory runs, and a single create must run it exactly once.
        val type = TileEntityType.Builder.create({ calls++; Cauldron(3) }).entity(Cauldron::class.java).build(null)
        assertNotNull(type.create())
        assertTrue(calls == 1)
    }
}
