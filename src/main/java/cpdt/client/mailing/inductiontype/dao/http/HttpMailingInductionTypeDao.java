/*
 * Serves induction type lookups by passing them to a remote service proxy, which must be injected
 * through the setter before any call. Category lookups send the category in its string form as
 * part of the request path. The code lookup builds on the category lookup and keeps only each
 * type's code.
 */
package cpdt.client.mailing.inductiontype.dao.http;

import cpdt.client.mailing.inductiontype.dao.MailingInductionTypeDao;
import cpdt.domain.common.MailingInductionType;
import cpdt.domain.common.MailingInductionTypeCode;
import cpdt.domain.common.ProductCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

/**
 * Retrieves mailing induction types from the remote system
 */
public class HttpMailingInductionTypeDao implements MailingInductionTypeDao {
	private MailingInductionTypeRemoteService mailingInductionTypeRemoteService;
	
	@Override
	public Collection<MailingInductionType> getAll() {
		return this.mailingInductionTypeRemoteService.getAll();
	}

	@Override
	public Collection<MailingInductionType> getAll(ProductCategory pc) {
		// A null category becomes a null string rather than the text "null", and the remote
		// service is left to handle it.
		return this.mailingInductionTypeRemoteService.getAll(Objects.toString(pc, null));
	}

	@Override
	public Collection<MailingInductionTypeCode> getAllCodes(
			ProductCategory pc) {
		Collection<MailingInductionType> all = getAll(pc);
		Collection<MailingInductionTypeCode> allCodes = new ArrayList<MailingInductionTypeCode>(all.size());
		for(MailingInductionType mailingInductionType : all) {
			allCodes.add(mailingInductionType.getCode());
		}
		// The codes are returned read-only, in the order the remote collection was iterated.
		return Collections.unmodifiableCollection(allCodes);
	}
	
	public void setMailingInductionTypeRemoteService(MailingInductionTypeRemoteService mailingInductionTypeRemoteService) {
		this.mailingInductionTypeRemoteService = mailingInductionTypeRemoteService;
	}
	
	
}
