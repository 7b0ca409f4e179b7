package cpdt.client.task;

import java.util.concurrent.Callable;

/**
 * Work handed back to the caller, who runs it (call()) on whatever thread it likes.
 */
public interface Task<T> extends Callable<T> {
}
