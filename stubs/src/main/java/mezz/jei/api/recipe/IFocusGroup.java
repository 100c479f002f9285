// Stand-in for the JEI API (the recipe viewer that loads the mod's plugin), written for this project.
package mezz.jei.api.recipe;

/** What the player is looking up; the stand-in screen shows recipes without a focus. */
public interface IFocusGroup {
    IFocusGroup EMPTY = new IFocusGroup() {};
}
