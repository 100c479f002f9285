// Stand-in for the Forge host, written for this project (not Forge's code).
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Event;

public class RenderHighlightEvent extends Event {
    private final LevelRenderer levelRenderer;
    private final PoseStack poseStack;

    protected RenderHighlightEvent(LevelRenderer levelRenderer, PoseStack poseStack) {
        this.levelRenderer = levelRenderer;
        this.poseStack = poseStack;
    }

    public LevelRenderer getLevelRenderer() { return levelRenderer; }
    public PoseStack getPoseStack() { return poseStack; }

    @Override public boolean isCancelable() { return true; }

    /** The outline of the block looked at is about to be drawn; cancel to draw your own. */
    public static class Block extends RenderHighlightEvent {
        private final BlockHitResult target;

        public Block(LevelRenderer levelRenderer, PoseStack poseStack, BlockHitResult target) {
            super(levelRenderer, poseStack);
            this.target = target;
        }

        public BlockHitResult getTarget() { return target; }
    }
}
