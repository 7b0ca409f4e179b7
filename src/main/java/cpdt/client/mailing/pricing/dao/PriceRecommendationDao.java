/*
 * Declares the data access contract for fetching and applying a price recommendation for one
 * delivery request.
 */
package cpdt.client.mailing.pricing.dao;

import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.pricing.PriceRecommendation;

public interface PriceRecommendationDao {

    PriceRecommendation getRecommendation(DeliveryRequestId drId);
    
    public void applyRecommendation(DeliveryRequestId drId);
}
