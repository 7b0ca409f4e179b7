/*
 * Immutable value naming a product choice by product id, size class and preparation type, with a
 * display description and a price method carried alongside. Identity rests only on the three
 * codes, so two selectors that differ just in description or price method are equal and hash
 * alike, and they count as one entry in sets or as map keys. toString gives the description, so
 * the object can be shown directly wherever it is rendered as text.
 */
package cpdt.client.mailing.product.service;

import cpdt.domain.common.PrepTypeCode;
import cpdt.domain.common.ProductId;
import cpdt.domain.common.SizeClassCode;
import cpdt.domain.product.PriceMethod;
import cpdt.domain.util.InternationalizedDescriptionInterface;

public class ProductSelector implements InternationalizedDescriptionInterface {
    private final ProductId productId;
    private final SizeClassCode sizeClassCode;
    private final PrepTypeCode prepTypeCode;
    private final String description;
    private final PriceMethod priceMethod;

    public ProductSelector(ProductId productId, SizeClassCode sizeClassCode, PrepTypeCode prepTypeCode, String description, PriceMethod priceMethod) {
        this.productId = productId;
        this.sizeClassCode = sizeClassCode;
        this.prepTypeCode = prepTypeCode;
        this.description = description;
        this.priceMethod = priceMethod;
    }

    public ProductId getProductId() {
        return productId;
    }

    public SizeClassCode getSizeClassCode() {
        return sizeClassCode;
    }

    public PrepTypeCode getPrepTypeCode() {
        return prepTypeCode;
    }
    
    public PriceMethod getPriceMethod() {
        return priceMethod;
    }

    @Override
    public String toString() {
        return description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Combines the three identity codes with the usual 31-multiplier scheme, where a null code
     * adds 0. With all three codes null, the result goes 1 → 31 → 961 → 29791.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((prepTypeCode == null) ? 0 : prepTypeCode.hashCode());
        result = prime * result + ((productId == null) ? 0 : productId.hashCode());
        result = prime * result + ((sizeClassCode == null) ? 0 : sizeClassCode.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true; }
        if (obj == null) {
            return false; }
        // Exact class comparison means an instance of a subclass never equals a ProductSelector,
        // which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false; }
        final ProductSelector other = (ProductSelector) obj;
        if (prepTypeCode == null) {
            if (other.prepTypeCode != null) {
                return false; }
        } else if (!prepTypeCode.equals(other.prepTypeCode)) {
            return false; }
        if (productId == null) {
            if (other.productId != null) {
                return false; }
        } else if (!productId.equals(other.productId)) {
            return false; }
        if (sizeClassCode == null) {
            if (other.sizeClassCode != null) {
                return false; }
        } else if (!sizeClassCode.equals(other.sizeClassCode)) {
            return false; }
        return true;
    }
}
