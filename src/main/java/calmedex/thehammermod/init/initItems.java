/*
 * Registers every item of the mod with Forge through one deferred item register. It covers
 * hammers, excavators, lumber tools, sickles and paxels in seven tiers plus an energy variant of
 * each, energy shears, an energy brush and seven plain handles. Each field's lambda builds its
 * item only when the register fires, so loading the class creates no Item instances. ITEMS must be
 * attached to the mod event bus before registration runs, and get() on a field only works after
 * that event.
 */
package calmedex.thehammermod.init;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import calmedex.thehammermod.items.itemBrushEnergy;
import calmedex.thehammermod.items.itemExcavator;
import calmedex.thehammermod.items.itemExcavatorEnergy;
import calmedex.thehammermod.items.itemHammer;
import calmedex.thehammermod.items.itemHammerEnergy;
import calmedex.thehammermod.items.itemLumber;
import calmedex.thehammermod.items.itemLumberEnergy;
import calmedex.thehammermod.items.itemPaxel;
import calmedex.thehammermod.items.itemPaxelEnergy;
import calmedex.thehammermod.items.itemShearsEnergy;
import calmedex.thehammermod.items.itemSickle;
import calmedex.thehammermod.items.itemSickleEnergy;
import calmedex.thehammermod.materials.materialCopperTool;

/**
 * Holds only static fields, so the first touch of the class runs every register call below in
 * declaration order.
 */
public class initItems {

    /**
     * The "thehammermod" string is the namespace of every id below, so "hammer_wooden" becomes
     * thehammermod:hammer_wooden. Each name must be distinct, because a repeated name makes
     * DeferredRegister throw and aborts the static initialisation.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "thehammermod");

    /**
     * Every hammer passes 1 and -2.8F after the tier, the pair vanilla passes for pickaxes; only
     * the tier and properties change down the group. Renaming a registry string changes the item's
     * id and breaks recipes, loot tables, models and saved stacks that use the old id.
     */
    public static final RegistryObject<Item> HAMMER_WOODEN = ITEMS.register("hammer_wooden", () -> new itemHammer(Tiers.WOOD, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> HAMMER_STONE = ITEMS.register("hammer_stone", () -> new itemHammer(Tiers.STONE, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> HAMMER_IRON = ITEMS.register("hammer_iron", () -> new itemHammer(Tiers.IRON, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> HAMMER_GOLDEN = ITEMS.register("hammer_golden", () -> new itemHammer(Tiers.GOLD, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> HAMMER_DIAMOND = ITEMS.register("hammer_diamond", () -> new itemHammer(Tiers.DIAMOND, 1, -2.8F, new Item.Properties()));
    /**
     * Apart from the energy items, the netherite entries in each group are the only ones whose
     * properties call m_41486_(); the others get bare Item.Properties.
     */
    public static final RegistryObject<Item> HAMMER_NETHERITE = ITEMS.register("hammer_netherite", () -> new itemHammer(Tiers.NETHERITE, 1, -2.8F, new Item.Properties().m_41486_()));
    /**
     * Copper uses materialCopperTool.COPPER instead of a vanilla Tiers constant, and in every
     * group it copies the iron entry's numbers (lumber 6F, -3.1F; sickle -2, -1F).
     */
    public static final RegistryObject<Item> HAMMER_COPPER = ITEMS.register("hammer_copper", () -> new itemHammer(materialCopperTool.COPPER, 1, -2.8F, new Item.Properties()));
    /**
     * Energy items all use Tiers.NETHERITE and add setNoRepair() to the netherite properties,
     * which turns off repairing. Each takes the same two numbers as the netherite entry of its
     * group (hammer 1, -2.8F).
     */
    public static final RegistryObject<Item> HAMMER_ENERGY = ITEMS.register("hammer_energy",() -> new itemHammerEnergy(Tiers.NETHERITE, 1, -2.8F, new Item.Properties().m_41486_().setNoRepair()));
    /**
     * Shears and brush have no tiered siblings, but they still pass a tier and the hammer's 1,
     * -2.8F pair, the same four-argument shape as the other tool classes.
     */
    public static final RegistryObject<Item> SHEARS_ENERGY = ITEMS.register("shears_energy",() -> new itemShearsEnergy( Tiers.NETHERITE, 1, -2.8F, new Item.Properties().m_41486_().setNoRepair()));
    public static final RegistryObject<Item> BRUSH_ENERGY = ITEMS.register("brush_energy",() -> new itemBrushEnergy( Tiers.NETHERITE, 1, -2.8F, new Item.Properties().m_41486_().setNoRepair()));
    /*  EXCAVATOR */
    public static final RegistryObject<Item> EXCAVATOR_WOODEN = ITEMS.register("excavator_wooden", () -> new itemExcavator(Tiers.WOOD, 1.5F, -3F, new Item.Properties()));
    /**
     * Every excavator passes 1.5F and -3F, the pair vanilla passes for shovels.
     */
    public static final RegistryObject<Item> EXCAVATOR_STONE = ITEMS.register("excavator_stone", () -> new itemExcavator(Tiers.STONE,1.5F, -3F, new Item.Properties()));
    public static final RegistryObject<Item> EXCAVATOR_IRON = ITEMS.register("excavator_iron", () -> new itemExcavator(Tiers.IRON, 1.5F, -3F, new Item.Properties()));
    public static final RegistryObject<Item> EXCAVATOR_GOLDEN = ITEMS.register("excavator_golden", () -> new itemExcavator(Tiers.GOLD, 1.5F, -3F, new Item.Properties()));
    public static final RegistryObject<Item> EXCAVATOR_DIAMOND = ITEMS.register("excavator_diamond", () -> new itemExcavator(Tiers.DIAMOND, 1.5F, -3F, new Item.Properties()));
    public static final RegistryObject<Item> EXCAVATOR_NETHERITE = ITEMS.register("excavator_netherite", () -> new itemExcavator(Tiers.NETHERITE, 1.5F, -3F, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> EXCAVATOR_COPPER = ITEMS.register("excavator_copper", () -> new itemExcavator(materialCopperTool.COPPER, 1.5F, -3F, new Item.Properties()));
    public static final RegistryObject<Item> EXCAVATOR_ENERGY = ITEMS.register("excavator_energy", () -> new itemExcavatorEnergy(Tiers.NETHERITE, 1.5F, -3F, new Item.Properties().m_41486_().setNoRepair()));
    /*  LUMBER */
    public static final RegistryObject<Item> LUMBER_WOODEN = ITEMS.register("lumber_wooden", ()-> new itemLumber(Tiers.WOOD, 6F, -3.2F,  new Item.Properties()));
    /**
     * Lumber numbers vary by tier in vanilla's axe pairs: wood 6F/-3.2F, stone 7F/-3.2F, iron
     * 6F/-3.1F, gold 6F/-3.0F, and diamond and netherite 5F/-3.0F.
     */
    public static final RegistryObject<Item> LUMBER_STONE = ITEMS.register("lumber_stone", ()-> new itemLumber(Tiers.STONE, 7F, -3.2F,  new Item.Properties()));
    public static final RegistryObject<Item> LUMBER_IRON = ITEMS.register("lumber_iron", ()-> new itemLumber(Tiers.IRON, 6F, -3.1F,  new Item.Properties()));
    public static final RegistryObject<Item> LUMBER_GOLDEN = ITEMS.register("lumber_golden", ()-> new itemLumber(Tiers.GOLD, 6F, -3.0F,  new Item.Properties()));
    public static final RegistryObject<Item> LUMBER_DIAMOND = ITEMS.register("lumber_diamond", ()-> new itemLumber(Tiers.DIAMOND, 5F, -3.0F,  new Item.Properties()));
    public static final RegistryObject<Item> LUMBER_NETHERITE = ITEMS.register("lumber_netherite", ()-> new itemLumber(Tiers.NETHERITE, 5F, -3.0F,  new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> LUMBER_COPPER = ITEMS.register("lumber_copper", ()-> new itemLumber(materialCopperTool.COPPER, 6F, -3.1F,  new Item.Properties()));
    public static final RegistryObject<Item> LUMBER_ENERGY = ITEMS.register("lumber_energy", ()-> new itemLumberEnergy(Tiers.NETHERITE, 5F, -3.0F,  new Item.Properties().m_41486_().setNoRepair()));
    /*  SICKLE*/
    public static final RegistryObject<Item> SICKLE_WOODEN = ITEMS.register("sickle_wooden", () -> new itemSickle(Tiers.WOOD, 0, -3F, new Item.Properties()));
    /**
     * Sickles use vanilla's hoe pairs: wood and gold 0/-3F, stone -1/-2F, iron -2/-1F, diamond
     * -3/0, netherite -4/0F. From stone up, the first number drops by one and the second rises by
     * one at each step.
     */
    public static final RegistryObject<Item> SICKLE_STONE = ITEMS.register("sickle_stone", () -> new itemSickle(Tiers.STONE, -1, -2F, new Item.Properties()));
    public static final RegistryObject<Item> SICKLE_IRON = ITEMS.register("sickle_iron", () -> new itemSickle(Tiers.IRON, -2, -1F, new Item.Properties()));
    public static final RegistryObject<Item> SICKLE_GOLDEN = ITEMS.register("sickle_golden", () -> new itemSickle(Tiers.GOLD, 0, -3F, new Item.Properties()));
    public static final RegistryObject<Item> SICKLE_DIAMOND = ITEMS.register("sickle_diamond", () -> new itemSickle(Tiers.DIAMOND, -3, 0, new Item.Properties()));
    public static final RegistryObject<Item> SICKLE_NETHERITE = ITEMS.register("sickle_netherite", () -> new itemSickle(Tiers.NETHERITE, -4, 0F, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> SICKLE_COPPER = ITEMS.register("sickle_copper", () -> new itemSickle(materialCopperTool.COPPER, -2, -1F, new Item.Properties()));
    public static final RegistryObject<Item> SICKLE_ENERGY = ITEMS.register("sickle_energy", () -> new itemSickleEnergy(Tiers.NETHERITE, -4, 0F, new Item.Properties().m_41486_().setNoRepair()));
    /*  HANDLE*/
    public static final RegistryObject<Item> HANDLE_WOODEN = ITEMS.register("handle_wooden", () -> new Item( new Item.Properties()));
    /**
     * Handles are plain Item objects with default properties, so they carry no tier, durability or
     * tool behaviour; only the netherite handle adds m_41486_().
     */
    public static final RegistryObject<Item> HANDLE_STONE = ITEMS.register("handle_stone", () -> new Item( new Item.Properties()));
    public static final RegistryObject<Item> HANDLE_IRON = ITEMS.register("handle_iron", () -> new Item( new Item.Properties()));
    public static final RegistryObject<Item> HANDLE_GOLDEN = ITEMS.register("handle_golden", () -> new Item( new Item.Properties()));
    public static final RegistryObject<Item> HANDLE_DIAMOND = ITEMS.register("handle_diamond", () -> new Item( new Item.Properties()));
    public static final RegistryObject<Item> HANDLE_NETHERITE = ITEMS.register("handle_netherite", () -> new Item( new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> HANDLE_COPPER = ITEMS.register("handle_copper", () -> new Item( new Item.Properties()));
    /*  PAXEL*/
    public static final RegistryObject<Item> PAXEL_WOODEN = ITEMS.register("paxel_wooden", ()-> new itemPaxel(Tiers.WOOD, 6F, -3.2F,  new Item.Properties()));
    /**
     * Paxels repeat the lumber tools' numbers tier by tier, including copper copying iron, so
     * changing one group's numbers leaves the other unchanged.
     */
    public static final RegistryObject<Item> PAXEL_STONE = ITEMS.register("paxel_stone", ()-> new itemPaxel(Tiers.STONE, 7F, -3.2F,  new Item.Properties()));
    public static final RegistryObject<Item> PAXEL_IRON = ITEMS.register("paxel_iron", ()-> new itemPaxel(Tiers.IRON, 6F, -3.1F,  new Item.Properties()));
    public static final RegistryObject<Item> PAXEL_GOLDEN = ITEMS.register("paxel_golden", ()-> new itemPaxel(Tiers.GOLD, 6F, -3.0F,  new Item.Properties()));
    public static final RegistryObject<Item> PAXEL_DIAMOND = ITEMS.register("paxel_diamond", ()-> new itemPaxel(Tiers.DIAMOND, 5F, -3.0F,  new Item.Properties()));
    public static final RegistryObject<Item> PAXEL_NETHERITE = ITEMS.register("paxel_netherite", ()-> new itemPaxel(Tiers.NETHERITE, 5F, -3.0F,  new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> PAXEL_COPPER = ITEMS.register("paxel_copper", ()-> new itemPaxel(materialCopperTool.COPPER, 6F, -3.1F,  new Item.Properties()));
    public static final RegistryObject<Item> PAXEL_ENERGY = ITEMS.register("paxel_energy", ()-> new itemPaxelEnergy(Tiers.NETHERITE, 5F, -3.0F,  new Item.Properties().m_41486_().setNoRepair()));

}
