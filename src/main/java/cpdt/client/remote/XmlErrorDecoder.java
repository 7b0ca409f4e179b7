package cpdt.client.remote;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.DataRetrievalFailureException;

/**
 * The one place where the mail server's error answers become Spring DAO exceptions: not found
 * becomes DataRetrievalFailureException, conflict DataIntegrityViolationException. Anything else
 * is passed on as it is.
 */
public class XmlErrorDecoder {

	public RuntimeException decode(Throwable t) {
		if (t instanceof WebApplicationException) {
			Response response = ((WebApplicationException) t).getResponse();
			String text = response.getStatus() + " " + response.readEntity(String.class);
			switch (response.getStatus()) {
			case 404:
				return new DataRetrievalFailureException(text, t);
			case 409:
				return new DataIntegrityViolationException(text, t);
			default:
				break;
			}
		}
		return t instanceof RuntimeException ? (RuntimeException) t : new IllegalStateException(t);
	}
}
