package cpdt.client.task;

import cpdt.client.state.ClientState;

/**
 * A task that keeps the client state it was made with, for use on the thread that runs it.
 */
public abstract class SimpleThreadedTask<T> implements Task<T> {
	protected final ClientState clientState;

	protected SimpleThreadedTask(ClientState clientState) {
		this.clientState = clientState;
	}
}
