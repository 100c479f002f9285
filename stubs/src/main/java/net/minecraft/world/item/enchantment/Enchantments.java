// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    private static final EquipmentSlot[] HAND = {EquipmentSlot.MAINHAND};

    /**
     * Each enchantment here keeps the stub's default cost of 1 + 10 × level, where the game gives
     * each its own cost, such as a minimum of 15 for silk touch.
     */
    public static final Enchantment f_44962_ = register("mending", new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.BREAKABLE, HAND));
    public static final Enchantment f_44985_ = register("silk_touch", new Enchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.DIGGER, HAND) {
        @Override protected boolean m_5975_(Enchantment other) { return super.m_5975_(other) && other != f_44987_; }
    });
    public static final Enchantment f_44986_ = register("unbreaking", new Enchantment(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, HAND) {
        @Override public int m_6586_() { return 3; }
    });
    public static final Enchantment f_44987_ = register("fortune", new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER, HAND) {
        @Override public int m_6586_() { return 3; }
    });

    private static Enchantment register(String name, Enchantment enchantment) {
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(name), enchantment);
        return enchantment;
    }
}
