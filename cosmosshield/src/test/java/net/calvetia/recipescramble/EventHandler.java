package net.calvetia.recipescramble;

import java.util.ArrayList;
import java.util.List;

/** Stands for the optional recipescramble mod: its lists of projectile classes. */
public class EventHandler {
    public static List<Class> arrows = new ArrayList<>();
    public static List<Class> throwables = new ArrayList<>();
    public static List<Class> projectiles = new ArrayList<>();
}
