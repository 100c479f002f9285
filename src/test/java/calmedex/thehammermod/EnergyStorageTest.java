/*
 * Checks the energy capability of the energy tools: the storage is an EnergyItem, the charge lives
 * in the stack's "energy" tag, and the capacity is 10000 unless an "energy_max" tag sets it. The
 * bar width follows the charge. Each test calls HostBoot.get() before creating a stack, so the
 * items are registered.
 */
package calmedex.thehammermod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.junit.jupiter.api.Test;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.loading.HostBoot;

import calmedex.thehammermod.energy.EnergyItem;
import calmedex.thehammermod.init.initItems;

/** Job 11: the energy capability of an energy tool, its charge in NBT and its bar. */
class EnergyStorageTest {

    /**
     * Looks the capability up again on each call; orElse(null) yields null for a stack without it.
     */
    private static IEnergyStorage energy(ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.ENERGY).orElse(null);
    }

    @Test
    void chargeMovesTheStackTagAndTheBar() {
        HostBoot.get();
        ItemStack stack = new ItemStack(initItems.HAMMER_ENERGY.get());
        IEnergyStorage energy = energy(stack);
        assertInstanceOf(EnergyItem.class, energy);
        assertEquals(10000, energy.getMaxEnergyStored());

        assertEquals(5000, energy.receiveEnergy(5000, false));
        assertEquals(5000, stack.m_41783_().m_128451_("energy"));
        // Half of the 10000 capacity shows as bar width 6, while a full store shows 13 in the next
        // test.
        assertEquals(6, stack.m_41720_().m_142158_(stack));
        assertEquals(2000, energy.extractEnergy(2000, false));
        assertEquals(3000, stack.m_41783_().m_128451_("energy"));
        assertEquals(0, energy.extractEnergy(3001, false), "more than is stored takes nothing");
        assertEquals(3000, energy.getEnergyStored());
        // The copy reads the same 3000, because the charge comes from the copied tag.
        assertEquals(3000, energy(stack.m_41777_()).getEnergyStored(), "the charge travels with the stack's tag");
    }

    @Test
    void energyMaxTagSetsTheCapacity() {
        HostBoot.get();
        ItemStack stack = new ItemStack(initItems.PAXEL_ENERGY.get());
        // The tag is written before the capability is first read, so the capacity is 2000:
        // receiving 5000 takes only 2000, and the full store gives bar width 13.
        stack.m_41784_().m_128405_("energy_max", 2000);
        assertEquals(2000, energy(stack).getMaxEnergyStored());
        assertEquals(2000, energy(stack).receiveEnergy(5000, false));
        assertEquals(13, stack.m_41720_().m_142158_(stack));
    }
}
