/*
 * Pricing answer for one request. It holds the price as text such as "1520.00", an applied flag
 * that applyRecommendation turns true, and any messages that came with it.
 */
package cpdt.domain.pricing;

import cpdt.domain.common.Message;

import java.util.List;

public class PriceRecommendation {
	private final String price;
	private final boolean applied;
	private final List<Message> messages;

	public PriceRecommendation(String price, boolean applied, List<Message> messages) {
		this.price = price;
		this.applied = applied;
		this.messages = messages;
	}

	public String getPrice() {
		return price;
	}

	public boolean isApplied() {
		return applied;
	}

	public List<Message> getMessages() {
		return messages;
	}
}
