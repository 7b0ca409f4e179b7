/*
 * Tests the mailing preview service through the context and mail server that StandInTest starts
 * once per class, so all tests here share one server state and spool folder. Each test fetches the
 * service and checks returned text, text extracted from a returned PDF, a spooled file or the
 * server's induction sets. Preview sets made by one test stay on the server, so tests compare
 * counts or search for entries instead of expecting fixed contents.
 */
package cpdt.client.mailing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpdt.client.exception.ClientCommonException;
import cpdt.client.mailing.preview.service.MailingPreviewClientService;
import cpdt.client.preview.service.PreviewSourceService;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.mailing.preview.MailingPreview;
import cpdt.domain.recon.InductionSetId;
import cpdt.rule.util.ApplicationMessages;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Locale;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.springframework.dao.DataRetrievalFailureException;

class PreviewTest extends StandInTest {
    private static final DeliveryRequestId DR1 = new DeliveryRequestId("DR1");
    private static final InductionSetId DEPOSITED = new InductionSetId("IS-D1");

    private static MailingPreviewClientService service() {
        return bean(MailingPreviewClientService.class);
    }

    /**
     * Works only for file: URLs, since File(URI) rejects other schemes; the document is closed by
     * try-with-resources once the text of all its pages is extracted.
     */
    private static String pdfText(URL pdf) throws IOException, URISyntaxException {
        try (PDDocument document = Loader.loadPDF(new File(pdf.toURI()))) {
            return new PDFTextStripper().getText(document);
        }
    }

    @Test
    void previewInTheClientsLanguage() {
        MailingPreview preview = service().getMailingPreview(DR1);
        assertEquals("Spring flyer campaign", preview.getText());
        // The preview must have created an induction set on the server; its id is looked up by
        // string in the server's map.
        assertTrue(server.inductionSets.containsKey(preview.getInductionSetId().toString()));
        clientState.setLocale(Locale.FRENCH);
        try {
            assertEquals("Campagne de dépliants du printemps", service().getMailingPreview(DR1).getText());
        } finally {
            clientState.setLocale(Locale.ENGLISH);
        }
    }

    @Test
    void requestInAWrongStateIsNotPreviewed() {
        int sets = server.inductionSets.size();
        ClientCommonException e = assertThrows(ClientCommonException.class, () -> service().getMailingPreview(new DeliveryRequestId("DR2")));
        assertEquals(ApplicationMessages.WRONG_STATE_FOR_PREVIEW, e.getApplicationMessage());
        // Counted before the call, an unchanged total shows no preview set was made for the
        // refused request, whatever sets earlier tests left.
        assertEquals(sets, server.inductionSets.size());
    }

    @Test
    void previewAndQuotePdfs() throws Exception {
        assertTrue(pdfText(service().getMailingPreviewPdf(DR1)).contains("Spring flyer campaign"));
        String quote = pdfText(service().getMailingQuotePdf(DR1, true));
        assertTrue(quote.contains("Spring flyer campaign") && quote.contains("Partner discount applied"));
        assertTrue(!pdfText(service().getMailingQuotePdf(DR1, false)).contains("Partner discount"));
    }

    @Test
    void historyPreviewAndPdfOfADepositedSet() throws Exception {
        MailingPreview preview = service().getHistoryMailingPreview(DEPOSITED);
        assertEquals("Summer catalogue", preview.getText());
        // A history preview of an existing deposited set is expected to carry no induction set id,
        // unlike the preview of DR1.
        assertNull(preview.getInductionSetId());
        assertTrue(pdfText(service().getHistoryMailingPreviewPdf(DEPOSITED)).contains("Summer catalogue"));
    }

    @Test
    void partialDepositSomReachesTheSpoolFolder() throws IOException {
        // Asks for 2 copies; the server's deposit SOM route writes the count into the first tag as
        // copy="2", which the spooled files are searched for.
        service().renderPartialDepositSom(new CustomerId("CUST1"), DEPOSITED, 2);
        try (var files = Files.list(spool)) {
            // anyMatch, because the spool folder is shared by the class and may already hold other
            // artifacts.
            assertTrue(files.anyMatch(f -> DistributionTest.read(f).contains("copy=\"2\"")));
        }
        // The server answers not found when the set's customer differs from the one in the call,
        // which the client is expected to raise as DataRetrievalFailureException.
        assertThrows(DataRetrievalFailureException.class, () -> service().renderPartialDepositSom(new CustomerId("CUST2"), DEPOSITED, 1));
    }

    @Test
    void deletedPreviewSetIsGone() {
        InductionSetId id = service().getMailingPreview(DR1).getInductionSetId();
        assertNotNull(bean(PreviewSourceService.class).getPreviewSource(id));
        service().deletePreviewInductionSet(id);
        assertThrows(DataRetrievalFailureException.class, () -> bean(PreviewSourceService.class).getPreviewSource(id));
        // The server deletes only sets of the preview kind, so the deposited IS-D1 is not found.
        assertThrows(DataRetrievalFailureException.class, () -> service().deletePreviewInductionSet(DEPOSITED));
    }
}
