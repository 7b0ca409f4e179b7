package cpdt.client.mailing.template.service;

import cpdt.client.exception.ClientCommonException;
import cpdt.client.task.Task;
import cpdt.client.task.TaskResult;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.dr.DeliveryRequest;
import cpdt.domain.mailing.DrTemplate;
import cpdt.domain.mailing.DrTemplateId;

import java.io.File;
import java.util.List;

public interface DrTemplateService {

    public List<DrTemplate> getTemplates();

    public DrTemplate getTemplate(String search);

    public List<DrTemplate> getTemplates(String search);

    public DrTemplateId create(String templateName, DeliveryRequest deliveryRequest) throws ClientCommonException;
    
    public DrTemplateId create(DrTemplate drTemplate) throws ClientCommonException;

    public void delete(DrTemplateId id);

    public DeliveryRequest newDrInstance(DrTemplate template);

    public DeliveryRequest newDrInstance(DrTemplateId id);

    public DrTemplate getTemplate(DrTemplateId id);

    public void exportTemplate(File file, DrTemplate drTemplate);

    /**
     * Creates a task that imports the given delivery request templates. If exactly one template is given and a
     * non-empty template name is supplied, that name is used for the template.
     *
     * @param templates
     *            templates to import
     * @param templateName
     *            optional name for a single template
     * @return the import task
     */
    public Task<TaskResult> importTemplate(List<DrTemplate> templates, String templateName);

    /**
     * Reads an XML template file into a DrTemplate named after the file.
     *
     * @param templateFile
     * @return the template, or null if the file is not a readable XML template
     */
    public DrTemplate readTemplateFile(File templateFile);
    
    public void copyTargetAreaFromTemplate(DrTemplateId templateId,DeliveryRequestId drId);

}
