/*
 * Registers the mod's global loot modifier codec as thehammermod:hammer_modifier, the name loot
 * modifier JSON gives in its "type" field.
 */
package calmedex.thehammermod.init;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import calmedex.thehammermod.recipes.HammerLootModifier;

public class initLootModifiers {

    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "thehammermod");
    /**
     * CODEC is passed as the supplier itself, so it must be a Supplier of the codec.
     */
    public static final RegistryObject<Codec<? extends HammerLootModifier>> HAMMER_MODIFIER = LOOT_MODIFIERS.register("hammer_modifier", HammerLootModifier.CODEC);
}
