/*
 * Attaches a Forge energy store to an item stack: the LazyOptional builds one EnergyItem from the
 * stack and capacity on first use, and every ENERGY query gets that same instance cast to the
 * asked type, while other capabilities get an empty optional.
 */
package calmedex.thehammermod.energy;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hands out one EnergyItem for the stack, made on first request, for the energy capability only.
 */
public class EnergyProvider implements ICapabilityProvider {

    private final LazyOptional<EnergyItem> energy;

    public EnergyProvider(ItemStack stack, int capacity) {
        // The supplier is not run at construction, so a stack that is never asked for energy never
        // builds its store.
        energy = LazyOptional.of(() -> new EnergyItem(stack, capacity));
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        return cap == ForgeCapabilities.ENERGY ? energy.cast() : LazyOptional.empty();
    }
}
