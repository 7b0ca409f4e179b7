package cpdt.domain.mailing.product;

public class MailingProductQualifier {
	private final String article;
	private final String qualifier;

	public MailingProductQualifier(String article, String qualifier) {
		this.article = article;
		this.qualifier = qualifier;
	}

	public String getArticle() {
		return article;
	}

	public String getQualifier() {
		return qualifier;
	}
}
