// Stand-in for the mod launcher's transformation service, written for this project: the platform
// agent that names the side (CLIENT, so "client" mixins apply) and lets the agent step phases.
package net.minecraftforge.fml.loading.mixin;

import java.util.Collection;
import java.util.List;
import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.util.IConsumer;

public class MixinHostPlatformAgent extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
    private static IConsumer<Phase> phaseConsumer;

    static void gotoPhase(Phase phase) {
        if (phaseConsumer == null) throw new IllegalStateException("Mixin did not wire the platform agent");
        phaseConsumer.accept(phase);
    }

    @Override public void init() {}
    @Override public String getSideName() { return "CLIENT"; }
    @Override public Collection<IContainerHandle> getMixinContainers() { return List.of(); }

    @Override public void wire(Phase phase, IConsumer<Phase> consumer) {
        super.wire(phase, consumer);
        phaseConsumer = consumer;
    }

    @Override public void unwire() {
        super.unwire();
        phaseConsumer = null;
    }
}
