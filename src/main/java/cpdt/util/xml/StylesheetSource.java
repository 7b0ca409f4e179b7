package cpdt.util.xml;

import java.net.URL;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

/**
 * Finds the XSLT stylesheets that ship with the code by name: /xsl/NAME.xsl on the class path.
 */
public class StylesheetSource {
	public Transformer getTransformer(String name) throws TransformerConfigurationException {
		URL url = StylesheetSource.class.getResource("/xsl/" + name + ".xsl");
		if (url == null) {
			throw new TransformerConfigurationException("No stylesheet named " + name);
		}
		return TransformerFactory.newInstance().newTransformer(new StreamSource(url.toExternalForm()));
	}
}
