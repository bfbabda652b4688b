/*
 * Contract for sending one message, with a sender, to one or many numbers.
 */
package com.velrilio.sms;

import java.util.List;

public interface SMSDao {

    void sendOne(String phoneNumber, String message, String sender);


    void sendMultiple(List<String> phoneNumbers, String message, String sender);
}
