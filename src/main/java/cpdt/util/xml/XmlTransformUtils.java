package cpdt.util.xml;

import java.io.StringReader;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

public final class XmlTransformUtils {
	private XmlTransformUtils() {
	}

	/**
	 * A Source over the XML text; like every stream Source it can be read once.
	 */
	public static Source stringToSource(String xml) {
		return new StreamSource(new StringReader(xml));
	}
}
