package cpdt.domain.common;

/**
 * An application message: a key and its text.
 */
public class Message {
	private final String key;
	private final String text;

	public Message(String key, String text) {
		this.key = key;
		this.text = text;
	}

	public String getKey() {
		return key;
	}

	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		return key + ": " + text;
	}
}
