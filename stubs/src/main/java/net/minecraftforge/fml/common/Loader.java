// Stand-in for Forge's loader: loads one @Mod class for a side, in Forge's order.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;

public class Loader {
    public final String modId;
    public final String modName;
    public final File configFile;
    public final Object mod;
    /** The items that the mod registered, by registry name. */
    public final Map<ResourceLocation, Item> items = new LinkedHashMap<>();

    private Loader(Class<?> modClass, File configDir) throws ReflectiveOperationException {
        Mod info = modClass.getAnnotation(Mod.class);
        if (info == null) throw new IllegalArgumentException(modClass.getName() + " is not a @Mod class");
        this.modId = info.modid();
        this.modName = info.name();
        this.configFile = new File(configDir, modId + ".cfg");
        this.mod = modClass.newInstance();
    }

    /** Loads the mod: fields, pre-init, items, object holders, event subscribers, models, init, post-init. */
    public static Loader load(Class<?> modClass, Side side, File configDir) throws ReflectiveOperationException, IOException {
        Loader loader = new Loader(modClass, configDir);
        List<Class<?>> classes = modClasses(modClass);
        I18n.load(loader.modId);
        for (Field f : modClass.getDeclaredFields()) {
            if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, loader.mod);
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (proxy != null) f.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
        }
        loader.callHandlers(new FMLPreInitializationEvent(loader.configFile));
        // Posted before the @Mod.EventBusSubscriber classes are registered below, so only handlers
        // registered during pre-init see it; Forge registers subscriber classes when the mod is
        // constructed, before pre-init.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(new IForgeRegistry<Item>() {
            @Override
            public void registerAll(Item... values) {
                for (Item item : values) loader.items.put(item.getRegistryName(), item);
            }
        }));
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                GameRegistry.ObjectHolder holder = f.getAnnotation(GameRegistry.ObjectHolder.class);
                // Only static fields with their own @ObjectHolder are filled; Forge also fills the
                // public static fields of a class annotated with @ObjectHolder.
                if (holder != null && Modifier.isStatic(f.getModifiers())) f.set(null, loader.items.get(new ResourceLocation(holder.value())));
            }
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) MinecraftForge.EVENT_BUS.register(c);
        }
        if (side == Side.CLIENT) MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        loader.callHandlers(new FMLInitializationEvent());
        loader.callHandlers(new FMLPostInitializationEvent());
        return loader;
    }

    private void callHandlers(Object event) throws IllegalAccessException, InvocationTargetException {
        for (Method m : mod.getClass().getMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) m.invoke(mod, event);
        }
    }

    /** The classes in the mod class's package and below, from its folder or jar. */
    private static List<Class<?>> modClasses(Class<?> modClass) throws IOException, ClassNotFoundException {
        Path root;
        try {
            root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        if (Files.isRegularFile(root)) root = FileSystems.newFileSystem(root, (ClassLoader) null).getPath("/");
        // Only classes in the mod class's package and below are scanned for annotations; Forge
        // scans every class of the mod's jar or folder.
        String prefix = modClass.getPackage().getName() + ".";
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            Path base = root;
            names = files.map(p -> base.relativize(p).toString().replace('/', '.').replace('\\', '.'))
                    .filter(n -> n.startsWith(prefix) && n.endsWith(".class"))
                    .map(n -> n.substring(0, n.length() - ".class".length()))
                    .sorted().collect(Collectors.toList());
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) classes.add(Class.forName(name, false, modClass.getClassLoader()));
        return classes;
    }
}
