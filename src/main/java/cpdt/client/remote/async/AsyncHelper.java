package cpdt.client.remote.async;

import cpdt.client.remote.XmlErrorDecoder;
import cpdt.client.remote.service.BaseMailRemoteService;
import cpdt.domain.mapper.JavaXMLMapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs one remote call (exec()) in the background. With unmarshalling on, a String the call
 * returns is read back into an object by the mapper; with it off the raw text comes back.
 */
public abstract class AsyncHelper<T> {
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
		Thread thread = new Thread(r, "mail-async");
		thread.setDaemon(true);
		return thread;
	});

	private final JavaXMLMapper javaXMLMapper;
	private boolean unmarshallingResponse = true;

	/**
	 * The decoder and the async task service are not kept: the remote service clients translate
	 * server errors themselves, and the server answers each call at once, so no task is polled.
	 */
	protected AsyncHelper(JavaXMLMapper javaXMLMapper, XmlErrorDecoder xmlErrorDecoder,
			BaseMailRemoteService asyncTaskMailRemoteService) {
		this.javaXMLMapper = javaXMLMapper;
	}

	public void setUnmarshallingResponse(boolean unmarshallingResponse) {
		this.unmarshallingResponse = unmarshallingResponse;
	}

	protected abstract T exec();

	@SuppressWarnings("unchecked")
	public Future<T> getFuture() {
		return EXECUTOR.submit(() -> {
			T result = exec();
			return unmarshallingResponse && result instanceof String ? (T) javaXMLMapper.getObject((String) result) : result;
		});
	}
}
