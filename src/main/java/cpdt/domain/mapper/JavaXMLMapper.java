package cpdt.domain.mapper;

import com.thoughtworks.xstream.XStream;

/**
 * Turns the project's objects into XML and back, with XStream's default element names. Only the
 * project's own classes and the standard types XStream allows are read.
 */
public class JavaXMLMapper {
	private final XStream xstream = new XStream();

	public JavaXMLMapper() {
		xstream.allowTypesByWildcard(new String[] {"cpdt.**"});
	}

	public String getXML(Object object) {
		return xstream.toXML(object);
	}

	public Object getObject(String xml) {
		return xstream.fromXML(xml);
	}
}
