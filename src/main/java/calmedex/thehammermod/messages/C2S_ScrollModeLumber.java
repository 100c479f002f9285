/*
 * Client-to-server message that flips a "Mode" value in the tag of the sender's m_21205_ stack
 * between 0 and 1 and tells that player which mode is now active. The boolean travels through
 * onWrite and the buffer constructor in matching order. The change itself runs inside enqueueWork,
 * and the packet is marked handled whether or not a sender exists.
 */
package calmedex.thehammermod.messages;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class C2S_ScrollModeLumber {



    boolean isScrollUp;
    public C2S_ScrollModeLumber(boolean isScrollUp)
    {
        this.isScrollUp = isScrollUp;
    }
    public C2S_ScrollModeLumber(FriendlyByteBuf buf)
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

                // Either direction moves by one, and with only 0 and 1 allowed, any step from a
                // valid mode lands on the other one.
                if(this.isScrollUp) mode++;
                else {
                    mode--;
                }

                // only two modes, toggled with wrap around
                int max = 1;
                // From 1, scrolling up gives 2, which becomes 0. From 0, scrolling down gives -1,
                // which becomes 1.
                if(mode > max){
                    mode = 0;
                }  if (mode<0) {
                    mode = max;
                }
                itemStack.m_41783_().m_128405_("Mode",mode);

                // Mode 1 shows the "single" tip and mode 0 shows the "fella" tip, both in green.
                player.m_5661_(Component.m_237115_(mode==1? "tip.thehammermod.single":"tip.thehammermod.fella" ).m_130940_(ChatFormatting.GREEN), true);
            });
        }
        context.get().setPacketHandled(true);
    }
}
