package cpdt.artifact.print;

/**
 * The printer named cannot be used as it is set up.
 */
public class PrintConfigException extends RuntimeException {
	private final String printerName;

	public PrintConfigException(String printerName) {
		super("Printer " + printerName + " cannot be used");
		this.printerName = printerName;
	}

	public String getPrinterName() {
		return printerName;
	}
}
