package calmedex.thehammermod.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the mod's single creative tab through a deferred register under the "thehammermod"
 * namespace, and, as with any DeferredRegister, it must be attached to the mod event bus for the
 * tab to exist. The builder chain runs inside the registration supplier, so the initItems entries
 * are looked up with get() only when the tab is created, and those items must already be
 * registered by then.
 */
public class initCreativeTab {

	/**
	 * Registries.f_279569_ is passed as the registry key, and entries are created only when this
	 * deferred register fires.
	 */
	public static final DeferredRegister<CreativeModeTab> TAB_GROUP = DeferredRegister.create(Registries.f_279569_, "thehammermod");
	
	/**
	 * The registry name "tabs" gives the id thehammermod:tabs.
	 */
	public static final RegistryObject<CreativeModeTab> TAB = TAB_GROUP.register("tabs",() -> 
	CreativeModeTab.builder()
	.m_257737_(() -> new ItemStack(initItems.HAMMER_COPPER.get()))
	.m_257941_(Component.m_237115_("itemGroup.thehammermod"))
	.m_257501_((parameters, output) -> {
		output.m_246342_( new ItemStack(initItems.SHEARS_ENERGY.get()) );
		output.m_246342_( new ItemStack(initItems.BRUSH_ENERGY.get()) );
		// Handles come in seven materials, and there is no energy handle.
		output.m_246342_( new ItemStack(initItems.HANDLE_WOODEN.get()) );
		output.m_246342_( new ItemStack(initItems.HANDLE_STONE.get()) );
		output.m_246342_( new ItemStack(initItems.HANDLE_IRON.get()) );
		output.m_246342_( new ItemStack(initItems.HANDLE_GOLDEN.get()) );
		output.m_246342_( new ItemStack(initItems.HANDLE_DIAMOND.get()) );
		output.m_246342_( new ItemStack(initItems.HANDLE_NETHERITE.get()) );
		output.m_246342_( new ItemStack(initItems.HANDLE_COPPER.get()) );
		
		// Each tool family from here on uses the same eight-entry order (wooden, stone, iron,
		// golden, diamond, netherite, copper, energy), so a new material belongs in the same slot
		// in every family to keep that order consistent.
		output.m_246342_( new ItemStack(initItems.HAMMER_WOODEN.get()) );
		output.m_246342_( new ItemStack(initItems.HAMMER_STONE.get()) );
		output.m_246342_( new ItemStack(initItems.HAMMER_IRON.get()) );
		output.m_246342_( new ItemStack(initItems.HAMMER_GOLDEN.get()) );
		output.m_246342_( new ItemStack(initItems.HAMMER_DIAMOND.get()) );
		output.m_246342_( new ItemStack(initItems.HAMMER_NETHERITE.get()) );
		output.m_246342_( new ItemStack(initItems.HAMMER_COPPER.get()) );
		output.m_246342_( new ItemStack(initItems.HAMMER_ENERGY.get()) );

		output.m_246342_( new ItemStack(initItems.EXCAVATOR_WOODEN.get()) );
		output.m_246342_( new ItemStack(initItems.EXCAVATOR_STONE.get()) );
		output.m_246342_( new ItemStack(initItems.EXCAVATOR_IRON.get()) );
		output.m_246342_( new ItemStack(initItems.EXCAVATOR_GOLDEN.get()) );
		output.m_246342_( new ItemStack(initItems.EXCAVATOR_DIAMOND.get()) );
		output.m_246342_( new ItemStack(initItems.EXCAVATOR_NETHERITE.get()) );
		output.m_246342_( new ItemStack(initItems.EXCAVATOR_COPPER.get()) );
		output.m_246342_( new ItemStack(initItems.EXCAVATOR_ENERGY.get()) );
		
		output.m_246342_( new ItemStack(initItems.LUMBER_WOODEN.get()) );
		output.m_246342_( new ItemStack(initItems.LUMBER_STONE.get()) );
		output.m_246342_( new ItemStack(initItems.LUMBER_IRON.get()) );
		output.m_246342_( new ItemStack(initItems.LUMBER_GOLDEN.get()) );
		output.m_246342_( new ItemStack(initItems.LUMBER_DIAMOND.get()) );
		output.m_246342_( new ItemStack(initItems.LUMBER_NETHERITE.get()) );
		output.m_246342_( new ItemStack(initItems.LUMBER_COPPER.get()) );
		output.m_246342_( new ItemStack(initItems.LUMBER_ENERGY.get()) );
		
		output.m_246342_( new ItemStack(initItems.SICKLE_WOODEN.get()) );
		output.m_246342_( new ItemStack(initItems.SICKLE_STONE.get()) );
		output.m_246342_( new ItemStack(initItems.SICKLE_IRON.get()) );
		output.m_246342_( new ItemStack(initItems.SICKLE_GOLDEN.get()) );
		output.m_246342_( new ItemStack(initItems.SICKLE_DIAMOND.get()) );
		output.m_246342_( new ItemStack(initItems.SICKLE_NETHERITE.get()) );
		output.m_246342_( new ItemStack(initItems.SICKLE_COPPER.get()) );
		output.m_246342_( new ItemStack(initItems.SICKLE_ENERGY.get()) );
		
		// An item registered in initItems but not listed here does not appear in this tab.
		output.m_246342_( new ItemStack(initItems.PAXEL_WOODEN.get()) );
		output.m_246342_( new ItemStack(initItems.PAXEL_STONE.get()) );
		output.m_246342_( new ItemStack(initItems.PAXEL_IRON.get()) );
		output.m_246342_( new ItemStack(initItems.PAXEL_GOLDEN.get()) );
		output.m_246342_( new ItemStack(initItems.PAXEL_DIAMOND.get()) );
		output.m_246342_( new ItemStack(initItems.PAXEL_NETHERITE.get()) );
		output.m_246342_( new ItemStack(initItems.PAXEL_COPPER.get()) );
		output.m_246342_( new ItemStack(initItems.PAXEL_ENERGY.get()) );
	}).m_257652_());

}
