// Stand-in for the Minecraft host, written for this project (not the game's code).

package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * An item, a count, an NBT tag and the capability provider its item gave it when the stack was
 * made. Damage is read and written through the item (Forge's routing).
 */
public class ItemStack implements ICapabilityProvider {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    private final Item item;
    private int count;
    private CompoundTag tag;
    private final ICapabilityProvider capabilities;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        this.capabilities = this.item == null ? null : this.item.initCapabilities(this, null);
        if (this.item != null && this.item.isDamageable(this)) setDamageValue(m_41773_());
    }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void m_41774_(int amount) { count -= amount; }
    public boolean m_41619_() { return item == null || item == Items.AIR || count <= 0; }
    public int getMaxStackSize() { return m_41720_().getMaxStackSize(); }

    public boolean m_41782_() { return !m_41619_() && tag != null; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public boolean m_204117_(TagKey<Item> tagKey) { return ForgeRegistries.ITEMS.tags().getTag(tagKey).contains(m_41720_()); }

    public boolean isDamageableItem() { return !m_41619_() && item.isDamageable(this); }
    public int m_41773_() { return item.getDamage(this); }
    public void setDamageValue(int damage) { item.setDamage(this, damage); }
    public int m_41776_() { return item.getMaxDamage(this); }

    /** Damages the stack on the server side (never for a creative player); at its maximum it breaks and shrinks. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || (entity instanceof Player player && player.m_7500_()) || !isDamageableItem()) return;
        // Adds the amount directly: unlike Minecraft, no Unbreaking roll cancels points, the
        // item's Forge damage hook is not consulted, and no broken-item stat is awarded.
        int damage = m_41773_() + amount;
        setDamageValue(damage);
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            count--;
            setDamageValue(0);
        }
    }

    public void m_41686_(Level level, BlockState state, BlockPos pos, Player player) { m_41720_().m_6813_(this, level, state, pos, player); }

    public float getDestroySpeed(BlockState state) { return m_41720_().m_8102_(this, state); }
    public boolean isCorrectToolForDrops(BlockState state) { return m_41720_().isCorrectToolForDrops(this, state); }
    public boolean onBlockStartBreak(BlockPos pos, Player player) { return !m_41619_() && item.onBlockStartBreak(this, pos, player); }
    public boolean canPerformAction(ToolAction action) { return !m_41619_() && item.canPerformAction(this, action); }
    public int getEnchantmentLevel(Enchantment enchantment) { return EnchantmentHelper.getTagEnchantmentLevel(enchantment, this); }

    @Override public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(capability, side);
    }

    /** A copy with its own tag; its item makes it a new capability provider from that tag. */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        // The copy's capability provider is made by its item with no saved data, so capability
        // state is not carried over; Forge's copy passes the serialized capabilities along.
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        // Compares item and tag only; Forge's version also requires the stacks' capability data to
        // match.
        return m_41656_(a, b) && java.util.Objects.equals(a.tag, b.tag);
    }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
