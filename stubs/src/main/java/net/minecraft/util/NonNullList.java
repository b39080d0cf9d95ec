// Stand-in for Minecraft: a fixed-size list whose slots start at a default value.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> values;

    private NonNullList(List<E> values) {
        this.values = values;
    }

    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, fill)));
    }

    @Override
    public E get(int index) {
        return values.get(index);
    }

    /**
     * Accepts null here; Minecraft's list rejects a null value.
     */
    @Override
    public E set(int index, E value) {
        return values.set(index, value);
    }

    @Override
    public int size() {
        return values.size();
    }
}
