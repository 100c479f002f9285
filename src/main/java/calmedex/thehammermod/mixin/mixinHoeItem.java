package calmedex.thehammermod.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Same HEAD/RETURN pair as the axe and shovel mixins, applied to HoeItem.useOn.
 */
@Mixin(HoeItem.class)
public class mixinHoeItem {

    /**
     * This one field serves every client-side useOn call on this item, so the server thread of a
     * single-player game never writes it. RETURN reads whatever the latest HEAD stored.
     */
    BlockState blockState = null;
    // remember the block before useOn changes it, for the particles afterwards
    @Inject(at = @At("HEAD"), method = "useOn")
    private void onUseHead(UseOnContext context, CallbackInfoReturnable<InteractionResult> cir) {
        if (context.m_43725_().f_46443_) blockState = context.m_43725_().m_8055_(context.m_8083_());
    }
    @OnlyIn(Dist.CLIENT)
    @Inject(at = @At("RETURN"), method = "useOn")
    private void onUseReturn(UseOnContext context, CallbackInfoReturnable<InteractionResult> cir) {
        // The saved state is used only on SUCCESS. Otherwise it stays until the next HEAD
        // overwrites it.
        if(cir.getReturnValue() == InteractionResult.SUCCESS) {
            Minecraft.m_91087_().f_91061_.m_107355_(context.m_8083_(),blockState);
        }
    }
}
