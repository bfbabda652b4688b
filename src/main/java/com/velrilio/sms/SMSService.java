/*
 * Service contract that sends messages to one or many numbers and reports remaining credit and
 * message count.
 */
package com.velrilio.sms;

import com.velrilio.sms.credit.model.Credit;

import java.util.List;

public interface SMSService {

    void sendOne(String phoneNumber, String message, String sender);

    void sendMultiple(List<String> phoneNumbers, String message, String sender);

    Credit findRemainingCreditAndSMS();
}
