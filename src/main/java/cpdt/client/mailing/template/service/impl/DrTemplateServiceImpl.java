/*
 * Implements the template service on top of DrTemplateDao. Ids come from the DAO, either all of
 * them or those matching a search, and are then resolved to full templates through the entity
 * fetcher. New templates get a fresh id from the IDGenerator before being stored, and templates
 * are turned into new delivery requests through DeliveryRequestService. The class also exports a
 * template to an XML file and reads one back with JavaXMLMapper, and it builds import tasks that
 * call back into create for each template. Collaborators are injected through setters and must be
 * set before the methods that use them are called.
 */
package cpdt.client.mailing.template.service.impl;

import com.thoughtworks.xstream.XStreamException;

import cpdt.client.dr.service.DeliveryRequestService;
import cpdt.client.exception.ClientCommonException;
import cpdt.client.exception.ClientCommonExceptionId;
import cpdt.client.mailing.template.dao.DrTemplateDao;
import cpdt.client.mailing.template.service.DrTemplateService;
import cpdt.client.remote.async2.EntityFetcherService;
import cpdt.client.remote.async2.SimpleEntityFetcherService;
import cpdt.client.state.ClientState;
import cpdt.client.task.Task;
import cpdt.client.task.TaskResult;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.dr.DeliveryRequest;
import cpdt.domain.dr.DeliveryRequestStatus;
import cpdt.domain.idgenerator.IDGenerator;
import cpdt.domain.mailing.DrTemplate;
import cpdt.domain.mailing.DrTemplateId;
import cpdt.domain.mapper.JavaXMLMapper;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.DataRetrievalFailureException;

public class DrTemplateServiceImpl implements DrTemplateService {

    private final Logger logger = LoggerFactory.getLogger(DrTemplateServiceImpl.class);

    private IDGenerator idGenerator;
    private DeliveryRequestService deliveryRequestService;
    private DrTemplateDao drTemplateDao;
    /**
     * Defaults to a SimpleEntityFetcherService, so the field is set even if the autowired setter
     * is never called; injection replaces it.
     */
    private EntityFetcherService<DrTemplateId, DrTemplate> entityFetcherService = new SimpleEntityFetcherService<>();
    private JavaXMLMapper javaXmlMapper;
    private ClientState clientState;
    /**
     * Maximum number of ids getTemplates(String) accepts from a search; it is settable as a string
     * through setQueryLimit.
     */
    private int queryLimit = 100;

    @Override
    public List<DrTemplate> getTemplates() {
        List<DrTemplateId> ids = drTemplateDao.getAllIds();
        return getDrTemplates(ids);
    }

    @Override
    public DrTemplate getTemplate(String search) {
        // The search text is passed unchanged, with no wildcard added; zero matches and several
        // matches both raise DataRetrievalFailureException, so a template is returned only when
        // the search is unique.
        List<DrTemplateId> ids = new ArrayList<>(drTemplateDao.queryDrTemplates(search));
        if (ids.size() != 1) {
            logger.debug("ex");
            throw new DataRetrievalFailureException("expected  was ");
        }
        return getTemplate(ids.get(0));
    }


    @Override
    public List<DrTemplate> getTemplates(String search) {

        // Turns the search into a prefix pattern: "Spring" becomes "Spring%", and null becomes "%"
        // alone.
        if (search == null) {
            search = "%";
        } else {
            search += '%';
        }

        List<DrTemplateId> ids;
        try {
            ids = new ArrayList<>(drTemplateDao.queryDrTemplates(search));
            // With the default limit of 100, 100 ids pass and 101 ids raise
            // DR_QUERY_EXCEEDS_MAX_COUNT, carrying the limit as its argument.
            if (ids.size() > queryLimit) {
                throw new ClientCommonException(ClientCommonExceptionId.DR_QUERY_EXCEEDS_MAX_COUNT,
                        new Object[]{queryLimit});
            }
        } catch (DataRetrievalFailureException e) {
            // A retrieval failure from the DAO yields an empty result rather than an exception.
            ids = new ArrayList<>();
            e.printStackTrace();
        }
        return getDrTemplates(ids);
    }


    @Override
    public DrTemplateId create(String templateName, DeliveryRequest dr) throws ClientCommonException {
        DrTemplate drTemplate = new DrTemplate();
        drTemplate.setDeliveryRequest(dr);
        drTemplate.setName(templateName);
        return create(drTemplate);
    }

    @Override
    public DrTemplateId create(DrTemplate drTemplate) throws ClientCommonException {
        // Any id already on the template is replaced, so imported templates are always stored
        // under a new id.
        DrTemplateId id = new DrTemplateId(idGenerator.getNewId());
        drTemplate.setId(id);
        
        try {
            drTemplateDao.create(drTemplate);
        } catch (DataIntegrityViolationException | DataRetrievalFailureException e) {
            logger.error("create(templateName, DeliveryRequest) - Created Template = {} failed", drTemplate.getName());
            throw new ClientCommonException(ClientCommonExceptionId.DUPLICATE_DR_TEMPLATE_NAME, e,
                    new Object[]{drTemplate.getName()});
        }
        return id;
    }

    @Override
    public void delete(DrTemplateId id) {
        drTemplateDao.delete(id);
    }

    @Override
    public DeliveryRequest newDrInstance(DrTemplate template) {
        DeliveryRequest dr = deliveryRequestService.newDeliveryRequestFromTemplate(template.getDeliveryRequest());
        // Only this overload sets the status to NEW; newDrInstance(DrTemplateId) returns the
        // delivery request as DeliveryRequestService builds it.
        dr.setStatus(DeliveryRequestStatus.NEW);
        return dr;
    }

    @Override
    public DeliveryRequest newDrInstance(DrTemplateId id) {
        DrTemplate template = getTemplate(id);
        return deliveryRequestService.newDeliveryRequestFromTemplate(template.getDeliveryRequest());
    }

    @Override
    public DrTemplate getTemplate(DrTemplateId id) {
        return drTemplateDao.get(id);
    }



    private List<DrTemplate> getDrTemplates(Collection<DrTemplateId> ids) {
        // Resolves the ids to their templates through the entity fetcher, with this class's DAO as
        // the entity source.
        return entityFetcherService.getAll(ids, drTemplateDao, 0);
    }

    @Override
    public void exportTemplate(File destFile, DrTemplate drTemplate) {
        try (FileWriter stream = new FileWriter(destFile);
             final BufferedWriter out = new BufferedWriter(stream)) {
            final String xml = javaXmlMapper.getXML(drTemplate);
            out.write(xml);
        } catch (IOException io) {
            // An IOException from opening or writing the file becomes FILE_ACCESS_ERROR, carrying
            // the file's absolute path.
            throw new ClientCommonException(ClientCommonExceptionId.FILE_ACCESS_ERROR,
                    new Object[]{destFile.getAbsolutePath()});
        }
    }

    @Override
    public Task<TaskResult> importTemplate(List<DrTemplate> templates, String templateName) {
        // The task is returned without being started; once run, it calls back into this service's
        // create for each template.
        DrTemplateImportTask task = new DrTemplateImportTask(clientState, this);
        task.setTemplate(templates);
        task.setTemplateName(templateName);
        return task;
    }

    @Override
    public DrTemplate readTemplateFile(File templateFile) throws ClientCommonException {
        // The extension check ignores case, so "a.XML" is accepted; any other file yields null
        // without being read.
        if (templateFile.getName().toLowerCase().endsWith(".xml")) {
            try {
                String xmlTemplate = readFileToString(templateFile);
                DrTemplate drTemplate = (DrTemplate) javaXmlMapper.getObject(xmlTemplate);
                // The name is the file name up to its last dot: "Weekly.Flyer.xml" gives
                // "Weekly.Flyer".
                String name = templateFile.getName().substring(0, templateFile.getName().lastIndexOf('.'));
                drTemplate.setName(name);
                return drTemplate;
            } catch (XStreamException e) {
                // wrong xml format
                return null;
            } catch (Exception e) {
                // Any other failure, including XML that is not a DrTemplate and so fails the cast,
                // is rethrown as an unchecked RuntimeException.
                throw new RuntimeException(e);
            }
        } else
            return null;
    }

    private static String readFileToString(File file) throws IOException {
        try (FileInputStream fis = new FileInputStream(file);
             BufferedInputStream bis = new BufferedInputStream(fis);) {
            // Reads the whole file as UTF-8; both streams close when the method returns.
            return IOUtils.toString(bis, "UTF-8");
        }
    }

    public void setIdGenerator(IDGenerator idGenerator) {
        this.idGenerator = idGenerator;
    }

    public void setDeliveryRequestService(DeliveryRequestService deliveryRequestService) {
        this.deliveryRequestService = deliveryRequestService;
    }

    public void setDrTemplateDao(DrTemplateDao drTemplateDao) {
        this.drTemplateDao = drTemplateDao;
    }

    public void setQueryLimit(String limit) {
        // A non-numeric value throws NumberFormatException.
        this.queryLimit = Integer.parseInt(limit);
    }

    @Autowired
    public void setEntityFetcherService(EntityFetcherService entityFetcherService) {
        this.entityFetcherService = entityFetcherService;
    }

    public void setJavaXmlMapper(JavaXMLMapper javaXmlMapper) {
        this.javaXmlMapper = javaXmlMapper;
    }

    public void setClientState(ClientState clientState) {
        this.clientState = clientState;
    }
    
    public void copyTargetAreaFromTemplate(DrTemplateId templateId,DeliveryRequestId drId) {
        drTemplateDao.copyTargetArea(templateId,drId);
    }

}
