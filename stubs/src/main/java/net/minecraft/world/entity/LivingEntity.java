// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final RandomSource random = RandomSource.create(42);

    public LivingEntity(Level level) { super(level); }

    /**
     * Always the empty stack here; Minecraft returns the main-hand slot's item.
     */
    public ItemStack m_21205_() { return ItemStack.f_41583_; }

    public RandomSource m_217043_() { return random; }

    public InteractionHand m_7655_() { return InteractionHand.MAIN_HAND; }

    public void m_21166_(EquipmentSlot slot) { m_9236_().record("break event " + slot); }

    public void m_21190_(InteractionHand hand) { m_9236_().record("break event " + hand); }
}
