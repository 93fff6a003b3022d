// Stand-in for NeoForge's loader, with a Mixin service, and for the game.
package launcher;

import com.google.gson.Gson;

import dev.melberel.endlessstacks.EndlessStacks;
import dev.melberel.endlessstacks.client.EndlessStacksClient;

import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.*;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {

    public static final IEventBus BUS = BusBuilder.builder().build();
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

    private record Key(String name) implements IPropertyKey { }

    /** Apart, so Container loads only once the mixins apply. */
    public interface Containers {

        static Container limitedTo(int max) {
            return new Container() {
                public int getMaxStackSize() { return max; }
            };
        }
    }

    public static String start() throws Exception {
        ClassLoader loader = Launcher.class.getClassLoader();
        Properties toml = new Properties();
        // Read with java.util.Properties and stripped of quotes rather than parsed as TOML as
        // NeoForge does, so only flat key = "value" lines are found.
        toml.load(loader.getResourceAsStream("META-INF/neoforge.mods.toml"));
        String modId = toml.getProperty("modId").replace("\"", "");
        String config = toml.getProperty("config").replace("\"", "");
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Mixins.addConfiguration(config);
        IMixinTransformer transformer = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader from, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
                name = name.replace('/', '.');
                return from == loader && old == null ? transformer.transformClassBytes(name, name, bytes) : null;
            }
        });
        new EndlessStacks();
        EventBusSubscriber subscriber = EndlessStacksClient.class.getAnnotation(EventBusSubscriber.class);
        // Only this one class is registered, named directly, whereas NeoForge finds
        // @EventBusSubscriber classes by scanning mod annotations.
        if (List.of(subscriber.value()).contains(Dist.CLIENT)) BUS.register(EndlessStacksClient.class);
        InputStream lang = loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json");
        MutableComponent.TRANSLATIONS.putAll(new Gson().fromJson(new InputStreamReader(lang), Map.class));
        return "Loaded mod " + modId + " with mixin config " + config;
    }

    public static void main(String[] args) throws Exception {
        run(args).forEach(System.out::println);
    }

    /** args: an item's vanilla stack limit, then stack counts. */
    public static List<String> run(String[] args) throws Exception {
        List<String> lines = new ArrayList<>(List.of(start()));
        Item item = new Item(Integer.parseInt(args[0]));
        ItemStack one = new ItemStack(item, 1);
        lines.add("limits: stack " + one.getMaxStackSize() + ", slot " + Containers.limitedTo(99).getMaxStackSize(one)
                + ", slot limited to 1: " + Containers.limitedTo(1).getMaxStackSize(one));
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        for (int i = 1; i < args.length; i++) {
            ItemStack stack = new ItemStack(item, Integer.parseInt(args[i]));
            graphics.drawn.clear();
            graphics.itemCount(new Font(), stack, 0, 0, null);
            List<Component> tooltip = new ArrayList<>(List.of(Component.translatable("Item"), Component.translatable("Lore")));
            BUS.post(new ItemTooltipEvent(stack, tooltip));
            int saved = new ItemStackTemplate(item, stack.getCount()).create().getCount();
            lines.add(args[i] + ": saved " + saved + "; drawn " + graphics.drawn + "; tooltip " + tooltip);
        }
        return lines;
    }

    public String getName() { return "launcher"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return Launcher.class.getClassLoader().getResourceAsStream(name); }

    public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }

    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }

    /**
     * The transform flag is ignored, so the class is always read untransformed from resources.
     */
    public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public String getPropertyString(IPropertyKey key, String fallback) { return getProperty(key, fallback); }
}
