package cpdt.util.importing;

import cpdt.domain.common.Message;

import java.util.Locale;

public final class ImportMessageBundle {
	private ImportMessageBundle() {
	}

	/**
	 * The text of a message as the import error file shows it; messages carry one text, whatever
	 * the locale.
	 */
	public static String getApplicationMessage(Message message, Locale locale) {
		return message.getText() != null ? message.getText() : message.getKey();
	}
}
