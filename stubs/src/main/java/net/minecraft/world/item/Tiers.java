// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers implements Tier {
    WOOD(0, 59, 2.0f, 0.0f, 15, () -> tag("planks")),
    STONE(1, 131, 4.0f, 1.0f, 5, () -> tag("stone_tool_materials")),
    IRON(2, 250, 6.0f, 2.0f, 14, () -> Ingredient.m_43929_(Items.IRON_INGOT)),
    DIAMOND(3, 1561, 8.0f, 3.0f, 10, () -> Ingredient.m_43929_(Items.DIAMOND)),
    GOLD(0, 32, 12.0f, 0.0f, 22, () -> Ingredient.m_43929_(Items.GOLD_INGOT)),
    NETHERITE(4, 2031, 9.0f, 4.0f, 15, () -> Ingredient.m_43929_(Items.NETHERITE_INGOT));

    private final int level, uses, enchantmentValue;
    private final float speed, damage;
    /** Read when asked, as the items don't exist yet when the tiers are made. */
    private final Supplier<Ingredient> repairIngredient;

    Tiers(int level, int uses, float speed, float damage, int enchantmentValue, Supplier<Ingredient> repairIngredient) {
        this.level = level; this.uses = uses; this.speed = speed; this.damage = damage;
        this.enchantmentValue = enchantmentValue; this.repairIngredient = repairIngredient;
    }

    private static Ingredient tag(String name) { return Ingredient.m_204132_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(name))); }

    @Override public int m_6609_() { return uses; }
    @Override public float m_6624_() { return speed; }
    @Override public float m_6631_() { return damage; }
    @Override public int m_6604_() { return level; }
    @Override public int m_6601_() { return enchantmentValue; }
    /**
     * A new Ingredient is built on each call, where the game's Tiers builds it once and hands back
     * that same one after.
     */
    @Override public Ingredient m_6282_() { return repairIngredient.get(); }
}
