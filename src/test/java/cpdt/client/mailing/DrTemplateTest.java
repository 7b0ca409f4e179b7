/*
 * Exercises the delivery request template service. It covers creating and listing templates,
 * refusing duplicate names, searching by name prefix under a query limit, and fetching by name or
 * by id. It also covers deleting, building new requests from a template, exporting and reading
 * template files, importing as a task, and copying a target area onto a stored request. Each test
 * uses its own template names. The listing check uses containsAll, so templates made by other
 * tests do not upset it.
 */
package cpdt.client.mailing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpdt.client.exception.ClientCommonException;
import cpdt.client.exception.ClientCommonExceptionId;
import cpdt.client.mailing.template.service.DrTemplateService;
import cpdt.client.mailing.template.service.impl.DrTemplateServiceImpl;
import cpdt.client.task.TaskResult;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.dr.DeliveryRequest;
import cpdt.domain.dr.DeliveryRequestStatus;
import cpdt.domain.mailing.DrTemplate;
import cpdt.domain.mailing.DrTemplateId;
import cpdt.stubs.MailServerStub;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.dao.DataRetrievalFailureException;

class DrTemplateTest extends StandInTest {
    /**
     * The request whose stored row receives the copied target area.
     */
    private static final DeliveryRequestId DR4 = new DeliveryRequestId("DR4");

    private static DrTemplateService service() {
        return bean(DrTemplateService.class);
    }

    /**
     * Builds a PRICED request DR1 with the given target area; each template created in these tests
     * wraps one of these.
     */
    private static DeliveryRequest request(String targetArea) {
        DeliveryRequest dr = new DeliveryRequest();
        dr.setId(new DeliveryRequestId("DR1"));
        dr.setStatus(DeliveryRequestStatus.PRICED);
        dr.setTargetArea(targetArea);
        return dr;
    }

    /**
     * Builds an unsaved template for import, always with the target area ZONE-I.
     */
    private static DrTemplate template(String name) {
        DrTemplate template = new DrTemplate();
        template.setName(name);
        template.setDeliveryRequest(request("ZONE-I"));
        return template;
    }

    /**
     * Sorts the names so that assertions don't depend on the order the service returns.
     */
    private static List<String> names(List<DrTemplate> templates) {
        return templates.stream().map(DrTemplate::getName).sorted().collect(Collectors.toList());
    }

    @Test
    void createTwoAndListThem() {
        DrTemplateId a = service().create("List A", request("ZONE-A"));
        service().create("List B", request("ZONE-B"));
        // containsAll is used rather than equals, because templates created by other tests may
        // also be listed.
        assertTrue(names(service().getTemplates()).containsAll(List.of("List A", "List B")));
        assertEquals("ZONE-A", service().getTemplate(a).getDeliveryRequest().getTargetArea());
    }

    @Test
    void duplicateNameIsRefused() {
        service().create("Twice", request("ZONE-A"));
        // A second create with the same name fails with DUPLICATE_DR_TEMPLATE_NAME, whatever
        // request it carries.
        ClientCommonException e = assertThrows(ClientCommonException.class, () -> service().create("Twice", request("ZONE-B")));
        assertEquals(ClientCommonExceptionId.DUPLICATE_DR_TEMPLATE_NAME, e.getId());
    }

    @Test
    void searchByPrefixUpToTheQueryLimit() {
        service().create("Flyer 1", request("ZONE-A"));
        service().create("Flyer 2", request("ZONE-A"));
        service().create("Other flyer", request("ZONE-A"));
        // The prefix Flyer matches Flyer 1 and Flyer 2 but not Other flyer, so the search matches
        // the start of the name.
        assertEquals(List.of("Flyer 1", "Flyer 2"), names(service().getTemplates("Flyer")));
        DrTemplateServiceImpl impl = bean(DrTemplateServiceImpl.class);
        // With the limit at "1", the two matches exceed it, so the search throws
        // DR_QUERY_EXCEEDS_MAX_COUNT instead of shortening the list.
        impl.setQueryLimit("1");
        try {
            ClientCommonException e = assertThrows(ClientCommonException.class, () -> service().getTemplates("Flyer"));
            assertEquals(ClientCommonExceptionId.DR_QUERY_EXCEEDS_MAX_COUNT, e.getId());
        } finally {
            // Puts the limit back to 100 so that later searches are not refused.
            impl.setQueryLimit("100");
        }
    }

    @Test
    void getExactlyOneByName() {
        service().create("Unique", request("ZONE-A"));
        service().create("Pair 1", request("ZONE-A"));
        service().create("Pair 2", request("ZONE-A"));
        assertEquals("Unique", service().getTemplate("Unique").getName());
        // Both Pair% and Missing fail with DataRetrievalFailureException; only a name with one
        // exact match, such as Unique, returns a template.
        assertThrows(DataRetrievalFailureException.class, () -> service().getTemplate("Pair%"));
        assertThrows(DataRetrievalFailureException.class, () -> service().getTemplate("Missing"));
    }

    @Test
    void getByIdAndDelete() {
        DrTemplateId id = service().create("Deleted", request("ZONE-A"));
        assertEquals("Deleted", service().getTemplate(id).getName());
        service().delete(id);
        // After delete, fetching the same id throws instead of returning null.
        assertThrows(DataRetrievalFailureException.class, () -> service().getTemplate(id));
    }

    @Test
    void newRequestFromATemplateAndFromItsId() {
        DrTemplateId id = service().create("Source", request("ZONE-N"));
        // newDrInstance copies the target area into a request with status NEW and a new id, unlike
        // the PRICED DR1 it came from. Each call gives a different id, whether it starts from the
        // template or from its id.
        DeliveryRequest dr = service().newDrInstance(service().getTemplate(id));
        assertEquals(DeliveryRequestStatus.NEW, dr.getStatus());
        assertEquals("ZONE-N", dr.getTargetArea());
        assertNotEquals(new DeliveryRequestId("DR1"), dr.getId());
        DeliveryRequest fromId = service().newDrInstance(id);
        assertEquals("ZONE-N", fromId.getTargetArea());
        assertNotEquals(dr.getId(), fromId.getId());
    }

    @Test
    void exportAndReadBackATemplateFile(@TempDir Path dir) throws IOException {
        File file = dir.resolve("Renamed.xml").toFile();
        // The file is named Renamed.xml, and reading it back gives the name Renamed, the file name
        // without .xml, not the stored name Exported.
        service().exportTemplate(file, service().getTemplate(service().create("Exported", request("ZONE-E"))));
        DrTemplate read = service().readTemplateFile(file);
        assertEquals("Renamed", read.getName());
        assertEquals("ZONE-E", read.getDeliveryRequest().getTargetArea());
        // A copy with the .txt extension and an .xml file that is not a template both read as null
        // instead of throwing.
        assertNull(service().readTemplateFile(Files.copy(file.toPath(), dir.resolve("Renamed.txt")).toFile()));
        assertNull(service().readTemplateFile(Files.writeString(dir.resolve("Broken.xml"), "not a template").toFile()));
    }

    @Test
    void importTemplatesAsATask() throws Exception {
        // importTemplate returns a task; the two templates count as a total of 2 with no failures.
        TaskResult result = service().importTemplate(List.of(template("Import 1"), template("Import 2")), "Unused").call();
        assertEquals(2, result.getTotalCount());
        assertEquals(0, result.getFailCount());
        // Importing the one template Import 1 with the name Import 3 stores it as Import 3, so the
        // prefix search lists Import 1 only once.
        service().importTemplate(List.of(template("Import 1")), "Import 3").call();
        assertEquals(List.of("Import 1", "Import 2", "Import 3"), names(service().getTemplates("Import")));
    }

    @Test
    void copyTargetAreaToARequest() {
        DrTemplateId id = service().create("Area", request("ZONE-T"));
        service().copyTargetAreaFromTemplate(id, DR4);
        // The copy is checked on the server's stored row for DR4 at the TARGET_AREA index; an
        // unknown template id throws.
        assertEquals("ZONE-T", server.requests.get("DR4")[MailServerStub.TARGET_AREA]);
        assertThrows(DataRetrievalFailureException.class, () -> service().copyTargetAreaFromTemplate(new DrTemplateId("none"), DR4));
    }
}
