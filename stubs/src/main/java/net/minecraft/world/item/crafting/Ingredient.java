// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/** The items a recipe slot accepts: listed items, or an item tag (read when tested). */
public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;
    private final TagKey<Item> tag;

    private Ingredient(List<Item> items, TagKey<Item> tag) {
        this.items = items;
        this.tag = tag;
    }

    /** {"item": id}, {"tag": id}, or an array of those. */
    public static Ingredient m_43917_(JsonElement json) {
        List<Item> list = new ArrayList<>();
        TagKey<Item> tag = null;
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("tag")) {
                tag = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(object.get("tag").getAsString()));
            } else {
                list.add(ShapedRecipe.m_151278_(object));
            }
        }
        return new Ingredient(list, tag);
    }

    /** of: the listed items. */
    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::m_5456_).toList(), null);
    }

    /** of: the items of a tag. */
    public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(List.of(), tag); }

    /** toNetwork: the count, then each item as a stack (a tag goes as the items it holds now). */
    public void m_43923_(FriendlyByteBuf buffer) {
        ItemStack[] stacks = m_43908_();
        buffer.m_130130_(stacks.length);
        for (ItemStack stack : stacks) buffer.m_130055_(stack);
    }

    /** fromNetwork: what m_43923_ wrote. */
    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        List<Item> list = new ArrayList<>();
        for (int i = buffer.m_130242_(); i > 0; i--) list.add(buffer.m_130267_().m_41720_());
        return new Ingredient(list, null);
    }

    public ItemStack[] m_43908_() {
        List<Item> all = new ArrayList<>(items);
        if (tag != null) ForgeRegistries.ITEMS.tags().getTag(tag).stream().forEach(all::add);
        return all.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }

    @Override public boolean test(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return false;
        return items.contains(stack.m_41720_()) || (tag != null && stack.m_204117_(tag));
    }
}
