// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11688_ = of("item.axe.strip");
    public static final SoundEvent f_11752_ = of("entity.chicken.egg");
    public static final SoundEvent f_11871_ = of("entity.experience_orb.pickup");
    public static final SoundEvent f_11955_ = of("item.hoe.till");
    public static final SoundEvent f_12018_ = of("entity.item.break");
    public static final SoundEvent f_12019_ = of("entity.item.pickup");
    public static final SoundEvent f_12406_ = of("item.shovel.flatten");
    public static final Holder.Reference<SoundEvent> f_12490_ = new Holder.Reference<>(of("ui.button.click"));
    public static final SoundEvent f_144059_ = of("item.axe.scrape");
    public static final SoundEvent f_144060_ = of("item.axe.wax_off");
    public static final SoundEvent f_184217_ = of("block.growing_plant.crop");
    public static final SoundEvent BRUSH_GENERIC = of("item.brush.brushing.generic");
    public static final SoundEvent SHEEP_SHEAR = of("entity.sheep.shear");

    /**
     * These events are not registered, while the game registers each in its sound registry.
     */
    private static SoundEvent of(String path) { return new SoundEvent(new ResourceLocation(path)); }
}
