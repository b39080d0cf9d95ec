// Stand-in for Forge's event bus: handlers by parameter type and priority, with cancellation.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private static class Handler {
        final Object target;
        final Method method;
        final EventPriority priority;

        Handler(Object target, Method method) {
            this.target = target;
            this.method = method;
            this.priority = method.getAnnotation(SubscribeEvent.class).priority();
        }
    }

    private final List<Handler> handlers = new ArrayList<>();

    /** Takes an object's @SubscribeEvent instance methods, or a class's static ones. */
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method m : type.getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass) {
                handlers.add(new Handler(isClass ? null : target, m));
            }
        }
        handlers.sort(Comparator.comparing(h -> h.priority));
    }

    /** Calls each matching handler until one cancels the event; returns whether it was cancelled. */
    public boolean post(Event event) {
        for (Handler h : new ArrayList<>(handlers)) {
            if (event.isCanceled()) break;
            if (!h.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                h.method.invoke(h.target, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
