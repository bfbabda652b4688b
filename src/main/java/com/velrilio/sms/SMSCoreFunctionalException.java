package com.velrilio.sms;

/**
 * This is a functional exception. See {@link SMSCoreTechnicalException} for a technical exception.
 */
public class SMSCoreFunctionalException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public SMSCoreFunctionalException(String msg) {
        super(msg);
    }

}
