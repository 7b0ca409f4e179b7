/*
 * Fetches an induction set's preview XML from the server as text and turns it into a Source.
 * Separately, it renders the text content of any Source onto a single Helvetica page, saved as a
 * PDF in a temporary file whose URL is returned.
 */
package cpdt.client.preview.service.http;

import cpdt.artifact.rendering.ArtifactRenderException;
import cpdt.client.preview.service.PreviewSourceService;
import cpdt.client.remote.HttpDao;
import cpdt.domain.recon.InductionSetId;
import cpdt.util.xml.XmlTransformUtils;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.net.URL;
import java.util.Objects;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

public class HttpPreviewSourceService extends HttpDao<Object> implements PreviewSourceService {
	private PreviewSourceRemoteService previewSourceRemoteService;

	@Override
	public Source getPreviewSource(InductionSetId indSetId) {
		// Workgroup and id go as text, or null when absent; XmlTransformUtils parses the returned
		// string into a Source.
		return XmlTransformUtils.stringToSource(previewSourceRemoteService.getPreviewSource(
				Objects.toString(clientState.getWorkgroup(), null), Objects.toString(indSetId, null)));
	}

	@Override
	public URL createPreviewPdf(Source source) {
		// Try-with-resources closes the document after it is saved, and on any failure.
		try (PDDocument document = new PDDocument()) {
			// The text output method keeps only the text of the source, one element a line.
			StringWriter text = new StringWriter();
			Transformer toText = TransformerFactory.newInstance().newTransformer();
			toText.setOutputProperty(OutputKeys.METHOD, "text");
			toText.transform(source, new StreamResult(text));

			PDPage page = new PDPage();
			document.addPage(page);
			try (PDPageContentStream content = new PDPageContentStream(document, page)) {
				content.beginText();
				content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
				content.setLeading(16);
				// The first baseline is 50 points from the left and 740 up. Each newLine moves
				// down by the 16-point leading, so about 46 lines fit before text passes the
				// bottom edge. Nothing wraps and no second page is added.
				content.newLineAtOffset(50, 740);
				// \R splits on any kind of line break. Blank lines are dropped and the rest
				// stripped, so indentation from the XML layout does not show.
				for (String line : text.toString().split("\\R")) {
					if (!line.isBlank()) {
						content.showText(line.strip());
						content.newLine();
					}
				}
				content.endText();
			}
			// The file gets a unique name starting mailing-preview- in the default temporary
			// directory, and the returned file: URL points to it.
			File pdf = File.createTempFile("mailing-preview-", ".pdf");
			document.save(pdf);
			return pdf.toURI().toURL();
		} catch (IOException | TransformerException e) {
			// IO and transform failures both become ArtifactRenderException, with the cause kept.
			throw new ArtifactRenderException("The preview PDF could not be written", e);
		}
	}

	public void setPreviewSourceRemoteService(PreviewSourceRemoteService previewSourceRemoteService) {
		this.previewSourceRemoteService = previewSourceRemoteService;
	}
}
