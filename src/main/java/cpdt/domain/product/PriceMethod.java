/*
 * Basis of a price: per piece or per weight.
 */
package cpdt.domain.product;

public enum PriceMethod {
	PER_PIECE, PER_WEIGHT
}
