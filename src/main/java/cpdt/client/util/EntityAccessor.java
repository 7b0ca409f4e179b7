/*
 * Looks up one value by its key; SimpleEntityFetcherService calls it once per id.
 */
package cpdt.client.util;

public interface EntityAccessor<K, V> {
	V get(K id);
}
