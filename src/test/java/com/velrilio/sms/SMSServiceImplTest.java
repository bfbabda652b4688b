/*
 * Runs SMSService against a stub gateway that is started as a separate Python process before each
 * test and destroyed after it. Every test therefore begins with a fresh gateway, and the tests
 * check credit use, refusals and the error raised once the gateway is gone.
 */
package com.velrilio.sms;

import com.velrilio.sms.credit.model.Credit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class SMSServiceImplTest {

    private Process gateway;
    private SMSService service;

    @Before
    public void startGateway() throws Exception {
        gateway = new ProcessBuilder("python3", "stubs/sms_gateway.py", "0", "shop", "secret", "3").start();
        // The stub's first output line contains its port, and removing every non-digit leaves just
        // the port number.
        String port = new Scanner(gateway.getInputStream()).nextLine().replaceAll("\\D", "");
        SMSDaoImpl dao = new SMSDaoImpl("http://localhost:" + port, "shop", "secret");
        // The same DAO fills both roles because it implements both SMSDao and CreditDao.
        service = new SMSServiceImpl(dao, dao);
    }

    @After
    public void stopGateway() {
        gateway.destroy();
    }

    @Test
    public void sendOneUsesOneSMS() {
        service.sendOne("0612345678", "Hello", "Shop");
        // One send leaves 2, which shows that a fresh gateway starts with 3 SMS.
        assertEquals(2, service.findRemainingCreditAndSMS().getRemainingSMSQuantity());
    }

    @Test
    public void sendMultipleUsesOneSMSPerNumber() {
        service.sendMultiple(List.of("0612345678", "0698765432"), "Hello", "Shop");
        assertEquals(new Credit("0.05", 1), service.findRemainingCreditAndSMS());
    }

    @Test
    public void refusalsAndAbsentGateway() throws Exception {
        assertEquals("EMPTY_MESSAGE", assertThrows(SMSCoreFunctionalException.class,
                () -> service.sendOne("0612345678", "", "Shop")).getMessage());
        // Four numbers need four SMS but only three remain, so the gateway answers
        // MT_CREDIT_USED_UP.
        assertEquals("MT_CREDIT_USED_UP", assertThrows(SMSCoreFunctionalException.class,
                () -> service.sendMultiple(Collections.nCopies(4, "0612345678"), "Hello", "Shop")).getMessage());
        gateway.destroy();
        // Waiting for the process to exit makes sure the next request finds nothing listening, and
        // post reports that as SMSCoreTechnicalException.
        gateway.waitFor();
        assertThrows(SMSCoreTechnicalException.class, service::findRemainingCreditAndSMS);
    }
}
