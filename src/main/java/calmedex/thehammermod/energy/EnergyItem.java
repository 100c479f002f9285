package calmedex.thehammermod.energy;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.energy.EnergyStorage;

/**
 * Forge energy store backed by an ItemStack: capacity and starting energy come from the stack's
 * "energy_max" and "energy" keys when present, and every non-simulated transfer writes the new
 * amount back under "energy" so it stays with the stack.
 */
public class EnergyItem extends EnergyStorage {

    private final ItemStack stack;

    public EnergyItem(ItemStack stack, int capacity) {
        // Per-call transfer limits are Integer.MAX_VALUE, so only stored energy and capacity bound
        // a transfer.
        super(getMaxCapacity(stack, capacity), Integer.MAX_VALUE, Integer.MAX_VALUE);
        this.stack = stack;
        this.energy = stack.m_41782_() ? stack.m_41783_().m_128451_("energy") : 0;
    }

    private static int getMaxCapacity(ItemStack stack, int capacity) {
        if (stack.m_41782_() && stack.m_41783_().m_128441_("energy_max")) {
            return stack.m_41783_().m_128451_("energy_max");
        } else {
            return capacity;
        }
    }
    
    public void updatedMaxEnergy( int max ) {
    	stack.m_41784_().m_128405_("energy_max", max);
    	this.capacity = max;
    	this.receiveEnergy(1, false);
    }
    
    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        int energyLeft = this.getEnergyStored() - maxExtract;
        // Extraction is all or nothing: asking for 50 with 30 stored returns 0, not 30.
        if (energyLeft < 0 ) return 0;
        
    	int energyExtracted = super.extractEnergy(maxExtract, simulate);
        if (!simulate) {
            stack.m_41784_().m_128405_("energy", energy );
        }
        return energyExtracted;
    }
    
    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        int energyLeft = this.getEnergyStored() + maxReceive;
        // The int sum wraps negative past Integer.MAX_VALUE (for example 1 stored plus
        // Integer.MAX_VALUE requested), and then nothing is received.
        if (energyLeft < 0 ) return 0;
    	
        int energyInserted = super.receiveEnergy(maxReceive, simulate);
        if (!simulate) {
            stack.m_41784_().m_128405_("energy", energy );
        }
        return energyInserted;
    }
    
}
