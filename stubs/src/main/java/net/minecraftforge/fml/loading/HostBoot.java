// Stand-in for the Forge mod loader and the game's start, written for this project: boots the
// mod as the loader would and gives it a world to play in (see design.md, "The host boot").
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import io.netty.buffer.Unpooled;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Boots once per process: constructs the mods, fills the registries, loads the configs from the run
 * folder, runs common setup, loads the datapacks and starts the server. {@link HostWorld} then gives
 * a fresh world to play in.
 */
public final class HostBoot {
    private static HostBoot instance;

    public final Path runFolder;
    public final boolean dedicated;
    public final List<Object> mods = new ArrayList<>();
    /** Classes of the mods' jars annotated with the recipe viewer's plugin annotation. */
    public final List<String> viewerPlugins = new ArrayList<>();
    public final RecipeManager serverRecipes = new RecipeManager();
    public final RecipeManager clientRecipes = new RecipeManager();
    public MinecraftServer server;
    /** The recipe viewer, loaded with the plugins on the client. */
    public mezz.jei.library.RecipeViewer recipeViewer;

    private HostBoot(Path runFolder, boolean dedicated) {
        this.runFolder = runFolder;
        this.dedicated = dedicated;
    }

    /** The booted host; boots on first use into the run folder (system property thehammermod.run, else ./run). */
    public static synchronized HostBoot get() {
        if (instance == null) {
            instance = new HostBoot(Path.of(System.getProperty("thehammermod.run", "run")), Boolean.getBoolean("thehammermod.dedicated"));
            instance.boot();
        }
        return instance;
    }

    private void boot() {
        if (!Boolean.getBoolean("thehammermod.mixin.agent")) {
            throw new IllegalStateException("The host's Mixin agent is not running: start the JVM with -javaagent:<host-stubs jar>=thehammermod.mixins.json");
        }
        constructMods();
        fillRegistries();
        loadConfigs();
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(setup);
        setup.getWork().forEach(Runnable::run);
        loadDatapacks();
        server = new MinecraftServer(serverRecipes, dedicated);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        if (!dedicated) {
            sendRecipes();
            MinecraftForge.EVENT_BUS.post(new RecipesUpdatedEvent(clientRecipes));
            recipeViewer = mezz.jei.library.RecipeViewer.load(viewerPlugins);
        }
    }

    /** Step 2: each mods.toml names mod ids; the class annotated @Mod(id) in the same class path entry is constructed. */
    private void constructMods() {
        try {
            Enumeration<URL> tomls = HostBoot.class.getClassLoader().getResources("META-INF/mods.toml");
            while (tomls.hasMoreElements()) {
                URL toml = tomls.nextElement();
                Config config;
                try (InputStream in = toml.openStream()) {
                    config = TomlFormat.instance().createParser().parse(in);
                }
                Path root = DataFiles.path(toml.toURI()).getParent().getParent();
                Map<String, String> annotated = scan(root);
                List<Config> entries = config.get("mods");
                for (Config entry : entries) {
                    String modId = entry.get("modId");
                    String className = annotated.get("mod:" + modId);
                    if (className == null) throw new IllegalStateException("No class annotated @Mod(\"" + modId + "\") beside " + toml);
                    ModLoadingContext.get().setActiveModId(modId);
                    mods.add(Class.forName(className).getConstructor().newInstance());
                }
                annotated.forEach((key, name) -> { if (key.startsWith("plugin:")) viewerPlugins.add(name); });
            }
        } catch (ReflectiveOperationException | IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Constructing the mods", e);
        }
    }

    /** Reads the class files' annotations without loading any class: "mod:<id>" and "plugin:<n>" to class names. */
    private static Map<String, String> scan(Path root) throws IOException {
        Map<String, String> found = new HashMap<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                String name = reader.getClassName().replace('/', '.');
                reader.accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        if (descriptor.equals("Lmezz/jei/api/JeiPlugin;")) found.put("plugin:" + name, name);
                        if (!descriptor.equals("Lnet/minecraftforge/fml/common/Mod;")) return null;
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override public void visit(String key, Object value) { found.put("mod:" + value, name); }
                        };
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
        return found;
    }

    /** Step 3: vanilla entries first (their classes register them), then each registry's event on the mod bus. */
    private void fillRegistries() {
        Blocks.AIR.m_49966_();
        Items.AIR.m_5456_();
        Enchantments.f_44985_.m_6586_();
        RecipeType.f_44107_.toString();
        ForgeRegistries.RECIPE_SERIALIZERS.register(new ResourceLocation("crafting_shapeless"), ShapelessRecipe.SERIALIZER);
        ForgeRegistries.RECIPE_SERIALIZERS.register(new ResourceLocation("smelting"), SmeltingRecipe.SERIALIZER);
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) {
            FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent(registry));
        }
    }

    /** Step 4: each registered config from config/<mod>-<type>.toml, then its ModConfigEvent. */
    public void loadConfigs() {
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            config.load(runFolder);
            FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Loading(config));
        }
    }

    /** Step 6: tags, recipes and global loot modifiers from every data/ folder on the class path. */
    private void loadDatapacks() {
        Map<String, JsonElement> data = DataFiles.find("data", ".json");
        loadTags(data, "blocks", (ForgeRegistry<?>) ForgeRegistries.BLOCKS);
        loadTags(data, "items", (ForgeRegistry<?>) ForgeRegistries.ITEMS);
        serverRecipes.load(data);
        LootModifierManager.load(data);
    }

    /**
     * Step 7: the client gets the server's recipes as the game's recipe packet carries them, in one
     * buffer: their count, then each as its serializer's id, its id and the serializer's m_6178_;
     * the client reads them back with m_8005_.
     */
    private void sendRecipes() {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.m_130130_(serverRecipes.m_44051_().size());
        serverRecipes.m_44051_().forEach(recipe -> write(buffer, recipe));
        List<Recipe<?>> received = new ArrayList<>();
        for (int i = buffer.m_130242_(); i > 0; i--) {
            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(buffer.m_130281_());
            received.add(serializer.m_8005_(buffer.m_130281_(), buffer));
        }
        clientRecipes.replaceRecipes(received);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Recipe<?>> void write(FriendlyByteBuf buffer, T recipe) {
        buffer.m_130085_(ForgeRegistries.RECIPE_SERIALIZERS.getKey(recipe.m_7707_()));
        buffer.m_130085_(recipe.m_6423_());
        ((RecipeSerializer<T>) recipe.m_7707_()).m_6178_(buffer, recipe);
    }

    private static void loadTags(Map<String, JsonElement> data, String folder, ForgeRegistry<?> registry) {
        Map<ResourceLocation, List<String>> raw = new HashMap<>();
        data.forEach((path, json) -> {
            String[] parts = path.split("/", 4);
            if (parts.length < 4 || !parts[1].equals("tags") || !parts[2].equals(folder)) return;
            ResourceLocation tag = new ResourceLocation(parts[0], parts[3].substring(0, parts[3].length() - ".json".length()));
            List<String> values = raw.computeIfAbsent(tag, t -> new ArrayList<>());
            for (JsonElement value : json.getAsJsonObject().getAsJsonArray("values")) {
                values.add(value.isJsonObject() ? ((JsonObject) value).get("id").getAsString() : value.getAsString());
            }
        });
        Map<ResourceLocation, List<ResourceLocation>> resolved = new HashMap<>();
        raw.keySet().forEach(tag -> resolved.put(tag, new ArrayList<>(resolve(tag, raw, new LinkedHashSet<>()))));
        registry.setTags(resolved);
    }

    /** The ids a tag holds, with "#other" tags expanded. */
    private static Set<ResourceLocation> resolve(ResourceLocation tag, Map<ResourceLocation, List<String>> raw, Set<ResourceLocation> into) {
        for (String value : raw.getOrDefault(tag, List.of())) {
            if (value.startsWith("#")) resolve(new ResourceLocation(value.substring(1)), raw, into);
            else into.add(new ResourceLocation(value));
        }
        return into;
    }

    /** Writes one value into a config file of the run folder and reloads the configs (as editing the file and restarting would). */
    public void setConfigValue(ModConfig.Type type, String path, Object value) {
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            if (config.getType() != type) continue;
            Path file = runFolder.resolve("config").resolve(config.getFileName());
            try {
                Config toml = TomlFormat.instance().createParser().parse(file, com.electronwill.nightconfig.core.file.FileNotFoundAction.THROW_ERROR);
                toml.set(path, value);
                TomlFormat.instance().createWriter().write(toml, file, com.electronwill.nightconfig.core.io.WritingMode.REPLACE);
            } catch (RuntimeException e) {
                throw new UncheckedIOException(new IOException("Editing " + file, e));
            }
        }
        loadConfigs();
    }
}
