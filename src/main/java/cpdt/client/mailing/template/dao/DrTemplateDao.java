/*
 * Declares data access for delivery request templates: create, delete and fetch by id, list all
 * ids, query ids by a search string, and copy a template's target area onto a delivery request.
 */
package cpdt.client.mailing.template.dao;

import cpdt.client.util.EntityAccessor;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.mailing.DrTemplate;
import cpdt.domain.mailing.DrTemplateId;

import java.util.List;

/**
 * Delivery Request Template DAO
 *
 */
public interface DrTemplateDao extends EntityAccessor<DrTemplateId, DrTemplate> {

    public void create(DrTemplate template);

    public void delete(DrTemplateId id);

    @Override
    DrTemplate get(DrTemplateId id);

    public List<DrTemplateId> getAllIds();

    public List<DrTemplateId> queryDrTemplates(String search);
    
    public void copyTargetArea(DrTemplateId templateDrId, DeliveryRequestId newDrId);

}
