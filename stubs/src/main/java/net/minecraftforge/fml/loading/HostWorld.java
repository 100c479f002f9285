// Stand-in for the game's client and integrated server at play, written for this project: a
// server world and a client world with a player each, and player input as the game sends it.
package net.minecraftforge.fml.loading;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.BlockDestructionProgress;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * A fresh pair of worlds on the booted host. What the server changes (blocks, the inventory) is
 * copied to the client after each action; the client's own changes stay predictions until then.
 */
public class HostWorld {
    public final HostBoot host = HostBoot.get();
    public final ServerLevel serverLevel;
    public final ClientLevel clientLevel;
    public final ServerPlayer serverPlayer;
    public final LocalPlayer localPlayer;

    public HostWorld() {
        serverLevel = new ServerLevel(host.server, 1L);
        clientLevel = new ClientLevel(host.clientRecipes, 1L);
        serverPlayer = new ServerPlayer(serverLevel);
        localPlayer = new LocalPlayer(clientLevel);
        host.server.getPlayers().clear();
        host.server.getPlayers().add(serverPlayer);
        SimpleChannel.serverSender = () -> serverPlayer;
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91073_ = clientLevel;
        minecraft.f_91074_ = localPlayer;
        minecraft.f_91063_.m_109153_().setup(localPlayer);
        minecraft.f_91060_.f_109408_.clear();
        minecraft.f_91060_.drawn.clear();
        minecraft.f_91061_.spawned.clear();
    }

    public void setBlock(BlockPos pos, BlockState state) {
        serverLevel.m_7731_(pos, state, 3);
        sync();
    }

    /** Puts the stack in the selected hotbar slot of the server player. */
    public void hold(ItemStack stack) {
        serverPlayer.m_150109_().m_6836_(serverPlayer.m_150109_().selected, stack);
        sync();
    }

    public ItemStack held() { return serverPlayer.m_21205_(); }

    public void sneak(boolean sneaking) {
        localPlayer.setShiftKeyDown(sneaking);
        serverPlayer.setShiftKeyDown(sneaking);
    }

    /** Stands both players so that their eyes look at the centre of the block's face from the given distance. */
    public void lookAt(BlockPos pos, Direction face, double distance) {
        double x = pos.m_123341_() + 0.5 + face.stepX * (0.5 + distance);
        double y = pos.m_123342_() + 0.5 + face.stepY * (0.5 + distance);
        double z = pos.m_123343_() + 0.5 + face.stepZ * (0.5 + distance);
        double dx = -face.stepX, dy = -face.stepY, dz = -face.stepZ;
        float yRot = (float) Math.toDegrees(Math.atan2(-dx, dz));
        float xRot = (float) Math.toDegrees(-Math.asin(dy));
        for (Player player : new Player[]{serverPlayer, localPlayer}) {
            player.moveTo(x, y - player.getEyeHeight(), z, yRot, xRot);
        }
    }

    private BlockHitResult target(Player player) {
        Vec3 eye = player.m_146892_();
        double yaw = Math.toRadians(player.m_146908_()), pitch = Math.toRadians(player.m_146909_());
        double reach = player.getBlockReach();
        Vec3 end = eye.m_82520_(-Math.sin(yaw) * Math.cos(pitch) * reach, -Math.sin(pitch) * reach, Math.cos(yaw) * Math.cos(pitch) * reach);
        return player.m_9236_().m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
    }

    /**
     * The player breaks the block looked at: the server's game mode destroys it. Mining never ends,
     * so the game never asks, while the held tool's speed on it is 0.
     */
    public boolean breakBlock() {
        BlockHitResult hit = target(serverPlayer);
        if (hit.isMiss() || serverPlayer.m_21205_().getDestroySpeed(serverLevel.m_8055_(hit.m_82425_())) <= 0) return false;
        boolean result = serverPlayer.gameMode.m_9280_(hit.m_82425_());
        sync();
        return result;
    }

    /** Right-click on the block looked at: the held item's m_6225_ on the client, then on the server. */
    public InteractionResult useItemOn() {
        BlockHitResult clientHit = target(localPlayer);
        if (clientHit.isMiss()) return InteractionResult.PASS;
        localPlayer.m_21205_().m_41720_().m_6225_(new UseOnContext(clientLevel, localPlayer, InteractionHand.MAIN_HAND, localPlayer.m_21205_(), clientHit));
        BlockHitResult serverHit = target(serverPlayer);
        InteractionResult result = serverPlayer.m_21205_().m_41720_().m_6225_(new UseOnContext(serverLevel, serverPlayer, InteractionHand.MAIN_HAND, serverPlayer.m_21205_(), serverHit));
        sync();
        return result;
    }

    /** Right-click on a living entity of the server world. */
    public InteractionResult useItemOnEntity(LivingEntity entity) {
        InteractionResult result = serverPlayer.m_21205_().m_41720_().m_6880_(serverPlayer.m_21205_(), serverPlayer, entity, InteractionHand.MAIN_HAND);
        sync();
        return result;
    }

    /** One mouse-wheel step (positive up); true when a listener kept it from the game. */
    public boolean scroll(double delta) {
        boolean canceled = MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(delta));
        sync();
        return canceled;
    }

    public void pressKey(int key) { MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key)); }

    /** Marks the block looked at as being mined (crack stage 0..9), as the renderer tracks it. */
    public void startMining(int stage) {
        Minecraft.m_91087_().f_91060_.f_109408_.put(serverPlayer.hashCode(), new BlockDestructionProgress(target(localPlayer).m_82425_(), stage));
    }

    /**
     * Renders one frame's block highlight: the event for the block looked at; when no listener
     * cancels it, the game's own black outline is recorded. True when canceled.
     */
    public boolean renderFrame() {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91060_.drawn.clear();
        BlockHitResult hit = target(localPlayer);
        if (hit.isMiss()) return false;
        boolean canceled = MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Block(minecraft.f_91060_, new PoseStack(), hit));
        if (!canceled) minecraft.f_91060_.drawn.add(String.format(Locale.ROOT, "outline default %s", hit.m_82425_()));
        return canceled;
    }

    /** The server's blocks and the player's inventory, copied to the client. */
    public void sync() {
        clientLevel.getBlocks().clear();
        clientLevel.getBlocks().putAll(serverLevel.getBlocks());
        for (int i = 0; i < serverPlayer.m_150109_().m_6643_(); i++) {
            localPlayer.m_150109_().m_6836_(i, serverPlayer.m_150109_().m_8020_(i).m_41777_());
        }
        localPlayer.m_150109_().selected = serverPlayer.m_150109_().selected;
    }

    /** The tooltip as the game shows it: the item's name, then what m_7373_ adds. */
    public List<String> tooltip(ItemStack stack) {
        List<net.minecraft.network.chat.Component> lines = new java.util.ArrayList<>();
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        lines.add(net.minecraft.network.chat.Component.m_237115_("item." + id.getNamespace() + "." + id.getPath()));
        stack.m_41720_().m_7373_(stack, clientLevel, lines, TooltipFlag.NORMAL);
        return lines.stream().map(net.minecraft.network.chat.Component::getString).toList();
    }

    /** The enchanting table: the enchantment must take the item there, agree with its enchantments and stay within its maximum. */
    public static boolean enchantAtTable(ItemStack stack, Enchantment enchantment, int level) {
        return apply(stack, enchantment, level, enchantment.canApplyAtEnchantingTable(stack));
    }

    /** The /enchant command: as the table, but asking the enchantment's own m_6081_. */
    public static boolean enchantCommand(ItemStack stack, Enchantment enchantment, int level) {
        return apply(stack, enchantment, level, enchantment.m_6081_(stack));
    }

    /** The anvil with an enchanted book: the item must take the book, then each enchantment of the book that fits is added. */
    public static boolean anvil(ItemStack stack, ItemStack book) {
        if (!stack.m_41720_().isBookEnchantable(stack, book)) return false;
        boolean changed = false;
        for (Map.Entry<Enchantment, Integer> entry : EnchantmentHelper.m_44831_(book).entrySet()) {
            changed |= apply(stack, entry.getKey(), Math.min(entry.getValue(), entry.getKey().m_6586_()), entry.getKey().m_6081_(stack));
        }
        return changed;
    }

    private static boolean apply(ItemStack stack, Enchantment enchantment, int level, boolean accepted) {
        if (!accepted || level > enchantment.m_6586_()) return false;
        for (Enchantment present : EnchantmentHelper.m_44831_(stack).keySet()) {
            if (present != enchantment && !present.isCompatibleWith(enchantment)) return false;
        }
        EnchantmentHelper.enchant(stack, enchantment, level);
        return true;
    }
}
