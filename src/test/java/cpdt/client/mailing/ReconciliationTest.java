/*
 * Tests MailingReconciler against the shared context and mail server, for customer CUST1 in
 * workgroup WG1. Calls on the reconciler need a session, so session() begins one for CUST1 first;
 * two tests check what happens without one or after it ends. The expected ids follow the deposited
 * induction sets in the server's data.
 */
package cpdt.client.mailing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpdt.client.exception.ClientCommonException;
import cpdt.client.exception.ClientCommonExceptionId;
import cpdt.client.mailing.recon.MailingReconciler;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.recon.InductionSetHeader;
import cpdt.domain.recon.InductionSetId;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.dao.DataRetrievalFailureException;

class ReconciliationTest extends StandInTest {
    private static final CustomerId CUST1 = new CustomerId("CUST1");

    private static MailingReconciler session() {
        MailingReconciler reconciler = bean(MailingReconciler.class);
        reconciler.beginSession(CUST1);
        return reconciler;
    }

    @Test
    void headersOfACustomerAndReconcileOne() {
        MailingReconciler reconciler = session();
        // Copied into a list so the headers can be indexed; the expected order follows the
        // server's induction sets, which it keeps in insertion order.
        List<InductionSetHeader> headers = List.copyOf(reconciler.getInductionSetHeaders(CUST1));
        assertEquals(List.of("IS-D1", "IS-D2"), headers.stream().map(h -> h.getInductionSetId().toString()).collect(Collectors.toList()));
        assertEquals(1, reconciler.reconcile(CUST1, headers.get(0)));
        // Reconciling the same header again counts 0, as the server counts a set only the first
        // time it is reconciled.
        assertEquals(0, reconciler.reconcile(CUST1, headers.get(0)));
    }

    @Test
    void headerOfARequestOrOfAnInductionSet() {
        MailingReconciler reconciler = session();
        assertEquals(new InductionSetId("IS-D2"), reconciler.getInductionSetHeader(new DeliveryRequestId("DR3")).getInductionSetId());
        // DR1 has no deposited induction set, so no header is expected.
        assertNull(reconciler.getInductionSetHeader(new DeliveryRequestId("DR1")));
        assertEquals(new DeliveryRequestId("DR2"), reconciler.getInductionSetHeader(new InductionSetId("IS-D1")).getDeliveryRequestId());
        assertThrows(DataRetrievalFailureException.class, () -> reconciler.getInductionSetHeader(new InductionSetId("IS-9")));
    }

    @Test
    void callsBeforeBeginSessionFail() {
        MailingReconciler reconciler = bean(MailingReconciler.class);
        // Any RuntimeException passes; the test fixes no type or message.
        assertThrows(RuntimeException.class, () -> reconciler.getInductionSetHeaders(CUST1));
    }

    @Test
    void loadingAnEndedSessionIsAManifestRefreshError() {
        MailingReconciler reconciler = session();
        reconciler.endSession();
        // The server refuses an ended recon set with 409, which the reconciler is expected to
        // report as MANIFEST_REFRESH_ERROR.
        ClientCommonException e = assertThrows(ClientCommonException.class, () -> reconciler.getInductionSetHeaders(CUST1));
        assertEquals(ClientCommonExceptionId.MANIFEST_REFRESH_ERROR, e.getId());
    }

    @Test
    void reprintReachesTheSpoolFolder() throws IOException {
        // Needs no session; the spooled artifact should carry the text of IS-D2's request.
        bean(MailingReconciler.class).reprintArtifact(new InductionSetId("IS-D2"));
        try (var files = Files.list(spool)) {
            assertTrue(files.anyMatch(f -> DistributionTest.read(f).contains("Autumn newsletter")));
        }
    }
}
