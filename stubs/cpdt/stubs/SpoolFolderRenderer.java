package cpdt.stubs;

import cpdt.artifact.print.PrintConfigException;
import cpdt.artifact.rendering.ArtifactRenderException;
import cpdt.artifact.rendering.ArtifactRenderer;

import java.io.File;
import java.io.IOException;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;

/**
 * STAND-IN for the client's printer: each artifact it renders is written, as XML, to a new file in
 * a spool folder. A spool folder that cannot be made or written is a printer that cannot be used.
 */
public class SpoolFolderRenderer implements ArtifactRenderer {
	private String printerName;
	private File spoolFolder;

	@Override
	public void render(Source source) {
		if (!(spoolFolder.isDirectory() || spoolFolder.mkdirs()) || !spoolFolder.canWrite()) {
			throw new PrintConfigException(printerName);
		}
		try {
			File file = File.createTempFile("artifact-", ".xml", spoolFolder);
			TransformerFactory.newInstance().newTransformer().transform(source, new StreamResult(file));
		} catch (IOException | TransformerException e) {
			throw new ArtifactRenderException("The artifact could not be spooled to " + spoolFolder, e);
		}
	}

	public void setPrinterName(String printerName) {
		this.printerName = printerName;
	}

	public void setSpoolFolder(File spoolFolder) {
		this.spoolFolder = spoolFolder;
	}
}
