package cpdt.artifact.rendering;

import javax.xml.transform.Source;

/**
 * Prints or otherwise renders an artifact (a report, a statement of mailing) given as XML.
 */
public interface ArtifactRenderer {
	void render(Source source);
}
