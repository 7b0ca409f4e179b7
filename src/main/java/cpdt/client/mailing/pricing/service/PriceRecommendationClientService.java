/*
 * Client-side contract to read a delivery request's price recommendation and to apply it.
 */
package cpdt.client.mailing.pricing.service;

import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.pricing.PriceRecommendation;

public interface PriceRecommendationClientService {

    PriceRecommendation getRecommendation(DeliveryRequestId drId);

    void applyRecommendation(DeliveryRequestId drId);

}
