package cpdt.client.preview.service;

import cpdt.domain.recon.InductionSetId;

import java.net.URL;

import javax.xml.transform.Source;

public interface PreviewSourceService {
	/**
	 * The XML the server prepares to preview an induction set.
	 */
	Source getPreviewSource(InductionSetId indSetId);

	/**
	 * Writes the text of a preview source into a PDF file and returns the file's URL.
	 */
	URL createPreviewPdf(Source source);
}
