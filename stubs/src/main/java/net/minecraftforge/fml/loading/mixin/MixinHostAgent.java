// Stand-in for the mod launcher's transformation service, written for this project: a Java agent
// (premain) that boots the real Mixin with the named configs and applies it to every class loaded.
package net.minecraftforge.fml.loading.mixin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.Map;
import java.util.Set;
import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.ISyntheticClassRegistry;
import org.spongepowered.asm.service.MixinService;

public final class MixinHostAgent {
    /** Set to "true" once Mixin is ready; the host boot refuses to start without it. */
    public static final String READY_PROPERTY = "thehammermod.mixin.agent";
    private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/asm/", "com/google/", "org/junit/", "org/opentest4j/", "org/apache/maven/",
            "net/minecraftforge/fml/loading/mixin/"};

    private MixinHostAgent() {}

    /** @param args the mixin config name(s), comma separated, e.g. {@code thehammermod.mixins.json} */
    public static void premain(String args, Instrumentation inst) throws ReflectiveOperationException {
        if (args == null || args.isBlank())
            throw new IllegalStateException("Mixin agent: no mixin config given (-javaagent:<jar>=<config.json>)");
        System.setProperty("mixin.service", MixinHostService.class.getName());
        String[] configs = args.split(",");
        for (String config : configs)
            if (ClassLoader.getSystemResource(config.trim()) == null)
                throw new IllegalStateException("Mixin agent: config " + config.trim() + " is not on the class path");
        MixinBootstrap.init();
        for (String config : configs) Mixins.addConfiguration(config.trim());
        MixinHostPlatformAgent.gotoPhase(MixinEnvironment.Phase.INIT);
        MixinHostPlatformAgent.gotoPhase(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((MixinHostService) MixinService.getService()).createTransformer();
        ISyntheticClassRegistry synthetic = transformer.getExtensions().getSyntheticClassRegistry();
        // Classes Mixin makes up (a mixin's anonymous classes become Target$Anonymous$…) are defined
        // by the agent in the target's loader, which never asks for them; that needs ClassLoader.defineClass.
        inst.redefineModule(Object.class.getModule(), Set.of(), Map.of(),
                Map.of("java.lang", Set.of(MixinHostAgent.class.getModule())), Set.of(), Map.of());
        Method define = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class, ProtectionDomain.class);
        define.setAccessible(true);
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || redefined != null || name == null) return null;
                for (String prefix : SKIP) if (name.startsWith(prefix)) return null;
                try {
                    String dotted = name.replace('/', '.');
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    if (out == null || out == bytes) return null;
                    defineSynthetic(out, loader, domain);
                    return out;
                } catch (Throwable t) {
                    // The JVM swallows transformer exceptions; print it and make the class fail to define.
                    System.err.println("Mixin agent: transforming " + name + " failed");
                    t.printStackTrace();
                    return new byte[4];
                }
            }

            /** Defines each not yet loaded synthetic class that {@code bytes} refers to (and theirs). */
            private void defineSynthetic(byte[] bytes, ClassLoader loader, ProtectionDomain domain) throws ReflectiveOperationException {
                ClassReader reader = new ClassReader(bytes);
                char[] buffer = new char[reader.getMaxStringLength()];
                for (int i = 1; i < reader.getItemCount(); i++) {
                    int offset = reader.getItem(i);
                    if (offset == 0 || bytes[offset - 1] != 7) continue; // CONSTANT_Class entries only
                    var info = synthetic.findSyntheticClass(reader.readUTF8(offset, buffer));
                    if (info == null || info.isLoaded()) continue;
                    byte[] made = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), info.getClassName());
                    if (made == null) throw new IllegalStateException("Mixin made no bytes for " + info.getClassName());
                    define.invoke(loader, info.getClassName(), made, 0, made.length, domain);
                    defineSynthetic(made, loader, domain);
                }
            }
        });
        System.setProperty(READY_PROPERTY, "true");
    }
}
