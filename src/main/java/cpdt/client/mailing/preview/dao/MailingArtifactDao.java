package cpdt.client.mailing.preview.dao;

import cpdt.domain.common.CustomerId;
import cpdt.domain.recon.InductionSetId;

import javax.xml.transform.Source;

/**
 * Abstraction on getting Mailing Artifacts from the remote system
 */
public interface MailingArtifactDao {
	/**
	 * Retrieves a partial deposit SOM artifact
	 * 
	 * @param moboId
	 * @param indSetId
	 * @param depositCopyNumber
	 * @return
	 */
	public Source getPartialDepositArtifact(CustomerId moboId, InductionSetId indSetId, int depositCopyNumber);
}
