package cpdt.domain.mailing.preview;

import cpdt.domain.recon.InductionSetId;

/**
 * What the mailing preview stylesheet makes of a preview source: its text in the client's language.
 */
public class MailingPreview {
	private String text;
	private InductionSetId inductionSetId;

	public String getText() {
		return text;
	}

	public InductionSetId getInductionSetId() {
		return inductionSetId;
	}

	public void setInductionSetId(InductionSetId inductionSetId) {
		this.inductionSetId = inductionSetId;
	}
}
