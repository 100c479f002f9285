/*
 * Client-to-server message that steps a number stored under "Mode" in the tag of the sender's
 * m_21205_ stack up or down by one, wraps it, and reports the resulting area size to that player.
 * The single boolean is written by onWrite and read back by the buffer constructor, so the two
 * must stay in the same order and type. onMessage runs the change through enqueueWork and marks
 * the packet handled even when there is no sender.
 */
package calmedex.thehammermod.messages;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import calmedex.thehammermod.TheHammerMod;

public class C2S_ScrollMode
{
    /**
     * Direction of the step: true adds one to the mode, false subtracts one.
     */
    boolean isScrollUp;
    public C2S_ScrollMode(boolean isScrollUp)
    {
        this.isScrollUp = isScrollUp;
    }
    public C2S_ScrollMode(FriendlyByteBuf buf)
    {
        this.isScrollUp = buf.readBoolean();
    }
    public void onWrite(FriendlyByteBuf buf)
    {
        buf.writeBoolean(this.isScrollUp);
    }
    public void onMessage( Supplier <NetworkEvent.Context> context)
    {
        ServerPlayer player = context.get().getSender();
        if(player != null){
            context.get().enqueueWork(()->{
                ItemStack itemStack = player.m_21205_();
                int mode = itemStack.m_41784_().m_128451_("Mode");

                if(this.isScrollUp) mode++;
                else {
                    mode--;
                }

                // wrap around between 0 and the largest area size
                int max = TheHammerMod.getAOEMaxSize(itemStack);
                // Wraps both ways. With max 2, scrolling up from 2 gives 0 and scrolling down from
                // 0 gives 2.
                if(mode > max){
                    mode = 0;
                }  if (mode<0) {
                    mode = max;
            }
                // Stores the wrapped mode back under the same key it was read from.
                itemStack.m_41783_().m_128405_("Mode",mode);


                // Side length of the square area: mode 0 gives 1x1, mode 1 gives 3x3, mode 2 gives
                // 5x5.
                int aoeSize = 1 + mode * 2;
                // The size is passed as "NxN" text into the translation key and shown in green.
                player.m_5661_(Component.m_237110_("tip.thehammermod.aoe", aoeSize + "x" + aoeSize).m_130940_(ChatFormatting.GREEN), true);
            });
        }
        // Marked handled even without a sender, so the packet is consumed either way.
        context.get().setPacketHandled(true);
    }

}
