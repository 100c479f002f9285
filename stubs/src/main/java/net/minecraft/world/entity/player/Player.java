// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private boolean operator;
    private int experience;
    /** The last action-bar text, and every chat line, as shown to the player. */
    public Component actionBar;
    public final List<Component> chat = new ArrayList<>();

    protected Player(Level level) { super(level); }

    public Inventory m_150109_() { return inventory; }

    @Override public ItemStack m_21205_() { return inventory.getSelected(); }

    @Override public float getEyeHeight() { return 1.62f; }

    public abstract boolean m_7500_();

    /** Reach for blocks: 4.5, or 5 in creative. */
    public double getBlockReach() { return m_7500_() ? 5.0 : 4.5; }

    public boolean m_36187_(Level level, BlockPos pos, GameType gameType) { return gameType == GameType.ADVENTURE || gameType == GameType.SPECTATOR; }

    public boolean m_36337_() { return operator && m_7500_(); }

    public void setOperator(boolean operator) { this.operator = operator; }

    public void m_5661_(Component message, boolean toActionBar) {
        if (toActionBar) actionBar = message; else chat.add(message);
    }

    public void m_6756_(int points) { experience += points; }

    public int getExperience() { return experience; }
}
