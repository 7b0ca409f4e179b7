/*
 * Implements DrTemplateDao over three remote REST interfaces: plain create, get, delete and
 * listing go to DrTemplateRemoteService, search goes to QueryDrTemplateRemoteService and
 * target-area copying goes to UaDrTemplateRemoteService. Every call reads the current workgroup
 * from the inherited client state at call time, and turns ids into strings with
 * Objects.toString(value, null), so a null id is sent as null rather than as "null". Id lists come
 * back as Item entries and are converted through extractIdList. All three services must be
 * injected through their setters before the methods that use them are called.
 */
package cpdt.client.mailing.template.dao.http;

import cpdt.client.mailing.template.dao.DrTemplateDao;
import cpdt.client.remote.HttpDao;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.common.Item;
import cpdt.domain.mailing.DrTemplate;
import cpdt.domain.mailing.DrTemplateId;

import java.util.List;
import java.util.Objects;

import org.springframework.dao.DataIntegrityViolationException;

/**
 * Http based data access for DeliveryRequestTemplates
 *
 */
public class HttpDrTemplateDao extends HttpDao<DrTemplateId> implements DrTemplateDao {

    private DrTemplateRemoteService drTemplateRemoteService;
    private QueryDrTemplateRemoteService queryDrTemplateRemoteService;
    private UaDrTemplateRemoteService uaDrTemplateRemoteService;

    @Override
    public void create(DrTemplate template) throws DataIntegrityViolationException {
        drTemplateRemoteService.create(Objects.toString(clientState.getWorkgroup(), null),
                Objects.toString(template.getId(), null), template);
    }

    @Override
    public void delete(DrTemplateId id) {
        drTemplateRemoteService.delete(Objects.toString(clientState.getWorkgroup(), null), Objects.toString(id, null));
    }

    @Override
    public DrTemplate get(DrTemplateId id) {
        return drTemplateRemoteService.get(Objects.toString(clientState.getWorkgroup(), null), Objects.toString(id, null));
    }

    public Class<DrTemplate> getEntityClass() {
        return DrTemplate.class;
    }

    @Override
    public List<DrTemplateId> getAllIds() {
        List<Item> items = drTemplateRemoteService.getAllIds(Objects.toString(clientState.getWorkgroup(), null));
        return extractIdList(items);
    }
    
    public List<DrTemplateId> queryDrTemplates(String query) {
        List<Item> items = queryDrTemplateRemoteService.queryDrTemplates(Objects.toString(clientState.getWorkgroup(), null),
                query);
        return extractIdList(items);
    }
    /**
     * Unlike the other calls, this one also sends the active customer as the first path segment.
     */
    public void copyTargetArea(DrTemplateId templateDrId, DeliveryRequestId newDrId) {
        uaDrTemplateRemoteService.copyTargetArea(Objects.toString(clientState.getActiveCustomer(), null),
                Objects.toString(clientState.getWorkgroup(), null), Objects.toString(templateDrId, null),Objects.toString(newDrId, null));
    }

    
    @Override
    protected DrTemplateId mapStringToId(String id) {
        return DrTemplateId.getInstance(id);
    }

    public void setDrTemplateRemoteService(DrTemplateRemoteService drTemplateRemoteService) {
        this.drTemplateRemoteService = drTemplateRemoteService;
    }

    public void setUaDrTemplateRemoteService(UaDrTemplateRemoteService uaDrTemplateRemoteService) {
        this.uaDrTemplateRemoteService = uaDrTemplateRemoteService;
    }
    
    public void setQueryDrTemplateRemoteService(QueryDrTemplateRemoteService queryDrTemplateRemoteService) {
        this.queryDrTemplateRemoteService = queryDrTemplateRemoteService;
    }

}
