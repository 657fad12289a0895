package net.minecraftforge.fml;

import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Stand-in for Forge's mod loader and event bus.
public class ModLoader {

    private final List<Method> handlers = new ArrayList<>();

    public ModLoader() throws Exception {
        URL toml = getClass().getResource("/META-INF/mods.toml");
        String modId = new String(toml.openStream().readAllBytes()).replaceAll("(?s).*modId\\s*=\\s*\"(.*?)\".*", "$1");
        // The mod's classes lie beside mods.toml: each is looked at, none is named here.
        Path root = Path.of(toml.toURI()).getParent().getParent();
        for (Path file : Files.walk(root).filter(path -> path.toString().endsWith(".class")).toList()) {
            Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'));
            Mod mod = type.getAnnotation(Mod.class);
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getConstructor().newInstance();
            }
            if (subscriber != null && subscriber.modid().equals(modId)) {
                for (Method method : type.getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class)) {
                        handlers.add(method);
                    }
                }
            }
        }
    }

    // Calls each handler that takes this kind of event; tells whether the event was canceled.
    public boolean post(Object event) throws Exception {
        // Handlers run in discovery order and still see an event that an earlier handler canceled;
        // Forge's bus orders handlers by priority and skips canceled events unless a handler asks
        // for them.
        for (Method handler : handlers) {
            if (handler.getParameterTypes()[0].isInstance(event)) {
                handler.invoke(null, event);
            }
        }
        return event instanceof Event cancelable && cancelable.isCanceled();
    }
}
