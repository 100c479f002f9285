// Stand-in for the Forge host, written for this project (not Forge's code).
package net.minecraftforge.common;

public interface IPlantable {
}
