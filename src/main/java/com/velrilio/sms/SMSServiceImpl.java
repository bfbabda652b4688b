/*
 * Exposes sending and credit lookup by passing each call unchanged to the SMS DAO or the credit
 * DAO. It adds no checks of its own, so gateway refusals and transport failures reach callers as
 * the DAO's exceptions.
 */
package com.velrilio.sms;

import com.velrilio.sms.credit.CreditDao;
import com.velrilio.sms.credit.model.Credit;
import lombok.RequiredArgsConstructor;

import java.util.List;

@RequiredArgsConstructor
public class SMSServiceImpl implements SMSService {

    private final SMSDao smsDao;
    private final CreditDao creditDao;

    @Override
    public void sendOne(String phoneNumber, String message, String sender) {
        smsDao.sendOne(phoneNumber, message, sender);
    }

    @Override
    public void sendMultiple(List<String> phoneNumbers, String message, String sender) {
        smsDao.sendMultiple(phoneNumbers, message, sender);
    }

    @Override
    public Credit findRemainingCreditAndSMS() {
        return creditDao.findRemainingCreditAndSMS();
    }
}
