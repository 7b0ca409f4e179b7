package cpdt.util;

import java.util.Locale;

public final class LocaleUtil {
	private LocaleUtil() {
	}

	/**
	 * The language the web services and stylesheets filter their texts by, such as "en" or "fr".
	 */
	public static String getWebserviceLocaleFilter(Locale locale) {
		return locale.getLanguage();
	}
}
