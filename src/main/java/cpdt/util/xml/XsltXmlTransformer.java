/*
 * Runs one XSLT stylesheet, found by name through StylesheetSource, from a source into a result.
 * Both setters must run before transform is called.
 */
package cpdt.util.xml;

import java.util.Map;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;

/**
 * Applies one named stylesheet, passing it the given parameters.
 */
public class XsltXmlTransformer {
	private StylesheetSource stylesheetSource;
	private String stylesheetName;

	public void transform(Source source, Result result, Map<String, Object> params) {
		try {
			// Each call builds a new Transformer, so parameters set in one call never reach the
			// next.
			Transformer transformer = stylesheetSource.getTransformer(stylesheetName);
			// An empty map passes no parameters; params itself must not be null.
			params.forEach(transformer::setParameter);
			transformer.transform(source, result);
		} catch (TransformerException e) {
			// Configuration errors and transform errors both surface unchecked, with the
			// stylesheet name in the message.
			throw new IllegalStateException("Stylesheet " + stylesheetName + " failed", e);
		}
	}

	public void setStylesheetSource(StylesheetSource stylesheetSource) {
		this.stylesheetSource = stylesheetSource;
	}

	public void setStylesheetName(String stylesheetName) {
		this.stylesheetName = stylesheetName;
	}
}
