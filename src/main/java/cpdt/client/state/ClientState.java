/*
 * Holds five session values with plain getters and setters: a workgroup, two customer ids, a
 * registration id and a locale. Nothing is checked or defaulted, so each field reads null until
 * its setter runs.
 */
package cpdt.client.state;

import cpdt.domain.common.CustomerId;
import cpdt.domain.common.WorkgroupId;

import java.util.Locale;

/**
 * Who is working: filled by whoever logs in, read by the DAOs on every call.
 */
public class ClientState {
	private WorkgroupId workgroup;
	/**
	 * moboCustomer and activeCustomer are separate fields with independent setters, so setting one
	 * never changes the other, even when both hold the same id.
	 */
	private CustomerId moboCustomer;
	private CustomerId activeCustomer;
	private String clientRegistrationId;
	private Locale locale;

	public WorkgroupId getWorkgroup() {
		return workgroup;
	}

	public void setWorkgroup(WorkgroupId workgroup) {
		this.workgroup = workgroup;
	}

	public CustomerId getMoboCustomer() {
		return moboCustomer;
	}

	public void setMoboCustomer(CustomerId moboCustomer) {
		this.moboCustomer = moboCustomer;
	}

	public CustomerId getActiveCustomer() {
		return activeCustomer;
	}

	public void setActiveCustomer(CustomerId activeCustomer) {
		this.activeCustomer = activeCustomer;
	}

	public String getClientRegistrationId() {
		return clientRegistrationId;
	}

	public void setClientRegistrationId(String clientRegistrationId) {
		this.clientRegistrationId = clientRegistrationId;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}
}
