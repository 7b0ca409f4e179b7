/*
 * Base class whose @BeforeAll and @AfterAll run once for each test class, so each class gets its
 * own server, spool folder and context, while its tests share them and see one another's changes.
 */
package cpdt.client.mailing;

import cpdt.client.state.ClientState;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.WorkgroupId;
import cpdt.stubs.MailServerStub;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the mail server stand-in on a free port, loads the program's context against it and
 * logs in as customer CUST1 of workgroup WG1, in English. Artifacts go to a new spool folder.
 */
public abstract class StandInTest {
    protected static MailServerStub server;
    protected static ClassPathXmlApplicationContext context;
    protected static ClientState clientState;
    protected static Path spool;

    @BeforeAll
    static void startStandIn() throws IOException {
        // Port 0 lets the system choose a free port; getPort then reports the real one.
        server = new MailServerStub(0, Path.of("stubs/mail-data.txt"));
        server.start();
        spool = Files.createTempDirectory("spool");
        // System properties last for the whole JVM, so a later test class overwrites them with its
        // own port and folder.
        System.setProperty("mail.server.url", "http://localhost:" + server.getPort());
        System.setProperty("printer.spool.folder", spool.toString());
        context = new ClassPathXmlApplicationContext("mailing-context.xml");
        clientState = context.getBean(ClientState.class);
        clientState.setWorkgroup(new WorkgroupId("WG1"));
        clientState.setMoboCustomer(new CustomerId("CUST1"));
        clientState.setActiveCustomer(new CustomerId("CUST1"));
        clientState.setClientRegistrationId("REG1");
        clientState.setLocale(Locale.ENGLISH);
    }

    @AfterAll
    static void stopStandIn() {
        // The context is closed before the server it talks to stops.
        context.close();
        server.stop();
    }

    protected static <T> T bean(Class<T> type) {
        return context.getBean(type);
    }
}
