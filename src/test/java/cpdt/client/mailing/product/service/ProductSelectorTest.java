/*
 * Checks that ProductSelector equality and hash code rest on product, size class and prep type,
 * ignoring description and price method.
 */
package cpdt.client.mailing.product.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import cpdt.domain.common.PrepTypeCode;
import cpdt.domain.common.ProductId;
import cpdt.domain.common.SizeClassCode;
import cpdt.domain.product.PriceMethod;

import org.junit.jupiter.api.Test;

class ProductSelectorTest {

    private static ProductSelector selector(String product, String size, String prep, String description, PriceMethod method) {
        return new ProductSelector(new ProductId(product), new SizeClassCode(size), new PrepTypeCode(prep), description, method);
    }

    @Test
    void equalByProductSizeClassAndPrepTypeOnly() {
        ProductSelector a = selector("P1", "S", "MACH", "Letter", PriceMethod.PER_PIECE);
        // Differs from a only in description and price method.
        ProductSelector b = selector("P1", "S", "MACH", "Other text", PriceMethod.PER_WEIGHT);
        assertEquals(a, b);
        // Equal objects must share a hash code, or hash-based collections would treat them as
        // different.
        assertEquals(a.hashCode(), b.hashCode());
        // Each of the next three changes exactly one key field.
        assertNotEquals(a, selector("P2", "S", "MACH", "Letter", PriceMethod.PER_PIECE));
        assertNotEquals(a, selector("P1", "L", "MACH", "Letter", PriceMethod.PER_PIECE));
        assertNotEquals(a, selector("P1", "S", "HAND", "Letter", PriceMethod.PER_PIECE));
    }
}
