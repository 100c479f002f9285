// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;

/** Suspicious sand: brushing it uncovers the item hidden in it and leaves its base block. */
public class BrushableBlock extends Block {
    private final Block base;
    private final Item hidden;

    public BrushableBlock(Block base, Item hidden, Properties properties) {
        super(properties);
        this.base = base;
        this.hidden = hidden;
    }

    public Block getBaseBlock() { return base; }

    public Item getHiddenItem() { return hidden; }
}
