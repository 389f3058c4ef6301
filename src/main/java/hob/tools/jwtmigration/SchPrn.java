package hob.tools.jwtmigration;

/**
 * Printer scheme, type 4.
 */
public final class SchPrn extends SchemeJWT {

	public SchPrn() {
		super((short) 4);
	}
}
