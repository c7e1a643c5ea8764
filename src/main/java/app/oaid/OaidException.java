/*
 * A checked exception that carries only a text message.
 */
package app.oaid;

/**
 * OAID info exception
 */
public final class OaidException extends Exception {

    public OaidException(String message) {
        super(message);
    }
}
