package cpdt.client.remote;

import cpdt.client.remote.service.BaseMailRemoteService;
import cpdt.domain.mapper.JavaXMLMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;

import org.glassfish.jersey.client.ClientProperties;
import org.glassfish.jersey.client.proxy.WebResourceFactory;

/**
 * Makes the client of each *RemoteService against the mail server's base URL. Every call through
 * such a client hands a server error to the XmlErrorDecoder.
 */
public class RemoteServiceFactory {
	private final WebTarget target;
	private final XmlErrorDecoder xmlErrorDecoder;

	public RemoteServiceFactory(String baseUrl, JavaXMLMapper javaXMLMapper, XmlErrorDecoder xmlErrorDecoder) {
		// copyTargetArea and the other calls without a body are PUTs and POSTs that Jersey would
		// otherwise refuse.
		this.target = ClientBuilder.newClient()
				.property(ClientProperties.SUPPRESS_HTTP_COMPLIANCE_VALIDATION, true)
				.register(new MailXmlProvider(javaXMLMapper))
				.target(baseUrl);
		this.xmlErrorDecoder = xmlErrorDecoder;
	}

	public <S extends BaseMailRemoteService> S create(Class<S> type) {
		S resource = WebResourceFactory.newResource(type, target);
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			try {
				return method.invoke(resource, args);
			} catch (InvocationTargetException e) {
				throw xmlErrorDecoder.decode(e.getCause());
			}
		}));
	}
}
