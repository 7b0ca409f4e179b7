/*
 * Checks the export of the distribution plan and the printing of the distribution report. The
 * export task writes a header and then one row per container. A path inside a folder that does not
 * exist fails before any task runs. The rendered report lands in the spool folder. A spool folder
 * that can't be used is reported to notification listeners instead of being thrown.
 */
package cpdt.client.mailing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpdt.client.exception.ClientCommonException;
import cpdt.client.exception.ClientCommonExceptionId;
import cpdt.client.mailing.dr.service.DistributionPlanExporter;
import cpdt.client.mailing.dr.service.MailingDeliveryRequestArtifactService;
import cpdt.client.notification.ClientNotification;
import cpdt.client.notification.NotificationCategory;
import cpdt.client.notification.NotificationService;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.stubs.SpoolFolderRenderer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.dao.DataRetrievalFailureException;

class DistributionTest extends StandInTest {
    private static final DeliveryRequestId DR1 = new DeliveryRequestId("DR1");

    @Test
    void exportPlanToCsv(@TempDir Path dir) throws Exception {
        File csv = dir.resolve("plan.csv").toFile();
        // exportDistributionPlan only returns a task; the file is written when call() runs.
        bean(DistributionPlanExporter.class).exportDistributionPlan(csv, DR1).call();
        // Expected content: the header, then MONO, SKID and TRAY rows in this order, each with a
        // destination and a piece count.
        assertEquals(List.of("container,destination,pieces", "MONO,Montreal,120", "SKID,Toronto,340", "TRAY,Ottawa,75"),
                Files.readAllLines(csv.toPath()));
    }

    @Test
    void unwritableFileFailsAtOnce(@TempDir Path dir) {
        // The folder named none does not exist, so exportDistributionPlan itself throws
        // FILE_ACCESS_ERROR, without call() being run.
        ClientCommonException e = assertThrows(ClientCommonException.class,
                () -> bean(DistributionPlanExporter.class).exportDistributionPlan(dir.resolve("none/plan.csv").toFile(), DR1));
        assertEquals(ClientCommonExceptionId.FILE_ACCESS_ERROR, e.getId());
    }

    @Test
    void printReportToTheSpoolFolder() throws IOException {
        // Rendering DR1's report leaves a file in the inherited spool folder, and that file's text
        // includes the Toronto destination element.
        bean(MailingDeliveryRequestArtifactService.class).renderDistributionReport(DR1, true);
        try (var files = Files.list(spool)) {
            assertTrue(files.anyMatch(f -> read(f).contains("<destination>Toronto</destination>")));
        }
        // An unknown request fails with DataRetrievalFailureException.
        assertThrows(DataRetrievalFailureException.class,
                () -> bean(MailingDeliveryRequestArtifactService.class).renderDistributionReport(new DeliveryRequestId("DR9"), true));
    }

    @Test
    void unusablePrinterNotifiesListeners(@TempDir Path dir) throws IOException {
        List<ClientNotification> notifications = new ArrayList<>();
        bean(NotificationService.class).addListener(notifications::add);
        SpoolFolderRenderer printer = bean(SpoolFolderRenderer.class);
        // The spool folder points below a regular file, so it can never exist or be created.
        printer.setSpoolFolder(Files.createFile(dir.resolve("file")).resolve("spool").toFile());
        // The finally block below puts the shared spool folder back, so later tests print normally
        // even if rendering throws.
        try {
            bean(MailingDeliveryRequestArtifactService.class).renderDistributionReport(DR1, false);
        } finally {
            printer.setSpoolFolder(spool.toFile());
        }
        // Rendering does not throw. It sends exactly one DRPRINT notification with
        // PRINTER_CONFIG_ERROR, and its first argument is the folder name spool.
        assertEquals(1, notifications.size());
        assertEquals(NotificationCategory.DRPRINT, notifications.get(0).getCategory());
        assertEquals(ClientCommonExceptionId.PRINTER_CONFIG_ERROR, notifications.get(0).getException().getId());
        assertEquals("spool", notifications.get(0).getException().getArguments()[0]);
    }

    /**
     * Wraps the checked IOException so that read can be used inside the anyMatch lambda.
     */
    static String read(Path file) {
        try {
            return Files.readString(file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
