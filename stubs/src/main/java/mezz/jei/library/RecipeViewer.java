// Stand-in for the JEI recipe viewer's runtime, written for this project: loads the plugins, keeps
// what they register, and lays out a recipe on its screen through the recipe's category.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class RecipeViewer implements IRecipeCategoryRegistration, IRecipeCatalystRegistration, IRecipeRegistration, IJeiHelpers, IGuiHelper {
    public record Drawable(ResourceLocation texture, int u, int v, int getWidth, int getHeight) implements IDrawableStatic {}

    /** A slot of the recipe screen: where it sits, what it shows, and the tooltip lines its callbacks add. */
    public static final class Slot implements IRecipeSlotBuilder, IRecipeSlotView {
        public final RecipeIngredientRole role;
        public final int x, y;
        public final List<ItemStack> stacks = new ArrayList<>();
        private final List<IRecipeSlotTooltipCallback> callbacks = new ArrayList<>();

        Slot(RecipeIngredientRole role, int x, int y) { this.role = role; this.x = x; this.y = y; }

        @Override public IRecipeSlotBuilder addIngredients(Ingredient ingredient) { stacks.addAll(List.of(ingredient.m_43908_())); return this; }
        @Override public IRecipeSlotBuilder addItemStack(ItemStack stack) { stacks.add(stack); return this; }
        @Override public IRecipeSlotBuilder addTooltipCallback(IRecipeSlotTooltipCallback callback) { callbacks.add(callback); return this; }
        @Override public RecipeIngredientRole getRole() { return role; }
        @Override public Optional<ITypedIngredient<?>> getDisplayedIngredient() {
            // Always shows the first stack, whereas JEI cycles through a slot's stacks while the
            // screen is open.
            return stacks.isEmpty() ? Optional.empty() : Optional.of((ITypedIngredient<ItemStack>) () -> stacks.get(0));
        }

        public List<String> tooltip() {
            // Starts from an empty list, so only the callbacks' lines come back, whereas JEI hands
            // the callbacks the ingredient's own tooltip lines to add to.
            List<Component> lines = new ArrayList<>();
            callbacks.forEach(callback -> callback.onTooltip(this, lines));
            return lines.stream().map(Component::getString).toList();
        }
    }

    public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();

    /** Constructs each plugin class and runs its registration: categories, then catalysts, then recipes. */
    public static RecipeViewer load(List<String> pluginClasses) {
        // Plugins come only from the class names passed in, each built through its public
        // no-argument constructor, whereas JEI finds plugin classes by their JeiPlugin annotation.
        RecipeViewer viewer = new RecipeViewer();
        List<IModPlugin> plugins = new ArrayList<>();
        try {
            for (String name : pluginClasses) plugins.add((IModPlugin) Class.forName(name).getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Loading recipe viewer plugins", e);
        }
        plugins.forEach(plugin -> plugin.registerCategories(viewer));
        plugins.forEach(plugin -> plugin.registerRecipeCatalysts(viewer));
        plugins.forEach(plugin -> plugin.registerRecipes(viewer));
        return viewer;
    }

    @Override public IJeiHelpers getJeiHelpers() { return this; }
    @Override public IGuiHelper getGuiHelper() { return this; }

    /** A part of a texture; the texture must be among the resources, or the screen can't draw it. */
    @Override public IDrawableStatic createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        if (RecipeViewer.class.getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        return new Drawable(texture, u, v, width, height);
    }

    @Override public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> category : added) categories.put(category.getRecipeType(), category);
    }

    @Override public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... types) {
        for (RecipeType<?> type : types) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(catalyst);
    }

    @Override public <T> void addRecipes(RecipeType<T> type, List<T> added) {
        if (!categories.containsKey(type)) throw new IllegalArgumentException("No category for recipe type " + type.getUid());
        recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added);
    }

    /** The recipe screen's slots for one recipe, as its category lays them out. */
    @SuppressWarnings("unchecked")
    public <T> List<Slot> layout(RecipeType<T> type, T recipe) {
        List<Slot> slots = new ArrayList<>();
        IRecipeLayoutBuilder builder = (role, x, y) -> {
            Slot slot = new Slot(role, x, y);
            slots.add(slot);
            return slot;
        };
        ((IRecipeCategory<T>) categories.get(type)).setRecipe(builder, recipe, IFocusGroup.EMPTY);
        return slots;
    }
}
