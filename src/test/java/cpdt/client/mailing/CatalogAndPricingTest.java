/*
 * Checks the catalog and pricing client services. It covers the container type codes of each
 * category and the fallback for descriptions, induction types by category and by code, product
 * qualifiers, and fetching and applying price recommendations. Each test gets its service as a
 * bean through the inherited lookup. Each list assertion compares the results as strings in a
 * fixed order.
 */
package cpdt.client.mailing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpdt.client.exception.ClientCommonException;
import cpdt.client.mailing.containertype.service.ContainerTypeService;
import cpdt.client.mailing.inductiontype.service.MailingInductionTypeService;
import cpdt.client.mailing.pricing.service.PriceRecommendationClientService;
import cpdt.client.mailing.product.service.MailingProductQualifierService;
import cpdt.domain.common.ContainerTypeCode;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.common.MailingInductionType;
import cpdt.domain.common.MailingInductionTypeCode;
import cpdt.domain.common.ProductCategory;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.dao.DataRetrievalFailureException;

class CatalogAndPricingTest extends StandInTest {
    /**
     * Category AA; the container and induction lists below are the ones expected for it.
     */
    private static final ProductCategory AA = new ProductCategory("AA");

    /**
     * Turns any values into strings so that lists of code objects can be compared with List.of
     * strings; the code classes print their raw text.
     */
    private static List<String> text(Collection<?> values) {
        return values.stream().map(String::valueOf).collect(Collectors.toList());
    }

    @Test
    void containerCodesOfACategoryAndItsChildCodes() {
        ContainerTypeService service = bean(ContainerTypeService.class);
        // AA's full code list is MONO, SKID, TRAY, BAG, in that order, and its child codes are the
        // last two, TRAY and BAG.
        assertEquals(List.of("MONO", "SKID", "TRAY", "BAG"), text(service.getContainerTypeCodes(AA)));
        assertEquals(List.of("TRAY", "BAG"), text(service.getChildTypeCodes(AA)));
    }

    @Test
    void descriptionOfACodeFallsBackToTheCode() {
        ContainerTypeService service = bean(ContainerTypeService.class);
        // CART has a description, but CRATE has none, so for CRATE getDecription returns the code
        // text itself.
        assertEquals("Roll cart", service.getDecription(new ContainerTypeCode("CART")));
        assertEquals("CRATE", service.getDecription(new ContainerTypeCode("CRATE")));
    }

    @Test
    void inductionTypesOfACategoryAndTheirCodes() {
        MailingInductionTypeService service = bean(MailingInductionTypeService.class);
        // The call without arguments gives PLANT and DEPOT, the same codes as category AA further
        // down, while BB gives only COUNTER.
        assertEquals(List.of("PLANT", "DEPOT"), text(service.getMailingInductionTypes().stream()
                .map(MailingInductionType::getCode).collect(Collectors.toList())));
        assertEquals(List.of("COUNTER"), text(service.getMailingInductionTypes(new ProductCategory("BB")).stream()
                .map(MailingInductionType::getCode).collect(Collectors.toList())));
        Collection<MailingInductionTypeCode> codes = service.getMailingInductionTypeCodes(AA);
        assertEquals(List.of("PLANT", "DEPOT"), text(codes));
        // The returned code collection is read-only, so adding to it throws
        // UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> codes.add(new MailingInductionTypeCode("X")));
    }

    @Test
    void inductionTypeByCodeSearchesAllCategories() {
        MailingInductionTypeService service = bean(MailingInductionTypeService.class);
        // A lookup by code finds COUNTER even though it appears only in BB's list; an unknown code
        // gives null rather than an exception.
        assertEquals("Counter induction", service.getMailingInductionType(new MailingInductionTypeCode("COUNTER")).getDescription());
        assertNull(service.getMailingInductionType(new MailingInductionTypeCode("NONE")));
    }

    @Test
    void qualifierOfAnArticle() {
        MailingProductQualifierService service = bean(MailingProductQualifierService.class);
        assertEquals("ADMAIL", service.getMailingProductQualifier("ART-200").getQualifier());
        // An unknown article throws Spring's DataRetrievalFailureException instead of returning
        // null.
        assertThrows(DataRetrievalFailureException.class, () -> service.getMailingProductQualifier("ART-999"));
    }

    @Test
    void recommendationWithAMessageFails() {
        PriceRecommendationClientService service = bean(PriceRecommendationClientService.class);
        // DR1 gets a plain recommendation. DR4's recommendation comes with a NO_RATE message, and
        // the call throws a ClientCommonException that carries that message.
        assertEquals("1520.00", service.getRecommendation(new DeliveryRequestId("DR1")).getPrice());
        ClientCommonException e = assertThrows(ClientCommonException.class, () -> service.getRecommendation(new DeliveryRequestId("DR4")));
        assertEquals("NO_RATE", e.getApplicationMessage().getKey());
    }

    @Test
    void applyRecommendation() {
        PriceRecommendationClientService service = bean(PriceRecommendationClientService.class);
        DeliveryRequestId dr1 = new DeliveryRequestId("DR1");
        // Applying DR1's recommendation makes the next fetch report isApplied as true; the unknown
        // request DR9 throws DataRetrievalFailureException.
        assertFalse(service.getRecommendation(dr1).isApplied());
        service.applyRecommendation(dr1);
        assertTrue(service.getRecommendation(dr1).isApplied());
        assertThrows(DataRetrievalFailureException.class, () -> service.applyRecommendation(new DeliveryRequestId("DR9")));
    }
}
