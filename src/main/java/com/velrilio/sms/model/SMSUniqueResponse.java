/*
 * Carries one SMSStatusCode status; Lombok @Data generates its getter, setter, equals, hashCode
 * and toString.
 */
package com.velrilio.sms.model;

import lombok.Data;

@Data
public class SMSUniqueResponse {

    private SMSStatusCode status;
}
