/*
 * Runs, as a threaded task, the import of a list of templates by passing each one to
 * DrTemplateService.create and reporting total, failed and succeeded counts in a TaskResult.
 * setTemplate must be called before call(), since a null list fails at the size check;
 * setTemplateName is optional and only affects a one-element list. Each imported template is
 * renamed in place before creation, and create then gives it a new id.
 */
package cpdt.client.mailing.template.service.impl;

import cpdt.client.exception.ClientCommonException;
import cpdt.client.importexport.util.ImportUtil;
import cpdt.client.mailing.template.service.DrTemplateService;
import cpdt.client.state.ClientState;
import cpdt.client.task.SimpleThreadedTask;
import cpdt.client.task.TaskResult;
import cpdt.domain.common.Message;
import cpdt.domain.mailing.DrTemplate;
import cpdt.util.importing.ImportMessageBundle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Imports a list of Delivery Request Templates
 *
 */
public class DrTemplateImportTask extends SimpleThreadedTask<TaskResult> {

    private final DrTemplateService drTemplateService;

    private List<DrTemplate> templates;
    private String templateName;

    public DrTemplateImportTask(ClientState clientState, DrTemplateService drTemplateService){
        super(clientState);
        this.drTemplateService = drTemplateService;
    }


    public void setTemplate(List<DrTemplate> templates) {
        this.templates = templates;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    @Override
    public TaskResult call() throws Exception {
        TaskResult result = new TaskResult();
        int failCount = 0;
        
        // With exactly one template, a creation failure is not counted but propagates out of
        // call(); with several, each ClientCommonException counts as one failure and the loop goes
        // on. An empty list takes the loop branch and yields 0 total, 0 failed and 0 succeeded.
        if (templates.size() == 1) {
            // a single template may be renamed with the given templateName, otherwise its own name is kept
            final DrTemplate template = templates.iterator().next();
            importTemplate(template, templateName);
        } else {
            for (DrTemplate template : templates) {
                try {
                    importTemplate(template, null);
                } catch (ClientCommonException e) {
                    failCount++;
                }
            }
        }

        result.setTotalCount(templates.size());
        result.setFailCount(failCount);
        // Example: 5 templates with 2 failures give total 5, fail 2, success 3.
        result.setSuccessCount(templates.size() - failCount);

        return result;
    }


    private void importTemplate(final DrTemplate template, String templateName) throws IOException {
        String name;

        // An empty string counts as no name, so the template keeps its own name.
        if (templateName != null && templateName.length() != 0)
            name = templateName;
        else
            name = template.getName();

        template.setName(name);

        drTemplateService.create(template);
    }

    private static String handleErrors(List<Message> messages, File templateFile) {
        File errorFile = ImportUtil.createErrorFile(templateFile);
        final List<String> errors = new ArrayList<>();
        // collect error entries
        for (Message message : messages) {
            String msg = ImportMessageBundle.getApplicationMessage(message, null);
            errors.add(msg);
        }
        ImportUtil.writeErrorMessagesToFile(errorFile, errors, false);

        return errorFile.getAbsolutePath();
    }
}
