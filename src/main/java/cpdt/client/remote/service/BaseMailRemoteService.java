package cpdt.client.remote.service;

/**
 * Marks the JAX-RS interfaces of the mail server; RemoteServiceFactory makes a client for each.
 */
public interface BaseMailRemoteService {
}
