package calmedex.thehammermod.init;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Builds two Forge config specs in the constructor: a server spec holding sickle replanting, the
 * miner's delight chance and tool energy settings under one section, and a client spec holding
 * highlight colours and a highlight toggle. The value handles are assigned while each builder is
 * open, and SERVER and CLIENT only exist once the constructor has finished.
 */
public class initConfigs{

    public final ForgeConfigSpec SERVER;
    public final ForgeConfigSpec CLIENT;
    
    public ForgeConfigSpec.BooleanValue requiresSeeds;
    public ForgeConfigSpec.BooleanValue allowLumberAxeToChopLeaves;
    public ForgeConfigSpec.BooleanValue allowLumberAxeToChopNetherTrees;
    public ForgeConfigSpec.BooleanValue allowLumberAxeToChopMushrooms;
    public ForgeConfigSpec.IntValue minersDelightChance;
    
    public ForgeConfigSpec.IntValue toolsEnergyCapacity;
    public ForgeConfigSpec.IntValue toolsEnergySilkyplier;

    // Colours
    public ForgeConfigSpec.ConfigValue<String> colorPrimaryBreakable;
    public ForgeConfigSpec.ConfigValue<String> colorNonBreakable;
    public ForgeConfigSpec.ConfigValue<String> colorSecondaryBreakable;
    public ForgeConfigSpec.BooleanValue useColouredHighlight;
    
	public initConfigs() {
		// Server Config
		final ForgeConfigSpec.Builder serverBuilder = new ForgeConfigSpec.Builder();
		serverBuilder.push("The Hammer Mod");
		requiresSeeds = serverBuilder.comment(
										"Sickles require seeds for auto planting?  Default: true",
										"eg: If you harvest carrots, then you must have carrots in your inventory to auto-re-plant",
										"seeds will be taken from drops if necessary"
										)
						.define("requiresSeeds", true);
		// When Forge corrects the file, a value outside 1 to 100 is replaced with the default of
		// 30.
		minersDelightChance = serverBuilder.comment("% Chance that mining Stone, Netherrack or End Stone produce extra random ores?  Default: 30")
						.defineInRange("minersDelightChance", 30, 1, 100);
	    
		// The lower bound of 1000 keeps the capacity from being set below 1000 FE, and the only
		// upper limit is the int range.
		toolsEnergyCapacity = serverBuilder.comment("Total amount of energy a tool can store.  Default: 10,000 FE")
	    					.defineInRange( "toolsEnergyCapacity", 10000, 1000, Integer.MAX_VALUE );
		// Accepts 0 to 100, default 10.
		toolsEnergySilkyplier = serverBuilder.comment("Energy cost addition for using Silk-Touch enchantment.  Default: 10")
			  				.defineInRange( "toolsEnergySilkyplier", 10, 0, 100 );
	    
	    // The pop closes the "The Hammer Mod" section opened by push, and build has to come after
	    // every define so that each entry lands in SERVER.
	    serverBuilder.pop();
		SERVER = serverBuilder.build();
		
		// Client Config
		final ForgeConfigSpec.Builder clientBuilder = new ForgeConfigSpec.Builder();
		// The comment is set before push, so it attaches to the section that push opens next.
		clientBuilder.comment("https://www.w3schools.com/colors/colors_hexadecimal.asp" );
		clientBuilder.push("Block Highlight Colours");
		
		// A define with a String default accepts any string, and no hexadecimal check is applied
		// here.
		colorPrimaryBreakable = clientBuilder
				.comment(	"Hexadecimal value of colour for highlight of breakable (left-click) blocks.  Default: #00FF00",
							"set to #0 for black, like Vanilla Minecraft")
				.define("colorPrimaryBreakable", "#00FF00");
		
		colorNonBreakable = clientBuilder
				.comment(	"Hexadecimal value of colour for highlight of non-breakable blocks.  Default: #990501",
							"set to #0 for black, like Vanilla Minecraft")
				.define("colorNonBreakable", "#990501");
		
		colorSecondaryBreakable = clientBuilder
				.comment(	"Hexadecimal value of colour for highlight of secondary breakable (right-click) blocks.  Default: #FF8B3D",
							"set to #0 for black, like Vanilla Minecraft")
				.define("colorSecondaryBreakable", "#FF8B3D");
		useColouredHighlight = clientBuilder
				.comment(	"Highlight blocks because therhtgrbuigsdfbnuigfdsnlgfsd.  Default: true",
							"ml,;f'dsmfl;'dsmfl;dsfm,dl;f ds,a.f dsa,.f d,as.f ,.ds/af ds,a./")
				.define("useColouredHighlight", true);
		
		// Closing the section before build keeps the three colours and the toggle under "Block
		// Highlight Colours".
		clientBuilder.pop();
	    CLIENT = clientBuilder.build();
	}
}
