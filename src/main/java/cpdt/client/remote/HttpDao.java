package cpdt.client.remote;

import cpdt.client.remote.service.BaseMailRemoteService;
import cpdt.client.state.ClientState;
import cpdt.domain.common.Item;
import cpdt.domain.mapper.JavaXMLMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the DAOs that call the mail server: the client state that fills the request paths,
 * the mapper, and the translation of server errors.
 *
 * @param <T> the id type of the entities the DAO lists
 */
public abstract class HttpDao<T> {
	protected ClientState clientState;
	protected JavaXMLMapper javaXMLMapper;
	protected XmlErrorDecoder xmlErrorDecoder;
	/** Handed to the AsyncHelpers; the server answers every call at once, so none polls it. */
	protected BaseMailRemoteService asyncTaskMailRemoteService;

	protected RuntimeException makeRuntimeException(Throwable t) {
		return xmlErrorDecoder.decode(t);
	}

	protected List<T> extractIdList(List<Item> items) {
		List<T> ids = new ArrayList<>(items.size());
		for (Item item : items) {
			ids.add(mapStringToId(item.getId()));
		}
		return ids;
	}

	/**
	 * Turns the text of a listed id into the DAO's id type; a DAO that lists ids overrides it.
	 */
	protected T mapStringToId(String id) {
		throw new UnsupportedOperationException(getClass().getName() + " lists no ids");
	}

	public void setClientState(ClientState clientState) {
		this.clientState = clientState;
	}

	public void setJavaXMLMapper(JavaXMLMapper javaXMLMapper) {
		this.javaXMLMapper = javaXMLMapper;
	}

	public void setXmlErrorDecoder(XmlErrorDecoder xmlErrorDecoder) {
		this.xmlErrorDecoder = xmlErrorDecoder;
	}
}
