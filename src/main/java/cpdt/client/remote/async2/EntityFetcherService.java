package cpdt.client.remote.async2;

import cpdt.client.util.EntityAccessor;

import java.util.Collection;
import java.util.List;

/**
 * Fetches the entities of many ids through an accessor, in the order of the ids.
 */
public interface EntityFetcherService<K, V> {
	List<V> getAll(Collection<K> ids, EntityAccessor<K, V> accessor, int threadCount);
}
