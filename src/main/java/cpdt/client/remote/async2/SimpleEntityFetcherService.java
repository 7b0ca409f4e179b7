package cpdt.client.remote.async2;

import cpdt.client.util.EntityAccessor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Fetches one id after the other on the caller's thread, so the thread count is not used.
 */
public class SimpleEntityFetcherService<K, V> implements EntityFetcherService<K, V> {
	@Override
	public List<V> getAll(Collection<K> ids, EntityAccessor<K, V> accessor, int threadCount) {
		List<V> all = new ArrayList<>(ids.size());
		for (K id : ids) {
			all.add(accessor.get(id));
		}
		return all;
	}
}
