// Stand-in for the Forge host, written for this project (not Forge's code).
package net.minecraftforge.common;

import java.util.Set;

/**
 * Only pickaxe, axe, shovel and hoe actions exist here; Forge also has SWORD_DIG, SHEARS_DIG,
 * SHIELD_BLOCK and more.
 */
public class ToolActions {
    public static final ToolAction AXE_DIG = new ToolAction("axe_dig");
    public static final ToolAction PICKAXE_DIG = new ToolAction("pickaxe_dig");
    public static final ToolAction SHOVEL_DIG = new ToolAction("shovel_dig");
    public static final ToolAction HOE_DIG = new ToolAction("hoe_dig");
    public static final ToolAction AXE_STRIP = new ToolAction("axe_strip");
    public static final ToolAction AXE_SCRAPE = new ToolAction("axe_scrape");
    public static final ToolAction AXE_WAX_OFF = new ToolAction("axe_wax_off");
    public static final ToolAction SHOVEL_FLATTEN = new ToolAction("shovel_flatten");
    public static final ToolAction HOE_TILL = new ToolAction("till");

    public static final Set<ToolAction> DEFAULT_PICKAXE_ACTIONS = Set.of(PICKAXE_DIG);
    public static final Set<ToolAction> DEFAULT_AXE_ACTIONS = Set.of(AXE_DIG, AXE_STRIP, AXE_SCRAPE, AXE_WAX_OFF);
    public static final Set<ToolAction> DEFAULT_SHOVEL_ACTIONS = Set.of(SHOVEL_DIG, SHOVEL_FLATTEN);
    public static final Set<ToolAction> DEFAULT_HOE_ACTIONS = Set.of(HOE_DIG, HOE_TILL);
}
