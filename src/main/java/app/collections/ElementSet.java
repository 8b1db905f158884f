package app.collections;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Adds no members; it only joins Set with KMappedMarker.
 */
public interface ElementSet<E> extends Set<E>, Collection<E>, KMappedMarker {
}
