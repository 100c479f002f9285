/*
 * Registers the mod's configs, registries and event listeners, and refills a hammer-recipe
 * registry whenever recipes load. On the client, scrolling while m_6144_() holds and an aoeBase
 * tool is held sends a mode-change packet. Each block-highlight render rebuilds the shared BLOCKS
 * and BLOCKS_STATES lists: first the target, then whatever the held tool's area would reach within
 * its energy or durability budget. That result picks the outline colour and drives break-progress
 * overlays on the extra blocks. Static helpers read the AOE size from a stack, break a block
 * through a posted BreakEvent with its drops and experience, and roll, optionally smelt, and drop
 * a bonus ore item.
 */
package calmedex.thehammermod;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.SheetedDecalTextureGenerator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.logging.LogUtils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.BlockDestructionProgress;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.BrushItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

import calmedex.thehammermod.init.initConfigs;
import calmedex.thehammermod.init.initCreativeTab;
import calmedex.thehammermod.init.initEnchantments;
import calmedex.thehammermod.init.initItems;
import calmedex.thehammermod.init.initLootModifiers;
import calmedex.thehammermod.init.initRecipeSerializers;
import calmedex.thehammermod.init.initRecipeTypes;
import calmedex.thehammermod.items.aoeBase;
import calmedex.thehammermod.items.aoeBase.TOOL_TYPES;
import calmedex.thehammermod.items.aoeToolInfo;
import calmedex.thehammermod.messages.C2S_ScrollMode;
import calmedex.thehammermod.messages.C2S_ScrollModeLumber;
import calmedex.thehammermod.messages.NetworkHandler;
import calmedex.thehammermod.recipes.HammerRegistry;
import calmedex.thehammermod.recipes.recipeHammer;

@Mod(TheHammerMod.MOD_ID)
public class TheHammerMod {
    public static final String MOD_ID = "thehammermod";

    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final initConfigs CONFIGURATION = new initConfigs();

    /**
     * Parallel lists, where index i of BLOCKS pairs with index i of BLOCKS_STATES. Each highlight
     * render clears them, and when the tool branch runs, index 0 is ORIGINAL_POS and the later
     * entries come from renderBlockHighlight or addToHighlight.
     */
    public static List<BlockPos> BLOCKS = new ArrayList<>();
    public static List<BlockState> BLOCKS_STATES = new ArrayList<>();

    /**
     * Checked next to BlockTags.f_13106_ to decide whether a lumber tool climbs the column above
     * the target.
     */
    public static final TagKey<Block> MUSHROOM_STEMS_TAG = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation(MOD_ID, "mushroom_stems"));

    /**
     * One item tag per block that getMinersDelight recognises; a random element of the matching
     * tag becomes the bonus item.
     */
    private static final TagKey<Item> OVERWORLD_TAG = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(MOD_ID, "overworld_ores"));
    private static final TagKey<Item> DEEPSLATE_TAG = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(MOD_ID, "deepslate_ores"));
    private static final TagKey<Item> NETHER_TAG = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(MOD_ID, "nether_ores"));
    private static final TagKey<Item> END_TAG = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(MOD_ID, "end_ores"));

    /**
     * Set to the hit block at the start of every highlight render and read by renderBlockHighlight
     * and addToHighlight; it stays null until the first render.
     */
    public static BlockPos ORIGINAL_POS = null;

    // scrolling while highlight
    public static Boolean IS_SCROLLING = false;

    // Colored highlight etc
    public static float pR, pG, pB, vR, vG, vB, sR, sG, sB;

    /**
     * Emptied on every client recipe update and filled by loadRecipes from either the client
     * update or server start.
     */
    public static final HammerRegistry HAMMER_REGISTRY = new HammerRegistry();

    // Constructor
    public TheHammerMod() {
        //Register config
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, CONFIGURATION.SERVER);
        // Both specs come from the same initConfigs instance; onModConfigEvent later reads the
        // client values from it.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, CONFIGURATION.CLIENT);
        // Lifecycle listeners go on the mod bus, while the @SubscribeEvent methods of this
        // instance reach the game bus through the register(this) call at the end.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        //Register FMLCommonSideSetup
        modEventBus.addListener(this::onFMLCommonSetupEvent);
        //Register ModConfigEvent
        modEventBus.addListener(this::onModConfigEvent);
        //Register registries
        initItems.ITEMS.register(modEventBus);
        initCreativeTab.TAB_GROUP.register(modEventBus);
        initEnchantments.ENCHANTS.register(modEventBus);
        initLootModifiers.LOOT_MODIFIERS.register(modEventBus);
        initRecipeTypes.RECIPE_TYPES.register(modEventBus);
        initRecipeSerializers.RECIPE_SERIALIZERS.register(modEventBus);

        //Register this
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Clearing before loading means an update whose recipe collection is empty leaves the registry
     * empty, because loadRecipes then returns before setting anything.
     */
    @SubscribeEvent
    public void loadClientRecipes(RecipesUpdatedEvent event) {
        HAMMER_REGISTRY.clearRecipes();
        loadRecipes(event.getRecipeManager());
    }

    /**
     * Runs only when m_6982_() holds and, unlike the client path, does not clear the registry
     * first.
     */
    @SubscribeEvent
    public void onServerStart(ServerStartingEvent event) {
        if (event.getServer().m_6982_()) {
            loadRecipes(event.getServer().m_129894_());
        }
    }

    /**
     * An empty collection returns early and leaves the registry as it was; otherwise only recipes
     * of the hammer type are handed over.
     */
    private static void loadRecipes(final RecipeManager manager) {
        final Collection<Recipe<?>> recipes = manager.m_44051_();

        if (recipes.isEmpty()) {
            return;
        }
        HAMMER_REGISTRY.setRecipes(filterRecipes(recipes, recipeHammer.class, initRecipeTypes.HAMMER_RECIPE_TYPE.get()));
    }

    /**
     * Keeps recipes whose m_6671_() is the given type by identity, then casts each one to
     * recipeClass, so a recipe of that type that is not an instance of the class raises
     * ClassCastException here.
     */
    private static <R extends Recipe<?>> List<R> filterRecipes(final Collection<Recipe<?>> recipes, final Class<R> recipeClass, final RecipeType<R> recipeType) {
        return recipes
                .stream()
                .filter(recipe -> recipe.m_6671_() == recipeType)
                .map(recipeClass::cast)
                .collect(Collectors.toList());
    }

    // Mod config event
    public void onModConfigEvent(final ModConfigEvent event) {
        // Reacts only to this mod's client config; when useColouredHighlight is false the nine
        // floats keep their previous values, which start at 0.
        if (event.getConfig().getType() == ModConfig.Type.CLIENT && event.getConfig().getModId().equals(MOD_ID)) {
            // Colours
            if (CONFIGURATION.useColouredHighlight.get()) {
                // Color.decode turns a string such as "#FF8000" into 255, 128, 0, and dividing by
                // 255 gives 1.0, about 0.502 and 0.0 for the renderer.
                Color color = Color.decode(CONFIGURATION.colorPrimaryBreakable.get());
                pR = color.getRed() / 255.0f;
                pG = color.getGreen() / 255.0f;
                pB = color.getBlue() / 255.0f;
                color = Color.decode(CONFIGURATION.colorNonBreakable.get());
                vR = color.getRed() / 255.0f;
                vG = color.getGreen() / 255.0f;
                vB = color.getBlue() / 255.0f;
                color = Color.decode(CONFIGURATION.colorSecondaryBreakable.get());
                sR = color.getRed() / 255.0f;
                sG = color.getGreen() / 255.0f;
                sB = color.getBlue() / 255.0f;
            }
        }
    }

    // FMLCommonSide Event
    private void onFMLCommonSetupEvent(final FMLCommonSetupEvent event) {
        // enqueueWork defers NetworkHandler.init until after the setup event, onto the main
        // thread.
        event.enqueueWork(NetworkHandler::init);
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public void onKeyInputEvent(final InputEvent.Key event) {
        /// Any keystrokes end the scrolling unless still sneaking
        final LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // Only acts while scrolling is active; any key press then copies the current m_6144_()
        // result, so releasing it ends scrolling on the next key.
        if (player != null && IS_SCROLLING) {
            IS_SCROLLING = player.m_6144_();
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public void onMouseScrollEvent(final InputEvent.MouseScrollingEvent event) {
        /// When we scroll with the right kind of tool while sneaking
        /// Need to change mode
        final Player player = Minecraft.m_91087_().f_91074_;
        // Needs m_6144_() and an aoeBase item whose tool type is not NONE; any other scroll is
        // left untouched.
        if (player != null && player.m_6144_()) {
            final Item item = player.m_21205_().m_41720_();
            final TOOL_TYPES toolType = (item instanceof aoeBase) ? ((aoeBase) item).getToolType() : TOOL_TYPES.NONE;
            if (toolType != TOOL_TYPES.NONE) {
                IS_SCROLLING = true;
                player.m_5496_(SoundEvents.f_12490_.get(), 1.0f, 1.0f);
                // Lumber tools use their own message type; every other aoeBase type shares
                // C2S_ScrollMode, and a positive delta is sent as true.
                if (toolType == TOOL_TYPES.LUMBER) {
                    NetworkHandler.CHANNEL.sendToServer(new C2S_ScrollModeLumber(event.getScrollDelta() > 0.0));
                } else {
                    NetworkHandler.CHANNEL.sendToServer(new C2S_ScrollMode(event.getScrollDelta() > 0.0));
                }
                // Cancelling stops the scroll from reaching the default handling once it has been
                // used as a mode change.
                event.setCanceled(true);
            }
        }
    }

    @SuppressWarnings("deprecation")
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public void onRenderBlockHighlight(final RenderHighlightEvent.Block event) {

        final ClientLevel clientLevel = Minecraft.m_91087_().f_91073_;
        final Player player = Minecraft.m_91087_().f_91074_;

        // Without a level or player there is nothing to evaluate, so the default highlight draws.
        if (clientLevel == null || player == null) {
            return;
        }

        /// Render the extra blocks when using the AOE tools
        final PoseStack matrixStack = event.getPoseStack();
        final MultiBufferSource.BufferSource renderBuffer = event.getLevelRenderer().f_109464_.m_110104_();
        VertexConsumer vertexBuilder = renderBuffer.m_6299_(RenderType.m_110504_());

        // Clear all pending blocks each time the highlight is rendered
        BLOCKS.clear();
        BLOCKS_STATES.clear();

        ORIGINAL_POS = event.getTarget().m_82425_();

        final Item item = player.m_21205_().m_41720_();
        // For any other held item the lists stay empty and the event is not cancelled, so the
        // default outline is used.
        if ((item instanceof DiggerItem) || (item instanceof ShearsItem) || (item instanceof BrushItem)) {

            final Camera renderInfo = Minecraft.m_91087_().f_91063_.m_109153_();
            final Vec3 viewEntityVector3d = renderInfo.m_90583_();
            final CollisionContext collisionContext = CollisionContext.m_82750_(renderInfo.m_90592_());

            // Non-breakable colour
            float red = vR, green = vG, blue = vB;

            //render the 'original' block 'target' block first
            BLOCKS.add(ORIGINAL_POS);
            BLOCKS_STATES.add(clientLevel.m_8055_(ORIGINAL_POS));

            // Is the 'target' block breakable ?
            if (renderBlockHighlight(event.getTarget(), player, clientLevel)) {
                // Primary breakable colour
                red = pR;
                green = pG;
                blue = pB;
            // Or if the secondary action can use the block
            }  else if ((item instanceof aoeBase) && (((aoeBase) item).canBreakBlockSecondary(BLOCKS_STATES.get(0), new UseOnContext(clientLevel, player, player.m_7655_(), player.m_21205_(), event.getTarget())))) {
                // Secondary breakable colour
                red = sR;
                green = sG;
                blue = sB;
            }

            event.setCanceled(true);    // if we don't cancel the event then the default block highlight is rendered

            // render all the normal blocks
            BlockPos pos;
            // Every collected block, the target included, gets its own shape outline at
            // camera-relative coordinates, with a push and pop around each one.
            for (int i = 0; i < BLOCKS.size(); i++) {
                pos = BLOCKS.get(i);
                matrixStack.m_85836_();
                LevelRenderer.m_109782_(matrixStack, vertexBuilder, BLOCKS_STATES.get(i).m_60651_(clientLevel, pos, collisionContext), pos.m_123341_() - viewEntityVector3d.f_82479_, pos.m_123342_() - viewEntityVector3d.f_82480_, pos.m_123343_() - viewEntityVector3d.f_82481_, red, green, blue, 1.0f);
                matrixStack.m_85849_();
            }

            // Now handle texture overlay when mining
            final BlockDestructionProgress progress = Minecraft.m_91087_().f_91060_.f_109408_.int2ObjectEntrySet().stream().filter(entry -> entry.getValue().m_139985_().equals(ORIGINAL_POS)).findFirst().map(Map.Entry::getValue).orElse(null);
            if (progress == null) {
                return;
            }

            // The overlay buffer uses the ModelBakery.f_119229_ entry picked by the progress stage
            // m_139988_(), so every extra block shows the same stage as the target.
            vertexBuilder = event.getLevelRenderer().f_109464_.m_110108_().m_6299_(ModelBakery.f_119229_.get(progress.m_139988_()));

            // Render a separate 'texture' overlay for each block (except original one)
            for (int i = 1; i < BLOCKS.size(); i++) {

                pos = BLOCKS.get(i);
                matrixStack.m_85836_();
                matrixStack.m_85837_(pos.m_123341_() - viewEntityVector3d.f_82479_, pos.m_123342_() - viewEntityVector3d.f_82480_, pos.m_123343_() - viewEntityVector3d.f_82481_);
                PoseStack.Pose entry = matrixStack.m_85850_();
                VertexConsumer iVertexBuilder = new SheetedDecalTextureGenerator(vertexBuilder, entry.m_252922_(), entry.m_252943_(), 1.0f);
                Minecraft.m_91087_().m_91289_().renderBreakingTexture(BLOCKS_STATES.get(i), pos, clientLevel, matrixStack, iVertexBuilder, ModelData.EMPTY);
                matrixStack.m_85849_();
            }
        }
    }

    // Client side only: collects the blocks to highlight, returns whether the target block is breakable
    @OnlyIn(Dist.CLIENT)
    private boolean renderBlockHighlight(final BlockHitResult blockHitResult, final Player playerIn, final Level level) {

        final ItemStack handStack = playerIn.m_21205_();   // this is a tool so can store NBT data
        final Item handItem = handStack.m_41720_();        // but if gone through here must be a digger, shears or brush item
        // Returns true only when the target passes addToHighlight; extra grid or trunk blocks are
        // appended to BLOCKS as a side effect.
        final BlockState originalState = level.m_8055_(ORIGINAL_POS);

        final float originalBreakSpeed = originalState.m_60800_(level, ORIGINAL_POS);
        // A negative m_60800_ result rejects the target before any grid is built.
        if (originalBreakSpeed < 0.0f) {   // bedrock etc
            return false;
        }

        final List<BlockPos> gridBlocks = new ArrayList<>();

        // What side are we breaking ?
        int x = 0, y = 0, count = 1;
        // The "Mode" value read from the stack tag; 0 means only the target is considered.
        int aoeSize = getAOEModeSize(handStack);
        int offset = 0;

        // The grid side is 1 + 2 * aoeSize, e.g. aoeSize 1 gives count = 9 (3x3) and 2 gives count = 25
        // (5x5). The vertical offset lifts the grid so its bottom row sits one below the target:
        // aoeSize 2 gives offset 1 and heights -1..3. When m_6144_() holds and no scrolling is
        // going on, only the single target block is checked.
        if (!playerIn.m_6144_() || IS_SCROLLING) {
            count = 1 + aoeSize * 2;
            count *= count;
            offset = (aoeSize == 0) ? 0 : aoeSize - 1;
        }
        // The hit face decides which plane the grid lies in.
        final Direction sideHit = blockHitResult.m_82434_();

        boolean isEnergyItem = false;
        // Work out how much durability till until it's 'broken'
        TOOL_TYPES aoeToolType = TOOL_TYPES.NONE;
        if (handItem instanceof aoeBase) {
            aoeToolType = ((aoeBase) handItem).getToolType();
            isEnergyItem = ((aoeBase) handItem).isEnergyTool();
        }
        int silkyPrice = 0;

        // if energy then 'max energy' is the remaining
        int budget;
        // budget is spent block by block: stored energy for energy tools, remaining
        // durability (max minus damage) otherwise. When m_7500_() holds it is the full maximum.
        if (isEnergyItem) {
            // For energy tools with an f_44985_ level above 0, each costed block pays an extra
            // toolsEnergySilkyplier.
            if (handStack.getEnchantmentLevel(Enchantments.f_44985_) > 0) {
                silkyPrice = CONFIGURATION.toolsEnergySilkyplier.get();
            }
            final IEnergyStorage energy = handStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
            budget = playerIn.m_7500_() ? energy.getMaxEnergyStored() : energy.getEnergyStored();
        } else {
            // Example: a non-energy stack with maximum 250 and damage 240 gives a budget of 10, so
            // at most 10 blocks with positive m_60800_ are accepted.
            budget = playerIn.m_7500_() ? handStack.m_41776_() : handStack.m_41776_() - handStack.m_41773_();
        }

        /// Sickles only break grass
        int grassType = 0;
        if (aoeToolType == TOOL_TYPES.SICKLE) {
            // Sickles reject targets that canBreakBlock rates negative; a positive grassType later
            // forces a flat grid and requires every block to have that same type.
            grassType = aoeBase.canBreakBlock(originalState);
            if (grassType < 0) {
                return false;
            }
        }

        /// Lumber tools only extend upwards along the trunk
        if (aoeToolType == TOOL_TYPES.LUMBER) {
            final Block block = originalState.m_60734_();

            final boolean isOK = block.canHarvestBlock(originalState, level, ORIGINAL_POS, playerIn);
            int cost = 0;
            if (!playerIn.m_7500_()) {
                if (isEnergyItem) {
                    // Energy cost is the rounded-up m_60800_ plus the silk surcharge; for example,
                    // 2.0 with no surcharge costs 2, so a budget of 9 pays 2 for the target and
                    // then covers three blocks above (7, 5, 3, 1 left) before 1 - 2 falls below
                    // zero.
                    cost = (int) Math.ceil(originalState.m_60800_(level, ORIGINAL_POS));
                    cost += silkyPrice;
                } else {
                    if (originalState.m_60800_(level, ORIGINAL_POS) > 0) {
                        cost = 1;
                    }
                }
            }
            boolean isBroken = ((budget - cost) >= 0);
            if (isBroken) {
                budget -= cost;
                // Climbing happens only in "Mode" 0, outside the m_6144_() single-block case, and
                // on f_13106_ or mushroom-stem states; with cost 0 it stops only at a different
                // block.
                if (handStack.m_41784_().m_128451_("Mode") == 0 && (!playerIn.m_6144_() || IS_SCROLLING)) {
                    if (originalState.m_204336_(BlockTags.f_13106_) || originalState.m_204336_(MUSHROOM_STEMS_TAG)) {
                        BlockState targetState;
                        BlockPos posY = ORIGINAL_POS.m_7494_();
                        targetState = level.m_8055_(posY);
                        while ((targetState.m_60734_() == block) && ((budget - cost) >= 0)) {
                            budget -= cost;
                            BLOCKS.add(posY);
                            BLOCKS_STATES.add(targetState);
                            posY = posY.m_7494_();
                            targetState = level.m_8055_(posY);
                        }
                    }
                }
            }
            // Trunk blocks already added stay in BLOCKS whatever this returns.
            return (isOK && isBroken);
        }

        int offsetZ = 0, offsetX = 0;
        // Special - looking down or up and player is 'further' than block reach away
        if ((sideHit == Direction.UP) || (sideHit == Direction.DOWN)) {
            // When the vertical gap distance exceeds reach + 1, the grid is shifted by offset along the
            // facing axis instead of being centred on the target.
            final double reach = playerIn.getBlockReach() + 1.0;
            // For up or down faces the y gap to the player is compared with reach + 1; beyond it,
            // the grid centre moves by offset along the facing axis.
            final int distance = Mth.m_14040_(ORIGINAL_POS.m_123342_() - playerIn.m_146904_());
            if (distance > reach) {
                // Example: aoeSize 2 gives offset 1, so facing NORTH moves the grid one block to z
                // - 1; with aoeSize 1 offset is 0 and nothing moves.
                switch (playerIn.m_6350_()) {
                    case NORTH:
                        offsetZ = -offset;
                        break;
                    case SOUTH:
                        offsetZ = offset;
                        break;
                    case EAST:
                        offsetX = offset;
                        break;
                    case WEST:
                        offsetX = -offset;
                        break;
                }
            }
        }

        // Special logic to make clicked block the center of the AOE grid
        BlockPos targetPos;
        // Spiral walk around (0,0): the first nine steps are (0,0) (1,0) (1,-1) (0,-1) (-1,-1)
        // (-1,0) (-1,1) (0,1) (1,1), so count = (1 + 2k)^2 steps always fill a full square of radius
        // k.
        for (int i = 0; i < count; i++) {
            // Grass mode and up or down faces use the x/z plane at the target's height; north and
            // south faces use x/y, and east and west use y/z, both raised by offset.
            if (grassType > 0) {
                targetPos = ORIGINAL_POS.m_7918_(x + offsetX, 0, y + offsetZ);
            } else {
                if ((sideHit == Direction.UP) || (sideHit == Direction.DOWN)) {
                    targetPos = ORIGINAL_POS.m_7918_(x + offsetX, 0, y + offsetZ);
                } else if ((sideHit == Direction.NORTH) || (sideHit == Direction.SOUTH)) {
                    targetPos = ORIGINAL_POS.m_7918_(x, y + offset, 0);
                } else {
                    targetPos = ORIGINAL_POS.m_7918_(0, x + offset, y);
                }
            }
            gridBlocks.add(targetPos);
            if ((Math.abs(x) <= Math.abs(y)) && ((x != y) || (x >= 0))) {
                x += (y >= 0) ? 1 : -1;
            } else {
                y += (x >= 0) ? -1 : 1;
            }
        }

        // toolInfo carries the remaining budget; each addToHighlight call below subtracts from
        // it, so earlier blocks get priority.
        final aoeToolInfo toolInfo = new aoeToolInfo(handStack, handItem, aoeToolType, budget, silkyPrice, grassType, isEnergyItem);

        // Always start with the 'original block'
        int i = gridBlocks.indexOf(ORIGINAL_POS);
        // The target is already at BLOCKS index 0, so add is false; if it fails, false is returned
        // and no other block is collected.
        if (!addToHighlight(gridBlocks.get(i), level, originalState, originalBreakSpeed, playerIn, toolInfo, false, ORIGINAL_POS)) {
            return false;
        }

        // With aoeSize 0 only the target is checked; for extra blocks the return value is ignored,
        // so one failure does not stop the rest.
        if (aoeSize != 0) {
            for (int j = i + 1; j < count; j++) {
                addToHighlight(gridBlocks.get(j), level, originalState, originalBreakSpeed, playerIn, toolInfo, true, ORIGINAL_POS);
            }
            if (i > 0) {
                for (int j = 0; j < i; j++) {
                    addToHighlight(gridBlocks.get(j), level, originalState, originalBreakSpeed, playerIn, toolInfo, true, ORIGINAL_POS);
                }
            }
        }
        return true;
    }

    // returns true - OK, false - skip
    @OnlyIn(Dist.CLIENT)
    private static boolean addToHighlight(final BlockPos targetPos, final Level level, final BlockState originalState, final float originalBreakSpeed, final Player playerIn, final aoeToolInfo toolInfo, final boolean add, final BlockPos originalPos) {

        // An exhausted budget rejects everything, except when the original block's m_60800_ is
        // exactly 0.
        if ((toolInfo.remainingDurability == 0) && (originalBreakSpeed != 0.0f)) {
            return false;
        }

        final BlockState targetState = level.m_8055_(targetPos);
        final Block block = targetState.m_60734_();

        boolean isOK = true;

        // If grass (or flower) must match
        if (toolInfo.grassType > 0) {
            // In grass mode the block's canBreakBlock rating must equal the target's; other
            // aoeBase tools use their own instance check, and every block must also pass
            // canHarvestBlock.
            isOK = (toolInfo.grassType == aoeBase.canBreakBlock(targetState));
        } else if ((toolInfo.aoeType != TOOL_TYPES.NONE)) {
            isOK = ((aoeBase) toolInfo.handItem).canBreakBlock(level, targetPos, targetState, originalState, originalBreakSpeed, originalPos);
        }
        isOK = isOK && block.canHarvestBlock(targetState, level, targetPos, playerIn);

        if (isOK) {
            // Must check should use the tool to break and that have enough durability/power
            int cost;
            // When m_7500_() holds, no cost is charged and isOK is kept as is.
            if (!playerIn.m_7500_()) {
                cost = 0;
                final float destroySpeed = targetState.m_60800_(level, targetPos);
                if (toolInfo.isEnergy) {
                    // Shears & sickles 'always' cost 1 (if it's not -1) plus silk if enchanted
                    if ((toolInfo.aoeType == TOOL_TYPES.SHEARS) || (toolInfo.aoeType == TOOL_TYPES.SICKLE)) {
                        // Shears and sickles pay at least 1: speeds 0 and 0.6 both cost 1, 2.5
                        // costs 3, and a negative speed also costs 1.
                        cost = Integer.max(1, (int) Math.ceil(destroySpeed));
                    } else {
                        if (destroySpeed > 0.0f) {
                            cost = (int) Math.ceil(destroySpeed);
                        }
                    }
                    cost += toolInfo.costSilkTouch;
                } else {
                    // Non-energy tools pay 1 durability per block with positive m_60800_ and
                    // nothing otherwise.
                    if (destroySpeed > 0.0f) {
                        cost = 1;
                    }
                }
                // A block costing more than what is left is rejected without spending, so a
                // cheaper block later in the spiral can still fit.
                isOK = ((toolInfo.remainingDurability - cost) >= 0);
                if (isOK) {
                    toolInfo.remainingDurability -= cost;
                }
            }
            // Only accepted blocks with add set are appended, keeping the two lists the same
            // length.
            if (add && isOK) {
                BLOCKS.add(targetPos);
                BLOCKS_STATES.add(targetState);
            }
        }
        return isOK;
    }

    public static int getAOEMaxSize(@NotNull ItemStack itemStack) {
        // Needs m_41782_(); for example, DIGGERS_AOE level 2 gives 3, and a stack without it gives
        // 0.
        return itemStack.m_41782_() ? EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.DIGGERS_AOE.get(), itemStack) + 1 : 0;
    }

    public static int getAOEModeSize(@NotNull ItemStack itemStack) {
        // Returns 0 when m_41782_() is false and otherwise the stack tag's "Mode" integer, which
        // renderBlockHighlight turns into the grid radius.
        return itemStack.m_41782_() ? itemStack.m_41783_().m_128451_("Mode") : 0;
    }

    // Same as normal event fired
    // Alternate destroyBlock so we can force the tool we want to fire
    public static boolean onBreak(final Level level, final BlockPos pos, final Player player, final BlockState targetState) {

        final BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, targetState, player);

        MinecraftForge.EVENT_BUS.post(event);

        if (event.isCanceled()) {
            return false;
        }

        // canHarvest is false whenever m_7500_() holds, so that player gets no drops from m_6240_.
        final boolean canHarvest = !player.m_7500_() && targetState.canHarvestBlock(level, pos, player);
        final boolean removed = targetState.onDestroyedByPlayer(level, pos, player, canHarvest, level.m_6425_(pos));
        if (removed) {
            // When m_7500_() holds, a removed block ends here with no drops or experience.
            if (player.m_7500_()) {
                return true;
            }
            if (canHarvest) {
                targetState.m_60734_().m_6240_(level, player, pos, targetState, level.m_7702_(pos), player.m_21205_());
            }
            // The experience amount is read from the event after posting, so listeners that
            // changed it decide the amount.
            final int exp = event.getExpToDrop();
            if (exp > 0) {
                // With DIGGERS_MAGNET the experience goes to the player through m_6756_ with a
                // sound; otherwise it is spawned at the block, but only when f_46443_ is false,
                // which keeps the ServerLevel cast on the non-client side.
                if (EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.DIGGERS_MAGNET.get(), player.m_21205_()) > 0) {
                    player.m_6756_(exp);
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 0.1F, (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.35F + 0.9F);
                } else {
                    if (!level.f_46443_) {
                        targetState.m_60734_().m_49805_((ServerLevel) level, pos, exp);
                    }
                }
            }
        }
        return true;
    }

    public static ItemStack getMinersDelight(final ItemStack itemStack, final BlockState blockState, final RandomSource random) {
        // Needs MINERS_DELIGHT, a roll where m_188503_(100) is below minersDelightChance, and one
        // of the four recognised blocks; every other outcome, including a tag with no elements,
        // returns ItemStack.f_41583_.
        if (EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.MINERS_DELIGHT.get(), itemStack) > 0) {
            if (random.m_188503_(100) < CONFIGURATION.minersDelightChance.get()) {
                final ITagManager<Item> iTagManager = ForgeRegistries.ITEMS.tags();
                if (iTagManager != null) {
                    ITag<Item> iTag = null;
                    if (blockState.m_60734_() == Blocks.f_50069_) {
                        iTag = iTagManager.getTag(OVERWORLD_TAG);
                    } else if (blockState.m_60734_() == Blocks.f_152550_) {
                        iTag = iTagManager.getTag(DEEPSLATE_TAG);
                    } else if (blockState.m_60734_() == Blocks.f_50134_) {
                        iTag = iTagManager.getTag(NETHER_TAG);
                    } else if (blockState.m_60734_() == Blocks.f_50259_) {
                        iTag = iTagManager.getTag(END_TAG);
                    }
                    if (iTag != null) {
                        final Optional<Item> ore = iTag.getRandomElement(random);
                        if (ore.isPresent()) {
                            return new ItemStack(ore.get());
                        }
                    }
                }
            }
        }
        return ItemStack.f_41583_;
    }

    public static void doMinersDelight(final Level level, final BlockPos blockPos, final BlockState state, final ItemStack itemStack, final Player player) {

        // Nothing is dropped when the void enchantment is present
        if (EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.DIGGERS_VOID.get(), itemStack) == 0) {
            ItemStack returnStack = TheHammerMod.getMinersDelight(itemStack, state, level.f_46441_);
            if (returnStack.m_41619_()) {
                return;
            }
            // With DIGGERS_MELTER the bonus is looked up as a f_44108_ recipe input; when no
            // recipe matches, the unsmelted item is kept.
            if (EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.DIGGERS_MELTER.get(), itemStack) > 0) {
                // Super minimal dummy container, only needs to return the one item
                final CraftingContainer craftingContainer = new TransientCraftingContainer(new AbstractContainerMenu(null, -1) {
                    @NotNull
                    @Override
                    public ItemStack m_7648_(@NotNull final Player player, int index) {
                        return ItemStack.f_41583_;
                    }

                    @Override
                    public boolean m_6875_(@NotNull final Player player) {
                        return false;
                    }
                }, 1, 1);
                craftingContainer.m_6836_(0, returnStack);
                final Optional<SmeltingRecipe> smelted = level.m_7465_().m_44015_(RecipeType.f_44108_, craftingContainer, level);
                if (smelted.isPresent()) {
                    returnStack = smelted.get().m_5874_(craftingContainer, level.m_9598_());
                }
            }
            // With DIGGERS_MAGNET the stack is offered to the player's inventory through m_36054_,
            // and the sound plays only when that call returns true.
            if (EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.DIGGERS_MAGNET.get(), itemStack) > 0 && player.m_150109_().m_36054_(returnStack)) {
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.2F, ((level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.7F + 1.0F) * 2.0F);
            }
            // The stack is checked again after the inventory attempt, so only a non-empty
            // remainder is dropped at the block position, with a sound on the non-client side.
            if (!returnStack.m_41619_()) {
                if (!level.f_46443_) {
                    level.m_5594_(null, blockPos, SoundEvents.f_11752_, SoundSource.BLOCKS, 1.0F, (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.2F + 1.0F);
                }
                Containers.m_18992_(level, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), returnStack);
            }
        }
    }
}
