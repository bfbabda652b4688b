package com.velrilio.sms;

/**
 * This is a technical exception. See {@link SMSCoreFunctionalException} for a functional one.
 */
public class SMSCoreTechnicalException extends RuntimeException {
}
