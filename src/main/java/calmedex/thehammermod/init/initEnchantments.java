package calmedex.thehammermod.init;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import calmedex.thehammermod.enchantments.enchDiggersAoe;
import calmedex.thehammermod.enchantments.enchDiggersMagnet;
import calmedex.thehammermod.enchantments.enchDiggersMelter;
import calmedex.thehammermod.enchantments.enchDiggersVoid;
import calmedex.thehammermod.enchantments.enchLumbersPlanker;
import calmedex.thehammermod.enchantments.enchLumbersStripper;
import calmedex.thehammermod.enchantments.enchMinersDelight;

/**
 * Registers seven enchantments under the "thehammermod" namespace through one deferred register.
 * Each RegistryObject is a handle that resolves only after ENCHANTS has fired on the mod event
 * bus. Constructors are passed as method references, so no enchantment instance exists before
 * registration.
 */
public class initEnchantments {
	
	public static final DeferredRegister<Enchantment> ENCHANTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "thehammermod");
	
	/**
	 * The string is the registry path and gives ids such as thehammermod:diggers_aoe. Renaming it
	 * changes the id that saved items refer to.
	 */
	public static final RegistryObject<Enchantment> DIGGERS_AOE = ENCHANTS.register("diggers_aoe", enchDiggersAoe::new );
	public static final RegistryObject<Enchantment> DIGGERS_MELTER = ENCHANTS.register("diggers_melter", enchDiggersMelter::new );
	public static final RegistryObject<Enchantment> MINERS_DELIGHT = ENCHANTS.register("miners_delight", enchMinersDelight::new );
	public static final RegistryObject<Enchantment> DIGGERS_VOID = ENCHANTS.register("diggers_void", enchDiggersVoid::new );
	public static final RegistryObject<Enchantment> DIGGERS_MAGNET = ENCHANTS.register("diggers_magnet", enchDiggersMagnet::new );
	
	/**
	 * The two lumber enchantments are registered the same way as the digger ones.
	 */
	public static final RegistryObject<Enchantment> LUMBERS_PLANKER = ENCHANTS.register("lumbers_planker", enchLumbersPlanker::new );
	public static final RegistryObject<Enchantment> LUMBERS_STRIPPER = ENCHANTS.register("lumbers_stripper", enchLumbersStripper::new );
}
