// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/** Enchantments live in the stack's tag: "Enchantments" (or "StoredEnchantments" on a book), id to level. */
public class EnchantmentHelper {
    private static String key(ItemStack stack) { return stack.m_41720_() == Items.ENCHANTED_BOOK ? "StoredEnchantments" : "Enchantments"; }

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> result = new LinkedHashMap<>();
        if (stack.m_41782_()) {
            CompoundTag list = stack.m_41783_().getCompound(key(stack));
            for (String id : list.getAllKeys()) {
                Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(id));
                if (enchantment != null) result.put(enchantment, list.m_128451_(id));
            }
        }
        return result;
    }

    public static int getTagEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_() || !stack.m_41782_()) return 0;
        return stack.m_41783_().getCompound("Enchantments").m_128451_(String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
    }

    /** Writes the enchantment into the stack's (or book's) tag. */
    public static void enchant(ItemStack stack, Enchantment enchantment, int level) {
        CompoundTag tag = stack.m_41784_();
        CompoundTag list = tag.getCompound(key(stack));
        list.m_128405_(String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)), level);
        tag.put(key(stack), list);
    }
}
