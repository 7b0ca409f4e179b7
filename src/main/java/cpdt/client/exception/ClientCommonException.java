/*
 * Carries a client failure in one of two forms: an exception id with arguments and an optional
 * cause, or an application message with no id. The three shorter id constructors funnel into the
 * four-argument one, while the message constructor sets the id to null, so the form is told by
 * which of getId and getApplicationMessage is non-null.
 */
package cpdt.client.exception;

import cpdt.domain.common.Message;

import java.util.Arrays;

/**
 * The failure the client's screens show: either an id with its arguments, or an application
 * message.
 */
public class ClientCommonException extends RuntimeException {
	private final ClientCommonExceptionId id;
	private final Object[] arguments;
	private final Message applicationMessage;

	public ClientCommonException(ClientCommonExceptionId id) {
		this(id, null, new Object[0]);
	}

	public ClientCommonException(ClientCommonExceptionId id, Object[] arguments) {
		this(id, null, arguments);
	}

	public ClientCommonException(ClientCommonExceptionId id, Throwable cause) {
		this(id, cause, new Object[0]);
	}

	public ClientCommonException(ClientCommonExceptionId id, Throwable cause, Object[] arguments) {
		// The message is the id followed by the arguments, e.g. FILE_ACCESS_ERROR [/tmp/a.err];
		// null arguments print as "null".
		super(id + " " + Arrays.toString(arguments), cause);
		this.id = id;
		this.arguments = arguments;
		this.applicationMessage = null;
	}

	public ClientCommonException(Message applicationMessage) {
		super(String.valueOf(applicationMessage));
		this.id = null;
		this.arguments = new Object[0];
		this.applicationMessage = applicationMessage;
	}

	public ClientCommonExceptionId getId() {
		return id;
	}

	public Object[] getArguments() {
		return arguments;
	}

	public Message getApplicationMessage() {
		return applicationMessage;
	}
}
