/*
 * Unchecked failure that keeps the cause when rendering or writing an artifact fails.
 */
package cpdt.artifact.rendering;

public class ArtifactRenderException extends RuntimeException {
	public ArtifactRenderException(String message, Throwable cause) {
		super(message, cause);
	}
}
