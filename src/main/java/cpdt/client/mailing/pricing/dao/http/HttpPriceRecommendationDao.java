/*
 * Implements recommendation data access over the remote service. Each call reads the customer,
 * workgroup and registration id from the inherited client state, turns them and the delivery
 * request id into strings, and passes them as path values. The remote service must be set through
 * its setter before either call is made.
 */
package cpdt.client.mailing.pricing.dao.http;

import cpdt.client.mailing.pricing.dao.PriceRecommendationDao;
import cpdt.client.remote.HttpDao;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.pricing.PriceRecommendation;

import java.util.Objects;

public class HttpPriceRecommendationDao extends HttpDao implements PriceRecommendationDao {

    private PriceRecommendationRemoteService priceRecommendationRemoteService; 

    @Override
    public PriceRecommendation getRecommendation(DeliveryRequestId drId) {
        // Objects.toString with a null default passes a missing value on as null rather than as
        // the text "null".
        return priceRecommendationRemoteService.getRecommendation(
                Objects.toString(clientState.getMoboCustomer(), null), 
                Objects.toString(clientState.getWorkgroup(), null),
                Objects.toString(clientState.getClientRegistrationId(), null),
                Objects.toString(drId, null) );
    }
    
    @Override
    public void applyRecommendation(DeliveryRequestId drId) { 
        priceRecommendationRemoteService.applyRecommendation(Objects.toString(clientState.getMoboCustomer(), null),
                Objects.toString(clientState.getWorkgroup(), null), 
                Objects.toString(clientState.getClientRegistrationId(), null),
                Objects.toString(drId, null), "");
    }
    
    public void setPriceRecommendationRemoteService(
            PriceRecommendationRemoteService priceRecommendationRemoteService) {
        this.priceRecommendationRemoteService = priceRecommendationRemoteService;
    }

}
