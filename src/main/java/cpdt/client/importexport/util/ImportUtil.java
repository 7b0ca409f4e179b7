/*
 * Static helpers for the error file that goes with an imported file: where it lives and how its
 * messages are written.
 */
package cpdt.client.importexport.util;

import cpdt.client.exception.ClientCommonException;
import cpdt.client.exception.ClientCommonExceptionId;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.commons.io.FileUtils;

public final class ImportUtil {
	private ImportUtil() {
	}

	/**
	 * The error file of an imported file: beside it, with ".err" added to its name.
	 */
	public static File createErrorFile(File importFile) {
		// getAbsoluteFile comes first so a bare name like data.csv still has a parent directory;
		// the result is <that dir>/data.csv.err.
		return new File(importFile.getAbsoluteFile().getParentFile(), importFile.getName() + ".err");
	}

	public static void writeErrorMessagesToFile(File errorFile, List<String> messages, boolean append) {
		try {
			// Each message becomes one UTF-8 line; append false replaces any earlier content.
			FileUtils.writeLines(errorFile, StandardCharsets.UTF_8.name(), messages, append);
		} catch (IOException e) {
			// The absolute path is the single argument of the FILE_ACCESS_ERROR id, and the IO
			// failure is kept as the cause.
			throw new ClientCommonException(ClientCommonExceptionId.FILE_ACCESS_ERROR, e, new Object[] {errorFile.getAbsolutePath()});
		}
	}
}
