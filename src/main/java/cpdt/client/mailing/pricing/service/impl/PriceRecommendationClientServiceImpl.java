/*
 * Wraps the recommendation DAO so that a read yields either a recommendation with no messages or
 * an exception, while applying is passed straight through. The DAO is injected through its setter.
 */
package cpdt.client.mailing.pricing.service.impl;

import cpdt.client.exception.ClientCommonException;
import cpdt.client.mailing.pricing.dao.PriceRecommendationDao;
import cpdt.client.mailing.pricing.service.PriceRecommendationClientService;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.common.Message;
import cpdt.domain.pricing.PriceRecommendation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PriceRecommendationClientServiceImpl implements PriceRecommendationClientService {
    
    private final Logger logger = LoggerFactory.getLogger(getClass());
    private PriceRecommendationDao priceRecommendationDao;

    @Override
    public PriceRecommendation getRecommendation(DeliveryRequestId drId) {
        PriceRecommendation recommendation = priceRecommendationDao.getRecommendation(drId);
        // Any message on the result is treated as an error. Only the first one, in the
        // collection's iteration order, is logged and carried by the thrown ClientCommonException,
        // and the rest are dropped.
        if (recommendation.getMessages().isEmpty()) {
            return recommendation;
        }
        Message message = recommendation.getMessages().iterator().next();
        logger.error("PriceRecommendation error: {}", message);
        throw new ClientCommonException(message);
    }
    
    @Override
    public void applyRecommendation(DeliveryRequestId drId) {
        priceRecommendationDao.applyRecommendation(drId);
    }

    public void setPriceRecommendationDao(PriceRecommendationDao priceRecommendationDao) {
        this.priceRecommendationDao = priceRecommendationDao;
    }

}
