/*
 * JAX-RS body reader and writer for the mail XML media type. Reading takes the whole body as a
 * UTF-8 string and asks the mapper for an object; writing asks the mapper for XML and sends it as
 * UTF-8 bytes. The class annotations limit it to that media type, and within it every Java type is
 * accepted.
 */
package cpdt.client.remote;

import cpdt.domain.mapper.JavaXMLMapper;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import javax.ws.rs.Consumes;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.MessageBodyWriter;

import org.apache.commons.io.IOUtils;

/**
 * Reads and writes the mail server's XML bodies through the JavaXMLMapper.
 */
@Produces(MailXmlProvider.MAIL_XML)
@Consumes(MailXmlProvider.MAIL_XML)
public class MailXmlProvider implements MessageBodyReader<Object>, MessageBodyWriter<Object> {
	public static final String MAIL_XML = "application/vnd.cpc.mail-v1+xml";

	private final JavaXMLMapper javaXMLMapper;

	public MailXmlProvider(JavaXMLMapper javaXMLMapper) {
		this.javaXMLMapper = javaXMLMapper;
	}

	@Override
	public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
		// Accepts every type, since the mapper decides from the XML what object it becomes; the
		// declared return type is not checked here.
		return true;
	}

	@Override
	public Object readFrom(Class<Object> type, Type genericType, Annotation[] annotations, MediaType mediaType,
			MultivaluedMap<String, String> httpHeaders, InputStream entityStream) throws IOException {
		// The whole body is read into memory before the mapper parses it.
		return javaXMLMapper.getObject(IOUtils.toString(entityStream, StandardCharsets.UTF_8));
	}

	@Override
	public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
		return true;
	}

	@Override
	public void writeTo(Object object, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
			MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream) throws IOException {
		// The charset is fixed to UTF-8, whatever charset the media type names.
		entityStream.write(javaXMLMapper.getXML(object).getBytes(StandardCharsets.UTF_8));
	}
}
