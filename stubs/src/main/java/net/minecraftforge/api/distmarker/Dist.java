// Stand-in for the Forge host, written for this project (not Forge's code).
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
