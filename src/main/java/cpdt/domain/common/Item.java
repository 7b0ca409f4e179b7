package cpdt.domain.common;

/**
 * One entry of an id list sent by the server: the id as text.
 */
public class Item {
	private final String id;

	public Item(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
