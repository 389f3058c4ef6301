/*
 * Scheme fixed to type 6; it adds nothing else to SchemeJWT.
 */
package hob.tools.jwtmigration;

/**
 * Drive-mapping scheme, type 6.
 */
public final class SchDrvMap extends SchemeJWT {

	public SchDrvMap() {
		super((short) 6);
	}
}
