/*
 * Data-access contract returning remaining credit and message quantity as one Credit.
 */
package com.velrilio.sms.credit;

import com.velrilio.sms.credit.model.Credit;

public interface CreditDao {

    Credit findRemainingCreditAndSMS();
}
