package com.velrilio.sms.model;

public class SMSUniqueResponse {
}
