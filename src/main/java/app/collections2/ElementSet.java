package app.collections2;

import java.util.Collection;
import java.util.Set;

/**
 * Adds no members; it only joins Set with h4.a_2.
 */
public interface ElementSet<E> extends Set<E>, Collection<E>, h4.a_2 {
}
