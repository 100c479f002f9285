/*
 * Checks what booting the mod produces: registry entries under the thehammermod namespace, the
 * creative tab, config files with their defaults, range checks and colour parsing, the network
 * channel, and how hammer recipes reach TheHammerMod.HAMMER_REGISTRY. HostBoot supplies the run
 * folder, the config setter and the server and client recipe managers. RecipesUpdatedEvent loads
 * the registry from the client recipes, and ServerStartingEvent replaces it only for a server
 * flagged true, not for the integrated one, so the recipe test restores the client list at its
 * end.
 */
package calmedex.thehammermod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.HostBoot;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import calmedex.thehammermod.init.initCreativeTab;
import calmedex.thehammermod.init.initItems;
import calmedex.thehammermod.init.initRecipeTypes;
import calmedex.thehammermod.messages.C2S_ScrollMode;
import calmedex.thehammermod.messages.C2S_ScrollModeLumber;
import calmedex.thehammermod.messages.NetworkHandler;
import calmedex.thehammermod.recipes.recipeHammer;

/** Jobs 1, 2, 19 and the loading half of 14: what the boot makes of the mod. */
class LoadingTest {
    private final HostBoot host = HostBoot.get();

    /**
     * Counts only values whose registry key has namespace thehammermod, leaving vanilla entries in
     * the same registry out.
     */
    private static long count(java.util.Collection<?> values, Object registry) {
        return values.stream().filter(v -> "thehammermod".equals(((net.minecraftforge.registries.IForgeRegistry<Object>) registry).getKey(v).getNamespace())).count();
    }

    @Test
    @SuppressWarnings("unchecked")
    void bootRegistersEverything() {
        // 49 items, matching the 49 creative-tab entries below, and 7 enchantments.
        assertEquals(49, count(ForgeRegistries.ITEMS.getValues(), ForgeRegistries.ITEMS));
        assertEquals(7, count(ForgeRegistries.ENCHANTMENTS.getValues(), ForgeRegistries.ENCHANTMENTS));
        ResourceLocation hammer = new ResourceLocation("thehammermod", "hammer");
        // The registry returns the very object held by the mod's recipe type holder.
        assertSame(initRecipeTypes.HAMMER_RECIPE_TYPE.get(), ForgeRegistries.RECIPE_TYPES.getValue(hammer));
        assertTrue(ForgeRegistries.RECIPE_SERIALIZERS.containsKey(hammer));
        assertTrue(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.containsKey(new ResourceLocation("thehammermod", "hammer_modifier")));
        assertTrue(ForgeRegistries.CREATIVE_MODE_TABS.containsKey(new ResourceLocation("thehammermod", "tabs")));
        // Exactly two configs, with the server config registered before the client one.
        assertEquals(List.of(ModConfig.Type.SERVER, ModConfig.Type.CLIENT),
                ModLoadingContext.get().getConfigs().stream().map(ModConfig::getType).collect(Collectors.toList()));
        assertTrue(NetworkRegistry.getChannels().contains(NetworkHandler.CHANNEL));
        assertTrue(NetworkHandler.CHANNEL.isRegistered(C2S_ScrollMode.class) && NetworkHandler.CHANNEL.isRegistered(C2S_ScrollModeLumber.class));
    }

    @Test
    void creativeTabShowsIconTitleAndEntriesInOrder() {
        CreativeModeTab tab = initCreativeTab.TAB.get();
        // The icon is the copper hammer; the entries keep their order, with the energy hammer at
        // index 16 and the energy paxel last at 48.
        assertSame(initItems.HAMMER_COPPER.get(), tab.getIconItem().m_41720_());
        assertEquals("The Hammer Mod", tab.getDisplayName().getString());
        List<String> entries = tab.getDisplayItems().stream().map(s -> s.m_41720_().toString()).collect(Collectors.toList());
        assertEquals(49, entries.size());
        assertEquals(List.of("thehammermod:shears_energy", "thehammermod:brush_energy", "thehammermod:handle_wooden"), entries.subList(0, 3));
        assertEquals("thehammermod:hammer_energy", entries.get(16));
        assertEquals("thehammermod:paxel_energy", entries.get(48));
    }

    @Test
    void configFilesDefaultsEditsRangesAndColours() throws Exception {
        Path server = host.runFolder.resolve("config/thehammermod-server.toml");
        Path client = host.runFolder.resolve("config/thehammermod-client.toml");
        // With both files deleted, loadConfigs writes fresh ones holding the defaults: chance 30
        // and the primary breakable colour #00FF00.
        Files.deleteIfExists(server);
        Files.deleteIfExists(client);
        host.loadConfigs();
        assertTrue(Files.readString(server).contains("minersDelightChance = 30"));
        assertTrue(Files.readString(client).contains("colorPrimaryBreakable = \"#00FF00\""));
        assertEquals(1.0f, TheHammerMod.pG);
        assertEquals(0.6f, TheHammerMod.vR, 1e-6);

        host.setConfigValue(ModConfig.Type.SERVER, "The Hammer Mod.minersDelightChance", 77);
        assertEquals(77, TheHammerMod.CONFIGURATION.minersDelightChance.get());
        host.setConfigValue(ModConfig.Type.SERVER, "The Hammer Mod.minersDelightChance", 500);
        // 500 is outside the allowed range, so the getter returns the default 30, not the earlier
        // 77.
        assertEquals(30, TheHammerMod.CONFIGURATION.minersDelightChance.get(), "out of range falls back to the default");

        // While coloured highlight is off, a new colour string changes nothing parsed; once it is
        // back on, #FF8000 parses as FF giving 1.0 and 80 giving 128/255, about 0.502.
        host.setConfigValue(ModConfig.Type.CLIENT, "Block Highlight Colours.useColouredHighlight", false);
        host.setConfigValue(ModConfig.Type.CLIENT, "Block Highlight Colours.colorPrimaryBreakable", "#FF8000");
        assertEquals(1.0f, TheHammerMod.pG, "coloured highlight off leaves the colours");
        host.setConfigValue(ModConfig.Type.CLIENT, "Block Highlight Colours.useColouredHighlight", true);
        assertEquals(1.0f, TheHammerMod.pR);
        assertEquals(128 / 255.0f, TheHammerMod.pG, 1e-6);
        // Deleting the edited client file and reloading writes the defaults again, so later tests
        // see #00FF00.
        Files.delete(client);
        host.loadConfigs();
    }

    @Test
    void hammerRecipesReachTheRegistry() {
        // After boot the registry holds the two bundled recipes, sorted by id.
        List<ResourceLocation> ids = TheHammerMod.HAMMER_REGISTRY.getRecipeList().stream().map(r -> r.m_6423_()).sorted().collect(Collectors.toList());
        assertEquals(List.of(new ResourceLocation("thehammermod:hammer_cobblestone"), new ResourceLocation("thehammermod:hammer_gravel")), ids);

        // A separate manager with one recipe, thehammermod:only, whose single flint output gives
        // no chance.
        RecipeManager serverRecipes = new RecipeManager();
        serverRecipes.load(java.util.Map.of("thehammermod/recipes/only.json", com.google.gson.JsonParser.parseString(
                "{\"type\":\"thehammermod:hammer\",\"input\":{\"item\":\"minecraft:stone\"},\"outputs\":[{\"item\":\"minecraft:flint\"}]}")));
        // The integrated server (flag false) leaves the registry at the client's two recipes.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(new MinecraftServer(serverRecipes, false)));
        assertEquals(2, TheHammerMod.HAMMER_REGISTRY.getRecipeList().size(), "an integrated server leaves them to the client");
        // A server flagged true replaces the list with its own single recipe.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(new MinecraftServer(serverRecipes, true)));
        assertEquals(List.of(new ResourceLocation("thehammermod:only")), TheHammerMod.HAMMER_REGISTRY.getRecipeList().stream().map(r -> r.m_6423_()).collect(Collectors.toList()));
        // getResult looks outputs up by block, and the omitted chance reads back as 1.0.
        assertEquals(1.0f, TheHammerMod.HAMMER_REGISTRY.getResult(net.minecraft.world.level.block.Blocks.f_50069_).get(0).getChance());
        // Reloading from the client recipes brings the two bundled recipes back for later tests.
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.RecipesUpdatedEvent(host.clientRecipes));
        assertEquals(2, TheHammerMod.HAMMER_REGISTRY.getRecipeList().size());
    }

    private static Map<ResourceLocation, recipeHammer> hammerRecipes(RecipeManager manager) {
        // Maps each hammer recipe of a manager by id; Collectors.toMap throws if two recipes share
        // an id.
        return manager.m_44051_().stream().filter(r -> r instanceof recipeHammer).collect(Collectors.toMap(r -> r.m_6423_(), r -> (recipeHammer) r));
    }

    private static String describe(recipeHammer recipe) {
        // Renders the input's item stacks and each output's stack and chance, so two distinct
        // recipe objects can be compared by content.
        return Arrays.toString(recipe.getInput().m_43908_()) + " -> " + recipe.getOutput().stream().map(o -> o.getStack() + " " + o.getChance()).toList();
    }

    @Test
    void hammerRecipesReachTheClientThroughTheirSerializer() {
        // Server and client hold the same ids, and each pair must be distinct objects with equal
        // content, so the client copies are rebuilt rather than shared.
        Map<ResourceLocation, recipeHammer> server = hammerRecipes(host.serverRecipes), client = hammerRecipes(host.clientRecipes);
        assertEquals(server.keySet(), client.keySet());
        server.forEach((id, recipe) -> {
            assertNotSame(recipe, client.get(id));
            assertEquals(describe(recipe), describe(client.get(id)));
        });
        // Gravel always gives sand and gives flint at chance 0.5.
        assertEquals("[1 minecraft:gravel] -> [1 minecraft:sand 1.0, 1 minecraft:flint 0.5]", describe(client.get(new ResourceLocation("thehammermod:hammer_gravel"))));
    }
}
