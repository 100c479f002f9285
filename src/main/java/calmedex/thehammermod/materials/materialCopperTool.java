package calmedex.thehammermod.materials;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Copper tool material, between stone and iron: it harvests what stone tools harvest, lasts longer
 * and digs faster than stone, but less than iron.
 */
public enum materialCopperTool implements Tier {
    COPPER(1, 190, 5.0F, 1.5F, 10);

    private final int level;
    private final int uses;
    private final float speed;
    private final float attackDamageBonus;
    private final int enchantmentValue;

    materialCopperTool(int level, int uses, float speed, float attackDamageBonus, int enchantmentValue) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
        this.enchantmentValue = enchantmentValue;
    }

    @Override
    public int m_6609_() {
        return uses;
    }

    @Override
    public float m_6624_() {
        return speed;
    }

    @Override
    public int m_6604_() {
        return level;
    }

    @Override
    public float m_6631_() {
        return attackDamageBonus;
    }

    @Override
    public int m_6601_() {
        return enchantmentValue;
    }

    /**
     * Repaired with copper ingots.
     */
    @Override
    public Ingredient m_6282_() {
        return Ingredient.m_43929_(Items.f_151052_);
    }
}
