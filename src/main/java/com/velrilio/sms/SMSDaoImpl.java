/*
 * Talks to an SMS gateway over HTTP and serves as both the SMS and the credit data access. Each
 * operation builds a JSON body and hands it to post. post adds the login and password, posts the
 * body to the base URL plus a path, and turns the gateway's reply into either a typed result or an
 * exception.
 */
package com.velrilio.sms;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.velrilio.sms.credit.CreditDao;
import com.velrilio.sms.credit.model.Credit;
import com.velrilio.sms.model.SMSStatusCode;
import com.velrilio.sms.model.SMSUniqueResponse;
import lombok.RequiredArgsConstructor;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;

@RequiredArgsConstructor
public class SMSDaoImpl implements SMSDao, CreditDao {

    /**
     * Unknown fields are ignored so that one reply can be read first as SMSUniqueResponse for its
     * status and then again as the requested type, each reading only the fields it knows.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final HttpClient client = HttpClient.newHttpClient();
    private final String url;
    private final String login;
    private final String password;

    @Override
    public void sendOne(String phoneNumber, String message, String sender) {
        // A single number is sent as a one-element list, so it follows the same request and error
        // path as a batch.
        sendMultiple(List.of(phoneNumber), message, sender);
    }

    @Override
    public void sendMultiple(List<String> phoneNumbers, String message, String sender) {
        // The parsed reply is discarded, and a non-success status still reaches the caller as an
        // exception thrown by post.
        post("/sms", MAPPER.createObjectNode().put("message", message).put("sender", sender)
                .putPOJO("phoneNumbers", phoneNumbers), SMSUniqueResponse.class);
    }

    @Override
    public Credit findRemainingCreditAndSMS() {
        return post("/credit", MAPPER.createObjectNode(), Credit.class);
    }

    private <T> T post(String path, ObjectNode body, Class<T> type) {
        // Credentials are written into the caller's node here, so each request carries them
        // without every caller adding them.
        body.put("login", login).put("password", password);
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(url + path))
                    .POST(HttpRequest.BodyPublishers.ofString(MAPPER.writeValueAsString(body))).build();
            String answer = client.send(request, HttpResponse.BodyHandlers.ofString()).body();
            SMSStatusCode status = MAPPER.readValue(answer, SMSUniqueResponse.class).getStatus();
            // Any status other than SUCCESS throws SMSCoreFunctionalException carrying the status
            // name, such as EMPTY_MESSAGE for a blank message, before the reply is read as type.
            if (status != SMSStatusCode.SUCCESS) {
                throw new SMSCoreFunctionalException(status.name());
            }
            return MAPPER.readValue(answer, type);
        } catch (IOException | InterruptedException e) {
            throw new SMSCoreTechnicalException();
        }
    }
}
