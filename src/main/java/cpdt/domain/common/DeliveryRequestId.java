/*
 * Delivery request id; it equals only another DeliveryRequestId with the same text.
 */
package cpdt.domain.common;

public class DeliveryRequestId extends StringValue {
	public DeliveryRequestId(String value) {
		super(value);
	}
}
